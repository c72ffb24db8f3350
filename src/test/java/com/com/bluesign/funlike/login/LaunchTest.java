/*
 * Checks how the splash screen picks the next screen from isFirstIn in first_pre: GuideLogin with
 * an alpha fade on a fresh install, and LoginActivity once the flag is false.
 */
package com.com.bluesign.funlike.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bluesign.funlike.AppHost;
import com.bluesign.funlike.R;
import com.com.bliesign.funlike.Loading_Guide.GuideLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashOpensGuideOnFirstLaunchAndLoginLater() {
        Activity splash = AppHost.runSplash();
        Intent first = AppHost.nextStarted();
        assertEquals(GuideLogin.class.getName(), first.getComponent().getClassName());
        ShadowActivity shadow = shadowOf(splash);
        assertEquals(R.anim.alpha_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.alpha_out, shadow.getPendingTransitionExitAnimationResourceId());

        // Writing the flag directly gives the state GuideLogin leaves behind, so the next launch
        // must skip the guide and open LoginActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("first_pre", 0).edit()
                .putBoolean("isFirstIn", false).commit();
        assertEquals(LoginActivity.class.getName(), AppHost.launch().getComponent().getClassName());
    }
}
