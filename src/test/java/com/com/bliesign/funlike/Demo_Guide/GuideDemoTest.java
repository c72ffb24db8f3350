/*
 * Follows the demo path end to end. The login screen's demo button opens GuideDemo, and the button
 * on its last page sets isDemoOn in demo_on and closes the guide. The next login screen then fills
 * in the demo account and page name, posts the login to the server and clears the flag again.
 */
package com.com.bliesign.funlike.Demo_Guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.bluesign.funlike.AppHost;
import com.bluesign.funlike.R;
import com.bluesign.funlike.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideDemoTest {
    @Test
    public void demoTourTurnsOnDemoLoginOfTheNextLoginScreen() {
        StandInServer server = AppHost.startServer();
        try {
            Activity login = AppHost.openLogin();
            AppHost.tap(login.findViewById(R.id.btn_demo));
            GuideDemo demo = AppHost.start(AppHost.nextStarted());
            ViewPager pager = (ViewPager) demo.findViewById(R.id.vp_activity);
            assertEquals(4, pager.getAdapter().getCount());
            // Index 3 is the last of the four pages, where tvInNew lives. Passing false skips the
            // page animation, so one idle is enough for the view to exist.
            pager.setCurrentItem(3, false);
            AppHost.idle();
            demo.findViewById(R.id.tvInNew).performClick();
            assertTrue(demo.getSharedPreferences("demo_on", 0).getBoolean("isDemoOn", false));
            assertTrue(demo.isFinishing());

            Activity next = AppHost.openLogin();
            assertEquals("demouser", ((EditText) next.findViewById(R.id.username)).getText().toString());
            assertEquals(next.getString(R.string.Demo_fanspage_name),
                    ((EditText) next.findViewById(R.id.Fanname)).getText().toString());
            AppHost.waitFor("the demo login's answer", () -> ShadowToast.getTextOfLatestToast() != null);
            // The server's refusal names the posted serial, so a toast carrying the demo serial
            // shows the login really went out with it.
            assertTrue(ShadowToast.getTextOfLatestToast().contains(next.getString(R.string.Demo_serial_number)));
            assertEquals("demouser", server.lastLogin().get("acc"));
            assertFalse(next.getSharedPreferences("demo_on", 0).getBoolean("isDemoOn", true));
        } finally {
            server.stop();
        }
    }
}
