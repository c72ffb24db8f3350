/*
 * Robolectric tests of LoginActivity: validation alerts, the toasts for each kind of login
 * failure, the form remembered in the Funlike preferences, the website and back buttons, and its
 * lifecycle. fill opens a screen and sets all four fields. loginToast taps login and waits for any
 * toast, so a test that calls it repeatedly resets ShadowToast in between; otherwise the old toast
 * would end the wait at once. Only tests that need a server start one, and teardown stops it when
 * present.
 */
package com.com.bluesign.funlike.login;

import static com.bluesign.funlike.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.bluesign.funlike.AppHost;
import com.bluesign.funlike.R;
import com.bluesign.funlike.standin.StandInServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The page name is always My Page, which the remember test later expects back from preferences
     * and from the next screen.
     */
    private static LoginActivity fill(String account, String password, String serial) {
        LoginActivity login = AppHost.openLogin();
        login.usernameInput.setText(account);
        login.passwordInput.setText(password);
        login.serialInput.setText(serial);
        login.fanNameInput.setText("My Page");
        return login;
    }

    /** Taps the login button and waits for LoginTask's toast. */
    private static String loginToast(LoginActivity login) {
        tap(login.findViewById(R.id.btn_loginbtn));
        AppHost.waitFor("the login toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginPostsFormAndToastsServersRefusal() {
        server = AppHost.startServer();
        // The password holds @, a space, & and =, which parseForm would split on unless the form
        // were URL-encoded. An exact match on pwd shows that encoding and decoding agree.
        LoginActivity login = fill("alice", "p@ss word&=1", "SN12345");
        String toast = loginToast(login);
        Map<String, String> posted = server.lastLogin();
        assertEquals("alice", posted.get("acc"));
        assertEquals("p@ss word&=1", posted.get("pwd"));
        assertEquals("SN12345", posted.get("serialNUM"));
        // Only the MAC field's presence is checked, not its value.
        assertNotNull(posted.get("MAC"));
        assertTrue(toast, toast.contains("SN12345") && toast.contains("未通過授權驗證"));
        // After the refusal the progress dialog is closed, no activity is started and the login
        // screen stays open.
        assertFalse(login.progressDialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsEachGiveTheirAlert() {
        LoginActivity login = fill("", "", "");
        String[] expected = {login.getString(R.string.Form_Validation_Account),
                login.getString(R.string.Form_Validation_Password),
                login.getString(R.string.Form_Validation_Serial_number)};
        // Each round checks the alert for the first empty field and then fills that field: the
        // account after round 0, the password after round 1. The three taps therefore see the
        // account, password and serial messages in that order.
        for (int i = 0; i < expected.length; i++) {
            tap(login.findViewById(R.id.btn_loginbtn));
            assertEquals(expected[i], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            if (i == 0) {
                login.usernameInput.setText("alice");
            } else {
                login.passwordInput.setText("secret");
            }
        }
        // No toast means no login was attempted while any field was empty.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formErrorsEachGiveTheirToast() {
        Context app = RuntimeEnvironment.getApplication();
        // Each flag string answers one case: a space in the account, a hyphen in the serial, no
        // server listening, and no active network.
        assertEquals(app.getString(R.string.AsyncLogin_flag2), loginToast(fill("al ice", "secret", "SN1")));
        ShadowToast.reset();
        assertEquals(app.getString(R.string.AsyncLogin_flag7), loginToast(fill("alice", "secret", "SN-1")));
        ShadowToast.reset();
        // no stand-in is listening
        assertEquals(app.getString(R.string.AsyncLogin_flag3), loginToast(fill("alice", "secret", "SN1")));
        ShadowToast.reset();
        LoginActivity offline = fill("alice", "secret", "SN1");
        // The network is removed after the screen is filled and before the tap, so only the login
        // attempt sees it offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(app.getString(R.string.AsyncLogin_flag4), loginToast(offline));
        ShadowToast.reset();

        LoginActivity auto = fill("alice", "secret", "SN1");
        // With auto-login checked, the tap shows the auto-login notice and never creates a
        // progress dialog.
        auto.autoLoginCheckBox.setChecked(true);
        tap(auto.findViewById(R.id.btn_loginbtn));
        assertEquals(app.getString(R.string.SendIntent_autologin_cheackbox), ShadowToast.getTextOfLatestToast());
        assertNull(auto.progressDialog);
    }

    @Test
    public void rememberStoresAndClearsFormAndBothBoxesComeBack() {
        LoginActivity login = fill("alice", "secret", "SN1");
        // Checking remember writes all four fields under Funlike at once. Unchecking blanks them
        // to empty strings rather than removing them.
        login.rememberCheckBox.setChecked(true);
        SharedPreferences saved = login.getSharedPreferences("Funlike", 0);
        assertEquals("alice", saved.getString("name", null));
        assertEquals("secret", saved.getString("pass", null));
        assertEquals("SN1", saved.getString("num", null));
        assertEquals("My Page", saved.getString("F_name", null));
        login.rememberCheckBox.setChecked(false);
        assertEquals("", saved.getString("name", null));
        assertEquals("", saved.getString("F_name", null));

        // Checking remember again after the name changes stores bob. A fresh login screen then
        // restores both box states and the saved fields.
        login.usernameInput.setText("bob");
        login.rememberCheckBox.setChecked(true);
        login.autoLoginCheckBox.setChecked(true);
        LoginActivity next = AppHost.openLogin();
        assertTrue(next.rememberCheckBox.isChecked());
        assertTrue(next.autoLoginCheckBox.isChecked());
        assertEquals("bob", next.usernameInput.getText().toString());
        assertEquals("My Page", next.fanNameInput.getText().toString());
    }

    @Test
    public void briefPauseKeepsLoginScreenAndOnlyItsRealDestroyRuns() {
        List<Activity> destroyed = new ArrayList<>();
        // A dynamic proxy implements every ActivityLifecycleCallbacks method. All of them return
        // void, so returning null suits each one, and only destroy events are recorded.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class},
                        (proxy, method, args) -> {
                            if (method.getName().equals("onActivityDestroyed")) {
                                destroyed.add((Activity) args[0]);
                            }
                            return null;
                        }));
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.pause();
        assertFalse(login.get().isFinishing());
        // Exactly one destroy event, from this explicit destroy, shows that the pause neither
        // finished nor destroyed the screen by itself.
        login.stop().destroy();
        assertEquals(1, destroyed.size());
    }

    @Test
    public void websiteButtonOpensRegisterPageInBrowser() {
        LoginActivity login = AppHost.openLogin();
        tap(login.findViewById(R.id.btn_official_website));
        Intent browser = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(login.getString(R.string.Button_register_web_URL), browser.getDataString());
    }

    @Test
    public void backOpensQuitDialog() {
        LoginActivity login = AppHost.openLogin();
        // onKeyDown must consume back by returning true. The negative button is the exit button;
        // the positive one only dismisses the dialog.
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(quit.isShowing());
        assertEquals(login.getString(R.string.quit_dialog_btn_exit), quit.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertTrue(login.isFinishing());
    }
}
