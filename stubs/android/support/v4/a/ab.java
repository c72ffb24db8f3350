package android.support.v4.a;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.at;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment pager adapter under its short name: pages come from
 * a(int), their count from b(); the paging itself hands on to support-v4's FragmentPagerAdapter.
 */
public abstract class ab extends at {
    private final FragmentPagerAdapter pages;

    public ab(t fragmentManager) {
        pages = new FragmentPagerAdapter(fragmentManager.manager) {
            @Override
            public Fragment getItem(int position) {
                return a(position);
            }

            @Override
            public int getCount() {
                return b();
            }
        };
    }

    public abstract l a(int position);

    public abstract int b();

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        pages.startUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return pages.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pages.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        pages.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        pages.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return pages.isViewFromObject(view, object);
    }

    @Override
    public Parcelable saveState() {
        return pages.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        pages.restoreState(state, loader);
    }
}
