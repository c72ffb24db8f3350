/*
 * Checks the first-run guide that launch opens. The button on the last of its three pages clears
 * isFirstIn in first_pre, starts LoginActivity and finishes the guide.
 */
package com.com.bliesign.funlike.Loading_Guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.bluesign.funlike.AppHost;
import com.bluesign.funlike.R;
import com.com.bluesign.funlike.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideLoginTest {
    @Test
    public void lastPageButtonRecordsGuideSeenOpensLoginAndClosesGuide() {
        GuideLogin guide = AppHost.start(AppHost.launch());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_activity);
        assertEquals(3, pager.getAdapter().getCount());
        // tvInNew is absent on the first page; page 2, the last of three, must be shown and idled
        // before the button can be clicked.
        assertNull(guide.findViewById(R.id.tvInNew));

        pager.setCurrentItem(2, false);
        AppHost.idle();
        guide.findViewById(R.id.tvInNew).performClick();

        assertFalse(guide.getSharedPreferences("first_pre", 0).getBoolean("isFirstIn", true));
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
