/*
 * Login screen. It restores saved fields and checkbox states, sizes field icons to screen density,
 * then fills the demo account, starts an automatic login, or waits for input. Button touch
 * listeners lead to login, the registration page or the demo, and checkbox listeners write the
 * remembered fields and flags back. Login runs in LoginTask behind a progress dialog. It shares
 * three preference stores with other classes: Funlike for fields and flags, demo_on for the demo
 * request, and LoginInfo, whose file is checked for existence.
 */
package com.com.bluesign.funlike.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bluesign.funlike.R;
import com.com.bliesign.funlike.feed.DataRow;
import com.rey.material.widget.CheckBox;

import java.io.File;
import java.util.List;

public class LoginActivity extends Activity {
	EditText usernameInput;
	EditText passwordInput;
	EditText serialInput;
	EditText fanNameInput;
	/**
	 * Mirrors cb1; RememberCheckListener saves or blanks the four fields when it toggles.
	 */
	CheckBox rememberCheckBox;
	/**
	 * Mirrors cb2. At start it must be checked, and the LoginInfo file must exist, for an
	 * automatic login.
	 */
	CheckBox autoLoginCheckBox;
	private Button loginButton;
	private Button officialWebsiteButton;
	private Button demoButton;
	private Drawable personIcon;
	private Drawable lockIcon;
	private Drawable  numberIcon;
	private Drawable fanIcon;
	int lastDensity;
	public String lastAccount;
	
	String lastName;
	String lastPassword;
	String lastNumber;
	String lastFanName;
	String lastFanPage;
	ProgressDialog progressDialog;
	/**
	 * Copied from isDemoOn in demo_on during onCreate. When true, the demo account is filled and
	 * logged in.
	 */
	boolean demoOn = false;
	List<DataRow> accounts = null;
	/**
	 * Static, so all instances share one path; reassigned on every onCreate.
	 */
	public static File loginInfoFile;
	/**
	 * Set only by initLoginPrefs and onDestroy; null until one of them runs.
	 */
	public SharedPreferences loginPrefs;
	
	/**
	 * Writes one flag to Funlike through the application context. commit is synchronous, so a
	 * following loadBoolean sees the new value.
	 */
	final void saveBoolean(String key, boolean flag) {
		SharedPreferences flagPreference = getApplicationContext()
				.getSharedPreferences("Funlike", MODE_PRIVATE);

		SharedPreferences.Editor flags = flagPreference.edit();
		flags.putBoolean(key, flag);
		flags.commit();
	}

	/**
	 * Missing keys read as false, so on a first run both checkboxes start unchecked.
	 */
	private boolean loadBoolean(String key) {
		SharedPreferences flagPreference = getApplicationContext()
				.getSharedPreferences("Funlike", MODE_PRIVATE);
		return flagPreference.getBoolean(key, false);
	}

	final void clearInputs() {
		usernameInput.setText("");
		passwordInput.setText("");
		serialInput.setText("");
		fanNameInput.setText("");
		serialInput.setText("");
	}

	/**
	 * Clears isDemoOn first so each demo request logs in once, then unchecks both boxes. If either
	 * was checked, its listener blanks the saved fields or stores false. Because this happens
	 * before the demo values are typed in, those values are never remembered.
	 */
	private void fillDemoAccount() {

		SharedPreferences infoPreference = getSharedPreferences("demo_on", MODE_PRIVATE);
		SharedPreferences.Editor info = infoPreference.edit();
		info.putBoolean("isDemoOn", false);
		info.commit();
		autoLoginCheckBox.setChecked(false);
		rememberCheckBox.setChecked(false);

		usernameInput.setText("demouser");
		passwordInput.setText("DEMO_PASSWORD");
		serialInput.setText(getResources().getString(R.string.Demo_serial_number));
		fanNameInput.setText(getResources().getString(R.string.Demo_fanspage_name));
		// Goes straight to performLogin without validateInputs. Both boxes were just unchecked, so
		// the auto-login toast branch cannot trigger.
		performLogin();
	}

	/**
	 * Checks username, password and serial in that order and alerts only the first empty one; the
	 * fan name is optional. Returns true only when all three are non-empty. For example, a filled
	 * username with a blank password shows the password alert and returns false. A lone space
	 * counts as filled.
	 */
	final boolean validateInputs() {
		boolean validateFlag = false;

		if (usernameInput.getText().toString().equals("")) {
			showAlert(getResources().getString(R.string.Form_Validation_Account));

		} else if (passwordInput.getText().toString().equals("")) {
			showAlert(getResources().getString(R.string.Form_Validation_Password));
		} else if (serialInput.getText().toString().equals("")) {
			showAlert(getResources().getString(R.string.Form_Validation_Serial_number));
		}else{
			validateFlag = true;
		}

		return validateFlag;
	}
	 /**
	  * Opens the LoginInfo preferences before the automatic login in onCreate.
	  */
	 public void initLoginPrefs(){
	    	 loginPrefs = getSharedPreferences("LoginInfo", MODE_PRIVATE);
	    }
	/**
	 * The dialog cannot be cancelled, so it closes only through OK, handled by
	 * LoginCancelListener.
	 */
	public void showAlert(String str) {
		AlertDialog.Builder aler = new AlertDialog.Builder(this);
		aler.setMessage(str).setCancelable(false)
				.setPositiveButton(R.string.Form_Validation_btn_OK,
						new LoginCancelListener(this));
		AlertDialog alert = aler.create();
		alert.show();

	}

	/**
	 * Auto login without remember is refused with a toast and nothing starts. Otherwise a progress
	 * dialog is shown and LoginTask runs. The dialog is kept only in progressDialog.
	 */
	public void performLogin() {
		
		if (autoLoginCheckBox.isChecked() && !rememberCheckBox.isChecked()) {
			Toast toast=Toast.makeText(getApplicationContext(),R.string.SendIntent_autologin_cheackbox, Toast.LENGTH_LONG);  
			toast.show();  		
					}else{
			setProgressBarIndeterminateVisibility(true);
			progressDialog = ProgressDialog
					.show(LoginActivity.this,
							"",
							getResources().getString(R.string.SendIntent_ProgressDialog_meg));
			LoginTask loginTask = new LoginTask(this);
			loginTask.execute(new Void[] { null, null, null });
					}
	}

	/**
	 * Touch listeners drive all three buttons: each tints on press and acts on release.
	 */
	public void bindButtons() {


		officialWebsiteButton = (Button) findViewById(R.id.btn_official_website);
		officialWebsiteButton.setOnTouchListener(new RegisterTouchListener(this));
		loginButton = (Button) findViewById(R.id.btn_loginbtn);
		loginButton.setOnTouchListener(new LoginTouchListener(this));
		demoButton = (Button) findViewById(R.id.btn_demo);
		demoButton.setOnTouchListener(new DemoTouchListener(this));
	}

	/**
	 * Opened by the back key. Exit and continue are handled by LoginExitListener and
	 * LoginDialogListener.
	 */
	public void showQuitDialog() {
		new AlertDialog.Builder(LoginActivity.this)
				.setTitle(R.string.quit_dialog_meg)
				.setNegativeButton(R.string.quit_dialog_btn_exit,
						new LoginExitListener(this))
				.setPositiveButton(R.string.quit_dialog_btn_con,
						new LoginDialogListener(this)).show();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int density = metrics.densityDpi;
		setContentView(R.layout.main);
		// Icon size follows density: 120 px at xxhdpi, 80 at xhdpi, 60 at hdpi, and 50 for any
		// other density, including higher ones. Only that last case starts at 0,0 rather than 5,1.
		// Bounds are needed because setCompoundDrawables draws with the drawable's own bounds.
		if (density == DisplayMetrics.DENSITY_XXHIGH) {
			personIcon = getResources().getDrawable(R.drawable.txt_person_icon);
			personIcon.setBounds(5, 1, 120, 120);
			lockIcon = getResources().getDrawable(R.drawable.txt_lock_icon);
			lockIcon.setBounds(5, 1, 120, 120);
			numberIcon = getResources().getDrawable(R.drawable.txt_number);
			numberIcon.setBounds(5, 1, 120, 120);
			fanIcon = getResources().getDrawable(R.drawable.fb_name);
			fanIcon.setBounds(5, 1, 120, 120);
		} else if (density == DisplayMetrics.DENSITY_XHIGH) {
			personIcon = getResources().getDrawable(R.drawable.txt_person_icon);
			personIcon.setBounds(5, 1, 80, 80);
			lockIcon = getResources().getDrawable(R.drawable.txt_lock_icon);
			lockIcon.setBounds(5, 1, 80, 80);

			numberIcon = getResources().getDrawable(R.drawable.txt_number);
			numberIcon.setBounds(5, 1, 80, 80);
			
			fanIcon = getResources().getDrawable(R.drawable.fb_name);
			fanIcon.setBounds(5, 1, 80, 80);
		} else if (density == DisplayMetrics.DENSITY_HIGH) {
			personIcon = getResources().getDrawable(R.drawable.txt_person_icon);
			personIcon.setBounds(5, 1, 60, 60);
			lockIcon = getResources().getDrawable(R.drawable.txt_lock_icon);
			lockIcon.setBounds(5, 1, 60, 60);
			numberIcon = getResources().getDrawable(R.drawable.txt_number);
			numberIcon.setBounds(5, 1, 60, 60);
			
			fanIcon = getResources().getDrawable(R.drawable.fb_name);
			fanIcon.setBounds(5, 1, 60, 60);
		} else {
			personIcon = getResources().getDrawable(R.drawable.txt_person_icon);
			personIcon.setBounds(0, 0, 50, 50);
			lockIcon = getResources().getDrawable(R.drawable.txt_lock_icon);
			lockIcon.setBounds(0, 0, 50, 50);
			
			numberIcon = getResources().getDrawable(R.drawable.txt_number);
			numberIcon.setBounds(0, 0, 50, 50);
			
			fanIcon = getResources().getDrawable(R.drawable.fb_name);
			fanIcon.setBounds(0, 0, 50, 50);
		}
		usernameInput = (EditText) findViewById(R.id.username);
		usernameInput.setCompoundDrawables(personIcon, null, null, null);

		passwordInput = (EditText) findViewById(R.id.password);
		passwordInput.setCompoundDrawables(lockIcon, null, null, null);
		
		serialInput = (EditText) findViewById(R.id.number);
		serialInput.setCompoundDrawables(numberIcon, null, null, null);
		
		fanNameInput = (EditText) findViewById(R.id.Fanname);
		fanNameInput.setCompoundDrawables(fanIcon, null, null, null);
		rememberCheckBox = (CheckBox) findViewById(R.id.login_check1);
		autoLoginCheckBox = (CheckBox) findViewById(R.id.Auto_login);
		
		// Remembered fields default to empty strings, so with nothing saved the inputs start
		// blank.
		SharedPreferences settings = getSharedPreferences("Funlike",
				MODE_PRIVATE);
		
		String cl_name = settings.getString("name", "");
		String cl_pass = settings.getString("pass", "");
		String cl_num= settings.getString("num", "");
		String cl_fan = settings.getString("F_name", "");
		usernameInput.setText(cl_name);
		passwordInput.setText(cl_pass);
		serialInput.setText(cl_num);
		fanNameInput.setText(cl_fan);
		// States are restored before the listeners are attached, so restoring rewrites neither the
		// saved fields nor the flags.
		rememberCheckBox.setChecked(loadBoolean("cb1"));
		autoLoginCheckBox.setChecked(loadBoolean("cb2"));
		rememberCheckBox.setOnCheckedChangeListener(new RememberCheckListener(
				this));
		autoLoginCheckBox
				.setOnCheckedChangeListener(new AutoLoginCheckListener(this));
		demoOn = getSharedPreferences("demo_on", MODE_PRIVATE).getBoolean("isDemoOn",
				false);
		
		// Only this file's existence is tested below, never its content.
		loginInfoFile = new File("/data/data/com.bluesign.funlike/shared_prefs", "LoginInfo.xml");
		
		// A pending demo request wins over auto login, even when auto login is checked.
		if (demoOn) {
			fillDemoAccount();
		}else if(loginInfoFile.exists() && autoLoginCheckBox.isChecked()){
			initLoginPrefs();
			performLogin();
		}
		// Buttons are bound last, so this also happens after an automatic login has started.
		bindButtons();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(autoLoginCheckBox.isChecked()){
			loginPrefs=getSharedPreferences("LoginInfo", MODE_PRIVATE);
			loginPrefs.edit().commit();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and replaced by the quit dialog, so it never closes the screen
		// directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showQuitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing in onStop drops the screen whenever it is hidden, for example when the
		// registration page opens in another app.
		finish();
	}
}
