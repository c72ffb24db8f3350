/*
 * Splash screen: shows its layout and starts a three-second SplashTimer that picks guide or login
 * and then leaves. showGuide and nextIntent are set by that timer and its runnable, not by this
 * class.
 */
package com.com.bluesign.funlike.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bluesign.funlike.R;

public class LodingActtivity extends Activity {

	boolean showGuide = false;
	Intent nextIntent;
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.loding_acttivity);
        new SplashTimer(this,3000, 1500).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
           super.onPause();
    }

              @Override
              protected void onStop() {
                      super.onStop();
                      // Finishing whenever the screen is hidden keeps the splash screen from being
                      // returned to.
                      finish();
              }
    
}
