/*
 * Drives the lighter like-counter screen. onCreate builds the layout with density-based icon
 * bounds, fills the page name field, starts the balloon animation, loads the sound and renders the
 * fan page link as a QR code. onStart launches a LitePollTask thread that rebuilds the query URL
 * on each pass and messages a FlipHandler. The thread and the activity share likeCount, the lock
 * and the paused and stopped flags, which onPause and onResume toggle. The back key opens a quit
 * dialog.
 */
package com.brivalor.flipdigitexample;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bluesign.funlike.R;
import com.brivalor.flipdigit.lib.Flipmeter_demo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

public class SampleActivity_lite extends Activity implements View.OnClickListener{

    /**
     * Called from the LitePollTask thread, not the main thread.
     */
    LikeCountFetcher likeFetcher = new LikeCountFetcher();

    Flipmeter_demo flipmeter = null;

    View rootView;

	/**
	 * Written by the polling thread on each fetch.
	 */
	int likeCount = 0;
	int lastLikeCount = 0;
	boolean initialized = false;
    ImageView qrView;
	ImageView welcomeImage = null;
	Animation balloonAnimation = null;

	String fanLinkWithSlash;
	
	/**
	 * Kept per instance, unlike the static flag in SampleActivity; only a change from lost to
	 * connected shows the connected toast.
	 */
	private boolean networkLost = false;
	
	EditText pageNameField;


	private Drawable fbIcon;
	private Drawable searchIcon;


    Handler updateHandler;

    FrameLayout frameLayout;

    SoundPool soundPool;

    int soundId;

    Animation bounceAnimation;

	/**
	 * Shows a fixed-text alert in the MyCustomTheme style, whose one button is handled by
	 * FanCountErrorClickListener.
	 */
	final void showFanCountError() {
  		new AlertDialog.Builder(this, R.style.MyCustomTheme).setTitle("無法獲得粉絲團的讚數")
  				.setMessage("請您至Funlike網站登入後台，再到產品註冊列表編輯，並確認粉絲團網址資訊、格式是否正確。")
  				.setPositiveButton("確認", new FanCountErrorClickListener(this))
  				.show();
  	}

	
	/**
	 * Shows a toast on every check that finds no active network, and one when a network returns
	 * after a loss. The result is always true.
	 */
	final boolean checkNetworkStatus() {
		ConnectivityManager connectivityManager = (ConnectivityManager) SampleActivity_lite.this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null) 
		{
			if (networkLost)
			{
				networkLost = false;
				Toast tst = Toast.makeText(SampleActivity_lite.this,
						R.string.Network_status_connected,
						Toast.LENGTH_LONG);
				tst.show();
			}
		} 
		else 
		{
			networkLost = true;
			Toast tst = Toast.makeText(SampleActivity_lite.this,
					R.string.Network_status_lost,
					Toast.LENGTH_LONG);
			tst.show();
		}
		return true;
	}
	
	public String buildFqlUrl(){
		String fqlUrl = getResources().getString(R.string.GRAPH_API_URL) + "fql?q=SELECT%20url,%20normalized_url,%20like_count,%20click_count%20FROM%20link_stat%20WHERE%20url=%27http://www.facebook.com/"
				+ fanLinkWithSlash.split("/")[3] + "%27";
		
		return fqlUrl;
	}

	/**
	 * Exit uses KillProcessClickListener and logout uses LiteLogoutClickListener.
	 */
	public void showQuitDialog() {
		new AlertDialog.Builder(SampleActivity_lite.this)
		.setTitle(R.string.quit_dialog_meg)
		.setNegativeButton(R.string.quit_dialog_btn_exit,
				new KillProcessClickListener(SampleActivity_lite.this))
		.setNeutralButton(R.string.quit_dialog_btn_logout,
				new LiteLogoutClickListener(SampleActivity_lite.this))
		.setPositiveButton(R.string.quit_dialog_btn_con,
				new EmptyClickListener(SampleActivity_lite.this))
				.show();
	}
	
		@Override
	public void onClick(View v){

            int curSystemUiVis = rootView.getSystemUiVisibility();
            // Tapping the root toggles the navigation bar between hidden and visible; other flag
            // values are left unchanged.
            if(curSystemUiVis==View.SYSTEM_UI_FLAG_HIDE_NAVIGATION){
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }else if(curSystemUiVis == View.SYSTEM_UI_FLAG_VISIBLE){
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Only exact high, xhigh and xxhigh densities get their own icon bounds; all others use
        // the last branch. The bounds are needed because setCompoundDrawables below draws with
        // them. The xxhigh bounds here differ from SampleActivity's.
        int density = getResources().getDisplayMetrics().densityDpi;

       if(density == DisplayMetrics.DENSITY_HIGH){
            setContentView(R.layout.activity_sample_lite);
            rootView =LayoutInflater.from(this).inflate(R.layout.activity_sample_lite, null);
            fbIcon = getResources().getDrawable(R.drawable.fb);
            fbIcon.setBounds(-2,0,100,80);
            searchIcon = getResources().getDrawable(R.drawable.search);
            searchIcon.setBounds(0,1,70,91);
        }else if(density == DisplayMetrics.DENSITY_XXHIGH){
            setContentView(R.layout.activity_sample_lite);
            rootView =LayoutInflater.from(this).inflate(R.layout.activity_sample_lite, null);
            fbIcon = getResources().getDrawable(R.drawable.fb);
            fbIcon.setBounds(-2,0,210,180);
            searchIcon = getResources().getDrawable(R.drawable.search);
            searchIcon.setBounds(0,1,165,160);
        }else if(density == DisplayMetrics.DENSITY_XHIGH){
            setContentView(R.layout.activity_sample_lite);
            rootView =LayoutInflater.from(this).inflate(R.layout.activity_sample_lite, null);
            fbIcon = getResources().getDrawable(R.drawable.fb);
            fbIcon.setBounds(-2,0,150,120);
            searchIcon = getResources().getDrawable(R.drawable.search);
            searchIcon.setBounds(0,1,91,110);
        }else{
            setContentView(R.layout.activity_sample_lite);
            rootView =LayoutInflater.from(this).inflate(R.layout.activity_sample_lite, null);
            fbIcon = getResources().getDrawable(R.drawable.fb);
            fbIcon.setBounds(-2,0,100,80);
            searchIcon = getResources().getDrawable(R.drawable.search);
            searchIcon.setBounds(0,1,70,90);
        }

        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        rootView.setOnClickListener(this);
        // The separately inflated rootView replaces the layout set above, so the findViewById
        // calls after this look inside rootView.
        setContentView(rootView);
        Intent intent = getIntent();
		String fanLink = intent.getStringExtra("fanlink");
		// A missing fanlink extra gives "null/", which makes buildFqlUrl throw.
		fanLinkWithSlash = fanLink + "/";

		flipmeter = (Flipmeter_demo) findViewById(R.id.Flipmeter);

		pageNameField = (EditText) findViewById(R.id.Fans_Page_Name);
		pageNameField.setCompoundDrawables(fbIcon, null, searchIcon, null);

		SharedPreferences savedInfo = this.getSharedPreferences("Funlike", MODE_PRIVATE);
		String fansName = savedInfo.getString("F_name", "");
		// The saved name is shown only until the intent's fbname overwrites it below.
		pageNameField.setText(fansName);


		qrView = (ImageView) findViewById(R.id.QRCODE_01);

		welcomeImage = (ImageView) findViewById(R.id.imageView2);
		
		balloonAnimation = AnimationUtils.loadAnimation(this, R.anim.balloonscale);
		welcomeImage.setAnimation(balloonAnimation);
		balloonAnimation.start();

        frameLayout = (FrameLayout) findViewById(R.id.FramelayoutIMG);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Plays one stream at a time; soundId holds the loaded clip's id.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC,5);
        soundId = soundPool.load(this, R.raw.manpower, 1);


	
		// Defaults to 0 when the extra is absent; it is only logged.
		int status = intent.getIntExtra("status", 0);	
		String managerName = intent.getStringExtra("fbname");
		
		pageNameField.setText(managerName);
		
		Log.e("FlipDigit", "status=" + status);
		Log.e("FlipDigit", "man=" + fanLink);

	try {
            // Only WriterException is caught here, so a null fanLink throws a NullPointerException
            // out of onCreate.
            Bitmap qrBmp = QrCodeUtil.encodeQrCode(fanLink, BarcodeFormat.QR_CODE, 200, 200);
            qrView.setImageBitmap(qrBmp);
            Bitmap _qrBmp = QrCodeUtil.getBitmapFromView(qrView);
            QrCodeUtil.decodeQrCode(_qrBmp);

        } catch (WriterException e) {
            e.printStackTrace();
        }
		
		
	}
	
		@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}
	
		@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean result = true;
	    // Back is consumed and opens the quit dialog; other keys get default handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	
	        showQuitDialog();
	    } else {
	        result = super.onKeyDown(keyCode, event);
	    }
	    return result;
	}

	/**
	 * Monitor shared with LitePollTask; paused is read and written only while holding it.
	 */
	Object lock = new Object();
	boolean paused = false;
	/**
	 * Read by LitePollTask at the top of each pass to end its loop.
	 */
	boolean stopped = false;

		@Override
	public void onPause() {
		super.onPause();
		synchronized (lock) {
			paused = true;
		}
	}

		@Override
	public void onResume() {
		super.onResume();
		synchronized (lock) {
			paused = false;
			// Wakes the polling thread if it is waiting while paused.
			lock.notifyAll();
		}
	}

		@Override
	public void onStart() {
		super.onStart();
		(new Thread(new LitePollTask(this))).start();		
		// Created on the main thread, so messages from the polling thread are handled there. Each
		// onStart also starts another polling thread.
		updateHandler = new FlipHandler(this);
	}

  
}
