/*
 * Drives the full like-counter screen. onCreate reads the page name and links from the intent,
 * builds the layout and QR code, and prepares the query URL. onStart launches a LikePollTask
 * thread that fetches the like count and messages an UpdateHandler, which updates the Flipmeter.
 * The poller and the activity share likeCount, fqlUrl and a lock guarding the paused flag, which
 * onPause and onResume toggle to suspend and wake the poller. The back key opens a quit dialog
 * whose buttons exit, log out or continue.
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
import com.brivalor.flipdigit.lib.Flipmeter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class SampleActivity extends Activity implements View.OnClickListener{

    /**
     * Called from the LikePollTask thread, not the main thread.
     */
    LikeCountFetcher likeFetcher = new LikeCountFetcher();

    Flipmeter flipmeter = null;

	
    View rootView;
    

	/**
	 * Written by the polling thread and read by UpdateHandler on the main thread. lastLikeCount
	 * and initialized are only touched by the handler.
	 */
	int likeCount = 0;
	int lastLikeCount = 0;
	boolean initialized = false;
  
	
	ImageView welcomeImage = null;
	Animation balloonAnimation = null;
	
	public String fbName;
	public String fanLink;
    public String qshopLink;
	public String fanLinkWithSlash;
	
	/**
	 * Static, so a recorded connection loss carries across instances of this activity until a
	 * later check finds a network.
	 */
	static boolean networkLost = false;
	
	/**
	 * Set by buildFqlUrl in onCreate and read by LikePollTask on every pass.
	 */
	public String fqlUrl;
	EditText pageNameField;
	
	private Drawable fbIcon;
	private Drawable searchIcon;

    Handler updateHandler;

    FrameLayout frameLayout;

    SoundPool soundPool;

    int soundId;

    Animation bounceAnimation;

  
    /**
     * Picks icon bounds by exact screen density; densities other than high, xhigh and xxhigh, such
     * as medium, take the last branch. The bounds matter because initViews uses
     * setCompoundDrawables, which draws with the bounds already set. The inflated rootView later
     * replaces the layout set here as content.
     */
    private void applyDensityLayout(){
        int density = getResources().getDisplayMetrics().densityDpi;

        if(density == DisplayMetrics.DENSITY_HIGH){
            setContentView(R.layout.activity_sample);
            rootView =LayoutInflater.from(this).inflate(R.layout.activity_sample,null);
            fbIcon = getResources().getDrawable(R.drawable.fb);
            fbIcon.setBounds(-2,0,100,80);
            searchIcon = getResources().getDrawable(R.drawable.search);
            searchIcon.setBounds(0,1,70,91);
        }else if(density == DisplayMetrics.DENSITY_XXHIGH){
            setContentView(R.layout.activity_sample);
            rootView =LayoutInflater.from(this).inflate(R.layout.activity_sample,null);
            fbIcon = getResources().getDrawable(R.drawable.fb);
            fbIcon.setBounds(-2,0,222,180);
            searchIcon = getResources().getDrawable(R.drawable.search);
            searchIcon.setBounds(0,1,175,160);
        }else if(density == DisplayMetrics.DENSITY_XHIGH){
            setContentView(R.layout.activity_sample);
            rootView =LayoutInflater.from(this).inflate(R.layout.activity_sample,null);
            fbIcon = getResources().getDrawable(R.drawable.fb);
            fbIcon.setBounds(-2,0,150,120);
            searchIcon = getResources().getDrawable(R.drawable.search);
            searchIcon.setBounds(0,1,91,110);
        }else{
            setContentView(R.layout.activity_sample);
            rootView =LayoutInflater.from(this).inflate(R.layout.activity_sample,null);
            fbIcon = getResources().getDrawable(R.drawable.fb);
            fbIcon.setBounds(-2,0,100,80);
            searchIcon = getResources().getDrawable(R.drawable.search);
            searchIcon.setBounds(0,1,70,90);
        }
    }

    private void showQrCode() {
        ImageView qrView;
        qrView = (ImageView) findViewById(R.id.QRCODE_01);
        // qshopLink must be non-null here; an empty value falls back to encoding fanLink, each as
        // a 200 by 200 QR code.
        if(!qshopLink.equals(""))
        {
            try {
            Bitmap qrBmp = QrCodeUtil.encodeQrCode(qshopLink, BarcodeFormat.QR_CODE, 200, 200);
            qrView.setImageBitmap(qrBmp);
            Bitmap _qrBmp = QrCodeUtil.getBitmapFromView(qrView);
            QrCodeUtil.decodeQrCode(_qrBmp);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        }
        else{
            try {
            Bitmap qrBmp = QrCodeUtil.encodeQrCode(fanLink, BarcodeFormat.QR_CODE, 200, 200);
            qrView.setImageBitmap(qrBmp);
            Bitmap _qrBmp = QrCodeUtil.getBitmapFromView(qrView);
            QrCodeUtil.decodeQrCode(_qrBmp);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        }
    }

    /**
     * Shows a toast when there is no active network and, after a recorded loss, another when a
     * network returns. The result is always true.
     */
    final boolean checkNetworkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) SampleActivity.this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null)
        {
            if (networkLost)
            {
                networkLost = false;
                Toast tst = Toast.makeText(SampleActivity.this,
                        R.string.Network_status_connected,
                        Toast.LENGTH_LONG);
                tst.show();
            }
        }
        else
        {
            networkLost = true;
            Toast tst = Toast.makeText(SampleActivity.this,
                    R.string.Network_status_lost,
                    Toast.LENGTH_LONG);
            tst.show();
        }
        return true;
    }


	public void initViews(){
		flipmeter = (Flipmeter) findViewById(R.id.Flipmeter);
	
	
		
		ImageView imgTitle = (ImageView) findViewById(R.id.welcomeBar);
		welcomeImage = (ImageView) findViewById(R.id.imageView2);
		
		// Caches in memory only, and uses RGB_565 at 2 bytes per pixel.
		DisplayImageOptions opt = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).build();
		
		 ImageLoader
         .getInstance()
         .displayImage("drawable://" + R.drawable.welcome_bar, imgTitle,
                 opt);
		 ImageLoader
         .getInstance()
         .displayImage("drawable://" + R.drawable.balloon, welcomeImage,
                 opt);
		 
		 
		 
		 balloonAnimation = AnimationUtils.loadAnimation(this, R.anim.balloonscale);
		 welcomeImage.setAnimation(balloonAnimation);
		 balloonAnimation.start();
		
		pageNameField = (EditText) findViewById(R.id.Fans_Page_Name);
		pageNameField.setCompoundDrawables(fbIcon, null, searchIcon, null);
		
		SharedPreferences savedInfo = this.getSharedPreferences("Funlike", MODE_PRIVATE);
		String fansName = savedInfo.getString("F_name", "");
		pageNameField.setText(fansName);
		// The intent's fbName replaces the saved F_name value in the field.
		pageNameField.setText(fbName);

	}
	
	public String buildFqlUrl(){
		fqlUrl = getResources().getString(R.string.GRAPH_API_URL) + "fql?q=SELECT%20url,%20normalized_url,%20like_count,%20click_count%20FROM%20link_stat%20WHERE%20url=%27http://www.facebook.com/"
				+ fanLinkWithSlash.split("/")[3] + "%27";
		
		return fqlUrl;
	}

	public void showQuitDialog() {
		new AlertDialog.Builder(SampleActivity.this)

		.setTitle(R.string.quit_dialog_meg)
				.setNegativeButton(R.string.quit_dialog_btn_exit,
						new ExitClickListener(SampleActivity.this))
				.setNeutralButton(R.string.quit_dialog_btn_logout,
						new LogoutClickListener(SampleActivity.this))
				.setPositiveButton(R.string.quit_dialog_btn_con,
						new NoOpClickListener(SampleActivity.this)).show();
	}
	

	
	@Override
	public void onClick(View v){

		int curSystemUiVis = rootView.getSystemUiVisibility();
        // A tap toggles the navigation bar between hidden and visible; any other flag value is
        // left as it is.
        if(curSystemUiVis==View.SYSTEM_UI_FLAG_HIDE_NAVIGATION){
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }else if(curSystemUiVis == View.SYSTEM_UI_FLAG_VISIBLE){
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);



		
		// Keeps the screen on while this window is visible.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		

		// Set up before initViews, which displays images through this singleton; only one cached
		// size per image is kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(SampleActivity.this).denyCacheImageMultipleSizesInMemory().build();
		ImageLoader.getInstance().init(config);
	

		Intent intent = getIntent();

	
			fbName = intent.getStringExtra("fbname");
			fanLink = intent.getStringExtra("fanlink");
            qshopLink = intent.getStringExtra("qshopLink");


		// Must come before initViews, which attaches the fbIcon and searchIcon set here.
		applyDensityLayout();
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        rootView.setOnClickListener(this);
        setContentView(rootView);

		initViews();

        frameLayout = (FrameLayout) findViewById(R.id.FramelayoutIMG);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Plays one stream at a time; UpdateHandler plays soundId when the count grows.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC,5);
        soundId = soundPool.load(this, R.raw.manpower, 1);

		// Must be set before buildFqlUrl splits it. A missing fanlink extra yields "null/", and
		// the split index then throws.
		fanLinkWithSlash = fanLink + "/";
		
		fqlUrl = buildFqlUrl();

		showQrCode();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean result = true;
	    // Back is consumed (true) and opens the quit dialog instead of closing the activity; other
	    // keys get default handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	
	        showQuitDialog();
	    } else {
	        result = super.onKeyDown(keyCode, event);
	    }
	    return result;
	}

	/**
	 * Guards paused; the polling thread waits on this object while paused is true.
	 */
	Object lock = new Object();
	boolean paused = false;

	/**
	 * Checked by LikePollTask at the top of each pass; the loop ends once it is true.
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
			// Wakes a polling thread blocked in lock.wait() so it resumes fetching.
			lock.notifyAll();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		(new Thread(new LikePollTask(this))).start();
		// Created on the main thread, so it runs on that thread's looper and may touch views. Each
		// onStart also starts another polling thread.
		updateHandler = new UpdateHandler(this);
	}

  
}
