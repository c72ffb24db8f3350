/*
 * Robolectric tests of SampleActivity, each opening the screen through counterIntent and then
 * checking its views, toasts, dialogs and sounds. Before each test a like-count server starts with
 * TestPage at 120 likes. After each test the screen's stopped flag is set, the shared ImageLoader
 * is destroyed and the server is stopped, in that order. digits and waitForCount read the meter as
 * text, and quit drives the back-key dialog through press.
 */
package com.brivalor.flipdigitexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluesign.funlike.AppHost;
import com.bluesign.funlike.R;
import com.bluesign.funlike.standin.StandInServer;
import com.com.bluesign.funlike.login.LoginActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SampleActivityTest {
    /**
     * The link ends in TestPage, the same key startServer gives to setLikes, so a count query
     * built from this link reads the counts the tests set.
     */
    static final String FAN_LINK = "http://www.facebook.com/TestPage";
    StandInServer server;
    SampleActivity screen;

    @Before
    public void startServer() {
        server = AppHost.startServer();
        server.setLikes("TestPage", 120);
    }

    @After
    public void stop() {
        if (screen != null) {
            screen.stopped = true;
            ImageLoader.getInstance().destroy();
        }
        server.stop();
    }

    /** Opens a counter screen as LoginTask does after an accepted login. */
    static Intent counterIntent(Class<?> screen, String qshopLink, String fbName) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("fanlink", FAN_LINK)
                .putExtra("qshopLink", qshopLink).putExtra("fbname", fbName);
    }

    /**
     * Joins the text of each child in order, so a meter whose children show 1, 2 and 0 reads
     * "120". Every child must be a TextView or the cast throws.
     */
    static String digits(ViewGroup meter) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < meter.getChildCount(); i++) {
            shown.append(((TextView) meter.getChildAt(i)).getText());
        }
        return shown.toString();
    }

    static void waitForCount(ViewGroup meter, String count) {
        AppHost.waitFor("the meter to show " + count, () -> digits(meter).equals(count));
    }

    /** Back opens the quit dialog; press one of its buttons. */
    static void quit(android.app.Activity screen, int button) {
        // The key goes straight to onKeyDown, and the quit dialog is taken as the latest
        // AlertDialog Robolectric recorded, so no other dialog may open in between.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(ShadowAlertDialog.getLatestAlertDialog(), button);
    }

    static void press(AlertDialog dialog, int button) {
        // Fails here if the dialog never appeared, instead of clicking a hidden button. Idling
        // afterwards lets work posted by the click run before the caller asserts.
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        AppHost.idle();
    }

    @Test
    public void showsPageImagesQrAndPolledCountThenBouncesOnARise() {
        screen = AppHost.start(counterIntent(SampleActivity.class, "http://127.0.0.1/shop", "My Page"));
        assertEquals("My Page", screen.pageNameField.getText().toString());
        // With a non-empty qshopLink the QR code carries that link; the last test shows FAN_LINK
        // is encoded when it is empty.
        assertEquals("http://127.0.0.1/shop",
                QrCodeUtilTest.decodeOnWhite(QrCodeUtil.getBitmapFromView((ImageView) screen.findViewById(R.id.QRCODE_01))));
        ImageView bar = (ImageView) screen.findViewById(R.id.welcomeBar);
        AppHost.waitFor("both header images", () -> bar.getDrawable() != null && screen.welcomeImage.getDrawable() != null);
        waitForCount(screen.flipmeter, "120");
        assertEquals(View.GONE, screen.frameLayout.getVisibility());

        // Raising 120 to 125 must make a later poll show the frame, put 125 on the meter and play
        // the manpower sound.
        server.setLikes("TestPage", 125);
        AppHost.waitFor("the next poll's rise on the meter",
                () -> screen.frameLayout.getVisibility() == View.VISIBLE && digits(screen.flipmeter).equals("125"));
        assertTrue(shadowOf(screen.soundPool).wasResourcePlayed(R.raw.manpower));
    }

    @Test
    public void answerWithoutAUsableCountKeepsThePreviousCount() throws Exception {
        // A one-element array, so the handler lambda, which can capture only effectively final
        // locals, serves whatever body the test last stored.
        String[] answer = {"{\"data\":[{\"like_count\":7}]}"};
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // URL.
        HttpServer graph = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        graph.createContext("/", exchange -> {
            byte[] body = answer[0].getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        graph.start();
        try {
            String url = "http://127.0.0.1:" + graph.getAddress().getPort() + "/fql";
            // One fetcher serves all three calls because it must hand back its previous answer, 7,
            // when the data array is empty or like_count is not a number.
            LikeCountFetcher fetcher = new LikeCountFetcher();
            assertEquals(7, (int) fetcher.fetchLikeCount(url));
            answer[0] = "{\"data\":[]}";
            assertEquals(7, (int) fetcher.fetchLikeCount(url));
            answer[0] = "{\"data\":[{\"like_count\":\"n/a\"}]}";
            assertEquals(7, (int) fetcher.fetchLikeCount(url));
        } finally {
            graph.stop(0);
        }
    }

    @Test
    public void toastsWhenNetworkDropsAndWhenItReturns() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that restoring it later can bring the second toast.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen = AppHost.start(counterIntent(SampleActivity.class, "", "My Page"));
        String lost = screen.getString(R.string.Network_status_lost);
        AppHost.waitFor("the network-lost toast", () -> lost.equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        String back = screen.getString(R.string.Network_status_connected);
        AppHost.waitFor("the network-back toast", () -> back.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tapTogglesNavigationAndQuitDialogSavesNameOrLogsOut() {
        screen = AppHost.start(counterIntent(SampleActivity.class, "", "Demo Store"));
        assertEquals(FAN_LINK,
                QrCodeUtilTest.decodeOnWhite(QrCodeUtil.getBitmapFromView((ImageView) screen.findViewById(R.id.QRCODE_01))));
        // Each tap on the root view flips the navigation bar between shown and hidden.
        screen.rootView.performClick();
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, screen.rootView.getSystemUiVisibility());
        screen.rootView.performClick();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, screen.rootView.getSystemUiVisibility());

        // The positive button only closes the dialog: the screen stays open and navigation stays
        // hidden.
        quit(screen, DialogInterface.BUTTON_POSITIVE);
        assertFalse(screen.isFinishing());
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, screen.rootView.getSystemUiVisibility());

        // A stale name is stored so the test can see the negative button blank it to an empty
        // string while finishing the screen.
        screen.getSharedPreferences("Funlike", 0).edit().putString("F_name", "old").commit();
        quit(screen, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", screen.getSharedPreferences("Funlike", 0).getString("F_name", null));
        assertTrue(screen.isFinishing());

        // The finished screen is flagged stopped here because the field is about to hold a new
        // screen and teardown reaches only the latest one.
        screen.stopped = true;
        screen = AppHost.start(counterIntent(SampleActivity.class, "", "My Page"));
        // The neutral button stores the current page name, starts LoginActivity and finishes.
        quit(screen, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("My Page", screen.getSharedPreferences("Funlike", 0).getString("F_name", null));
        Intent login = AppHost.nextStarted();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
