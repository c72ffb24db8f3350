package android.support.v4.view;

/** Stand-in for the support library's pager adapter under its short name: the type ViewPager takes. */
public abstract class at extends PagerAdapter {
}
