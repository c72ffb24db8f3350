/*
 * Robolectric tests for SampleActivity_lite against a StandInServer: the meter follows the like
 * count the server reports, the quit dialog's buttons store the page name and either close the
 * screen or log out, and a page without likes ends the polling with an error dialog.
 */
package com.brivalor.flipdigitexample;

import static com.brivalor.flipdigitexample.SampleActivityTest.counterIntent;
import static com.brivalor.flipdigitexample.SampleActivityTest.quit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.bluesign.funlike.AppHost;
import com.bluesign.funlike.standin.StandInServer;
import com.com.bluesign.funlike.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SampleActivityLiteTest {
    StandInServer server;
    SampleActivity_lite screen;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stop() {
        if (screen != null) {
            // Setting stopped ends the screen's polling, as the second test's wait shows, so no
            // poll outlives the server stopped next.
            screen.stopped = true;
        }
        server.stop();
    }

    @Test
    public void showsPolledCountAndQuitDialogSavesNameOrLogsOut() {
        server.setLikes("TestPage", 42);
        screen = AppHost.start(counterIntent(SampleActivity_lite.class, "", "My Page"));
        SampleActivityTest.waitForCount(screen.flipmeter, "42");
        assertFalse(screen.stopped);
        server.setLikes("TestPage", 50);
        // Waits until frameLayout is visible and the meter reads 50, which only a poll after the
        // count change can bring.
        AppHost.waitFor("the next poll's rise on the meter", () -> screen.frameLayout.getVisibility() == View.VISIBLE
                && SampleActivityTest.digits(screen.flipmeter).equals("50"));

        quit(screen, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("My Page", screen.getSharedPreferences("Funlike", 0).getString("F_name", null));
        assertTrue(screen.isFinishing());

        // Stops the first screen's polling before a second screen is started in the same test.
        screen.stopped = true;
        screen = AppHost.start(counterIntent(SampleActivity_lite.class, "", "Other Page"));
        quit(screen, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Other Page", screen.getSharedPreferences("Funlike", 0).getString("F_name", null));
        // nextStarted takes the queued start, showing that the neutral button opened
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pageWithNoLikesStopsPollAndErrorDialogClosesScreen() {
        screen = AppHost.start(counterIntent(SampleActivity_lite.class, "", "My Page"));
        // No likes are set in this test, so the screen stops polling and shows the error alert
        // whose positive button is pressed next.
        AppHost.waitFor("the poll to stop", () -> screen.stopped);
        SampleActivityTest.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }
}
