/*
 * Runs the phone-number verification step: it asks the server to send a code to the number passed
 * in the "phone" extra, lets the user type that 4-character code back, and logs the user in on
 * success. sendCode stores the server's user_id, which verify and setNullUserPassword both need,
 * so verify refuses to run until a send has succeeded. A successful verify copies the returned
 * profile into the preference manager and then calls setNullUserPassword, whose success opens
 * MainActivity. A three-minute countdown, shown as mm:ss, hides the verify button when it runs out
 * and offers to resend the code.
 */
package com.garsario.mafiaonline.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCode extends AppCompatActivity implements View.OnClickListener {
	private String TAG = "Iran_Mafia";
	TextInputLayout layout_verification_code;
	/**
	 * Static, so other classes can reach the code field; onDestroy clears it only while it still
	 * points at this instance's view.
	 */
	public static EditText inputCode;
	Button btn_verify;
	ConnectivityManager conMgr;
	private View mVerificationFormView;
	private View mVerificationStatusView;
	TextView mVerificationMessageView;
	TextView addNumber, modifyPhoneNumber, creditCode, creditCodeText, receiveCodeAgain, need_support;
	String phone_number = null;
	String user_id = null;
	CountDownTimer creditTimer;
	CountDownTimer minuteTimer;
	/**
	 * Counts finished one-minute inner countdowns; reaching 3 marks the code as expired, and a
	 * resend resets it to 0.
	 */
	int counter_timer = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		if (Build.VERSION.SDK_INT >= 26) {
			getWindow().setNavigationBarColor(getResources().getColor(R.color.green_background));
		}
		setContentView(R.layout.activity_verification_code);
		layout_verification_code = (TextInputLayout) findViewById(R.id.input_layout_verification_code);
		layout_verification_code.setTypeface(MyApplication.tf);
		inputCode = (EditText) findViewById(R.id.input_code);
		inputCode.setTypeface(MyApplication.tf);
		btn_verify = (Button) findViewById(R.id.btn_verification);
		btn_verify.setTypeface(MyApplication.tf);
		conMgr = (ConnectivityManager)getSystemService(this.CONNECTIVITY_SERVICE);
		mVerificationFormView = findViewById(R.id.verification_form);
		mVerificationStatusView = findViewById(R.id.verification_status);
		mVerificationMessageView = (TextView) findViewById(R.id.verification_message);
		mVerificationMessageView.setTypeface(MyApplication.tf);
		addNumber = (TextView) findViewById(R.id.add_number);
		addNumber.setTypeface(MyApplication.tf);
		modifyPhoneNumber = (TextView) findViewById(R.id.modify_phone_number);
		modifyPhoneNumber.setTypeface(MyApplication.tf);
		creditCode = (TextView) findViewById(R.id.time_credit_code);
		creditCode.setTypeface(MyApplication.tf);
		creditCodeText = (TextView) findViewById(R.id.time_credit_code_text);
		creditCodeText.setTypeface(MyApplication.tf);
		receiveCodeAgain = (TextView) findViewById(R.id.receive_code);
		receiveCodeAgain.setTypeface(MyApplication.tf);
		need_support = (TextView) findViewById(R.id.need_support);
		need_support.setTypeface(MyApplication.tf);
		phone_number = getIntent().getStringExtra("phone");
		// Without a phone number there is nothing to verify, so the screen closes at once.
		if (phone_number != null){
			sendCode(phone_number);
			addNumber.setText(getString(R.string.please_enter_number).replace("*", phone_number));
		}else {
			finish();
		}

		modifyPhoneNumber.setOnClickListener(this);
		btn_verify.setOnClickListener(this);
		receiveCodeAgain.setOnClickListener(this);
		need_support.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentSupport = new Intent(VerificationCode.this,BackUpActivity.class);
				intentSupport.putExtra("type",1);
				startActivity(intentSupport);
			}
		});





		// The outer timer runs 3 minutes and ticks once a minute. Each tick starts a fresh
		// one-minute inner timer that redraws the label every 100 ms, taking its minute part from
		// the outer timer's remaining time.
		creditTimer = new CountDownTimer((60 * 1000) * 3, 60 * 1000) {
			@Override
			public void onTick(final long millisUntilFinished) {
				minuteTimer = new CountDownTimer(60000 + 100, 100) {
					@Override
					public void onTick(long millisInf) {
						// The cast binds before the division, so 9500 ms gives 9 s. The inner
						// timer starts at 60100 ms, which gives 60, and that is shown as 0.
						int sec = (int) millisInf / 1000;
						// Whole minutes left on the outer timer; for example, 179990 ms gives 2,
						// so the label reads 02:ss during that minute.
						int min = (int) (Math.floor(millisUntilFinished / 60000));
						if (sec == 60)
							sec = 0;
						// Pads single-digit seconds, so min 1 and sec 7 give "01:07". The minute
						// always gets exactly one leading zero, which suits values below ten.
						if (sec < 10)
							creditCode.setText("0" + String.valueOf(min) + ":0"
									+ String.valueOf(sec));
						else
						creditCode.setText("0" + String.valueOf(min) + ":" + String.valueOf(sec));
					}
					@Override
					public void onFinish() {
						// When the third inner minute ends, the code is treated as expired: the
						// verify button is hidden and the resend link is shown.
						counter_timer ++;
						if (counter_timer == 3){
							creditCode.setText(getString(R.string.code_expired));
							btn_verify.setVisibility(View.INVISIBLE);
							receiveCodeAgain.setVisibility(View.VISIBLE);
						}
					}

				}.start();
			}
			@Override
			public void onFinish() {

			}
		}.start();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Resend swaps the buttons back, restarts the three-minute countdown, clears the expiry
		// counter and requests a new code.
		if (id == R.id.receive_code) {
			receiveCodeAgain.setVisibility(View.GONE);
			btn_verify.setVisibility(View.VISIBLE);
			creditTimer.start();
			counter_timer = 0;
			if (phone_number != null){
				sendCode(phone_number);
			}
		} else if (id == R.id.modify_phone_number) {
			startActivity(new Intent(VerificationCode.this, LoginActivity.class));
			finish();
		} else if (id == R.id.btn_verification) {
			// Only a non-empty code of exactly four characters after trimming is sent. Otherwise
			// an error is shown on the field and focus returns to it.
			String code = inputCode.getText().toString().trim();
			if (code.isEmpty()) {
				layout_verification_code.setError(getResources().getString(R.string.enter_verfy_code));
				requestFocus(inputCode);
			}else if(code.length() != 4){
				layout_verification_code.setError(getResources().getString(R.string.code_length_not_correct));
				requestFocus(inputCode);
			}else{
				layout_verification_code.setErrorEnabled(false);
				verify(code);
			}
		}
	}

	/**
	 * Reports the installed app's versionCode, falling back to Config.APP_VERSION if the package
	 * lookup fails.
	 */
	private int getCodeVersion(){
		int v = (int) (Config.APP_VERSION);
		try {
			v = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return v;
	}
	/**
	 * Returns the device's ANDROID_ID setting, or "0" if reading it throws.
	 */
	private String getAndroidIp(){
		String ip = "0";
		try {
			ip = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception ex) {
			ip = "0";
		}
		return ip;
	}

	/**
	 * Builds a readable model name. For example, manufacturer "samsung" with model "SM-G960F"
	 * gives "Samsung SM-G960F", while a model that already starts with the manufacturer, such as
	 * "HTC One" from "HTC", is used on its own.
	 */
	private String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}


	/**
	 * Upper-cases only the first character, so "abc" becomes "Abc"; null or empty input yields "".
	 */
	private String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	/**
	 * Requests a code for the number; without a connection it only shows a snackbar. The form body
	 * carries the phone, app version code, device id and device name.
	 */
	private void sendCode(final String phone) {
		if (!MyApplication.getInstance().CheckForInternetConnection()) {
			showSnackbar(getResources().getString(R.string.please_check_internet_connection));
			return;
		}
		StringRequest strReq = new StringRequest(Request.Method.POST, EndPoints.USER_LOGIN, new Response.Listener<String>() {
			 @Override
			 public void onResponse(String response) {
				 if (MyApplication.show_logs) {
					 Log.e(TAG, "sendCode response: " + response);
				 }
				 try {
					 JSONObject jObj = new JSONObject(response);
					 boolean error = jObj.getBoolean("error");
					 if (!error) {
						 // Kept for verify and setNullUserPassword, which both stop early while it
						 // is null.
						 user_id = jObj.getString("user_id");
					 } else {
						 int code = jObj.getInt("code");
						 // Server error codes: 0 means too many attempts, 1 means the app version
						 // is too old, and 2 means SMS sending failed. Any other code is shown as
						 // a general connection problem.
						 switch (code) {
							 case 0:
								 showSnackbar(getResources().getString(R.string.too_many_try));
								 break;
							 case 1:
								 showSnackbar(getResources().getString(R.string.old_versin_alert));
								 break;
							 case 2:
								 showSnackbar(getResources().getString(R.string.sms_problem));
								 break;
							 default:
								 showSnackbar(getResources().getString(R.string.problem_connecting_server));
								 break;

						 }
					 }
				 } catch (JSONException e) {
					 Log.e(TAG, "json parsing error: " + e.getMessage());
				 }
			 }
		 }, new Response.ErrorListener() {
			 @Override
			 public void onErrorResponse(VolleyError error) {
				 NetworkResponse networkResponse = error.networkResponse;
				 Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
				 showSnackbar(getResources().getString(R.string.problem_connecting_server));
			 }
		 }) {

			 @Override
			 protected Map<String, String> getParams() {
				 Map<String, String> params = new HashMap<String, String>();
				 params.put("phone", phone);
				 params.put("version_code", String.valueOf(getCodeVersion()));
				 params.put("mac_ip", getAndroidIp());
				 params.put("phone_model", getDeviceName());
				 return params;
			 }

		 };

		 // Adding request to request queue
		 MyApplication.getInstance().addToRequestQueue(strReq, 0);
 	}

	// Requesting focus
	private void requestFocus(View view) {
		// The keyboard is forced visible only if the view actually took focus.
		if (view.requestFocus()) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	// Sends the entered code to the server for verification
	private void verify(final String code) {
		// Unlike sendCode, no message is shown when offline; the tap is simply ignored.
		if (!MyApplication.getInstance().CheckForInternetConnection()) {
			return;
		}

		// user_id is set only after sendCode has succeeded, so verifying before that is reported
		// as a server problem.
		if (user_id == null){
			showSnackbar(getResources().getString(R.string.problem_connecting_server));
			return;
		}

		mVerificationMessageView.setText(R.string.please_wait_moment);
		showProgress(true);
		StringRequest strReq = new StringRequest(Request.Method.POST, EndPoints.VERIFY_CODE, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				if (MyApplication.show_logs) {
					Log.e(TAG, "verify response: " + response);
				}
				showProgress(false);
				try {
					showProgress(false);
					// Progress is hidden before parsing, so the form comes back whatever the
					// outcome.
					JSONObject jObj = new JSONObject(response);
					boolean error = jObj.getBoolean("error");

					if (!error) {
						JSONObject userObject = jObj.getJSONObject("user");
						String userName = null;
						// The server sends the text "null" for a missing name, and that is stored
						// as a real null.
						if (!userObject.getString("name").equals("null")) {
							userName = userObject.getString("name");
						}
						// Every field read below must be present in the user object. A missing key
						// throws JSONException, which skips the remaining saves and the login step
						// and shows the server-problem snackbar, while saves already made stay in
						// place.
						User user = new User(userObject.getString("user_id"), userName, 0, null, userObject.getInt("level"));
						MyApplication.getInstance().getPrefManager().storeUser(user);
						MyApplication.getInstance().getPrefManager().setPoint(userObject.getInt("points"));
						MyApplication.getInstance().getPrefManager().setBuck(userObject.getInt("bucks"));
						MyApplication.getInstance().getPrefManager().setTip(userObject.getInt("tip"));
						MyApplication.getInstance().getPrefManager().setKeyUserBio(userObject.getString("bio"));
						MyApplication.getInstance().getPrefManager().setUserNumGame(userObject.getInt("num_game"));
						MyApplication.getInstance().getPrefManager().setUserWinAsMafia(userObject.getInt("win_as_mafia"));
						MyApplication.getInstance().getPrefManager().setUserWinAsCivilian(userObject.getInt("win_as_civilian"));
						MyApplication.getInstance().getPrefManager().setKeyUserNumLike(userObject.getInt("num_like"));
						MyApplication.getInstance().getPrefManager().setKeyUserNumMission(userObject.getInt("num_mission"));
						MyApplication.getInstance().getPrefManager().setKeyUserNumTrophy(userObject.getInt("num_trophy"));
						MyApplication.getInstance().getPrefManager().setKeyUserNumFollowers(userObject.getInt("num_followers"));
						MyApplication.getInstance().getPrefManager().setKeyUserNumFollowing(userObject.getInt("num_following"));
						MyApplication.getInstance().getPrefManager().setKeyUserHideLevel(userObject.getInt("hide_level") != 0);
						MyApplication.getInstance().getPrefManager().setKeyUserCupCount(userObject.getInt("cup_counter"));
						MyApplication.getInstance().getPrefManager().setKeyUserNumName(userObject.getInt("alias_change_number"));
						MyApplication.getInstance().getPrefManager().setActiveTombstoneId(userObject.getString("tombstone_id"));
						MyApplication.getInstance().getPrefManager().setActiveGunId(userObject.getString("gun_id"));
						MyApplication.getInstance().getPrefManager().setActiveStarId(userObject.getString("star_id"));
						MyApplication.getInstance().getPrefManager().setIsVerified(userObject.getInt("blue_tick") == 1);
						MyApplication.getInstance().getPrefManager().setKeyUserToken(userObject.getString("user_token"));
						String profile_image = null;
						if (!userObject.getString("image").equals("null")){
							profile_image = userObject.getString("image");
						}
						MyApplication.getInstance().getPrefManager().setProfileImage(profile_image);
						// Records the login moment in the device's local time in "yyyy-MM-dd
						// HH:mm:ss" form.
						SimpleDateFormat dateFormatC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date m_CurDate = Calendar.getInstance().getTime();
						String CurDate = dateFormatC.format(m_CurDate);
						MyApplication.getInstance().getPrefManager().setLastPointingTime(CurDate);
						MyApplication.getInstance().getPrefManager().setFirstEnter(true);
						MyApplication.getInstance().getPrefManager().setAccountType("personal");
						// The flow continues only once the whole profile is saved; success here
						// leads to the main screen.
						setNullUserPassword();
					} else {
						showSnackbar(getResources().getString(R.string.code_is_not_correct));
						return;
					}

				} catch (JSONException e) {
					showProgress(false);
					Log.e(TAG, "json parsing error: " + e.getMessage());
					showSnackbar(getResources().getString(R.string.problem_connecting_server));
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				showProgress(false);
				NetworkResponse networkResponse = error.networkResponse;
				Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
				showSnackbar(getResources().getString(R.string.problem_connecting_server));

			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("code", code);
				params.put("user_id", user_id);
				return params;
			}
		};

		// Adding request to request queue
		MyApplication.getInstance().addToRequestQueue(strReq, 0);
	}

	private void getUserImage(String imageUrl) {
		if (!MyApplication.getInstance().CheckForInternetConnection()) {
			return;
		}

		if (user_id == null){
			return;
		}

		mVerificationMessageView.setText(R.string.please_wait_moment);
		showProgress(true);
		MyApplication.getInstance().getImageLoader().get(imageUrl, new ImageLoader.ImageListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e(TAG, "Image Load Error: " + error.getMessage());
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
				if (response.getBitmap() != null) {
					MyApplication.getInstance().getPrefManager().setProfileImage(MyApplication.getInstance().BitMapToString(response.getBitmap()));
				}
			}
		});
	}


	/**
	 * Posts the user id together with the token that verify just stored. A reply with error false
	 * opens MainActivity and closes this screen, while expire true sends the user back to login
	 * through MyApplication.
	 */
	private void setNullUserPassword() {
		if (!MyApplication.getInstance().CheckForInternetConnection()) {
			return;
		}
		if (user_id == null){
			return;
		}
		mVerificationMessageView.setText(R.string.please_wait_moment);
		StringRequest strReq = new StringRequest(Request.Method.POST, EndPoints.CLEAR_PASSWORD, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jObj = new JSONObject(response);
					// "expire" is checked before "error". A response missing either key ends in
					// the parse-error log with no message shown to the user.
					boolean expire = jObj.getBoolean("expire");
					if (!expire) {
						boolean error = jObj.getBoolean("error");
						if (!error) {
							startActivity(new Intent(VerificationCode.this, MainActivity.class));
							finish();
						} else {
							showSnackbar(getResources().getString(R.string.problem_connecting_server));
						}
					}else{
						MyApplication.getInstance().launchLoginActivity(VerificationCode.this);
					}
				} catch (JSONException e) {
					Log.e(TAG, "json parsing error: " + e.getMessage());
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				NetworkResponse networkResponse = error.networkResponse;
				Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
				showSnackbar(getResources().getString(R.string.problem_connecting_server));
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("user_id", user_id);
				params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
				return params;
			}
		};
		// Adding request to request queue
		MyApplication.getInstance().addToRequestQueue(strReq, 0);
	}

	/**
	 * Shows the progress UI and hides the verification form.
	 */
	public void showProgress(final boolean show) {
		// The status and form views are kept opposite: one is visible while the other is gone.
		mVerificationStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
		mVerificationFormView.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	/**
	 * Anchored to the form view and styled with the app typeface and black text.
	 */
	private void showSnackbar(String message) {
		Snackbar snackbar = Snackbar
				.make(findViewById(R.id.verification_form), message, Snackbar.LENGTH_LONG)
				.setAction("Action", null);

		View sbView = snackbar.getView();
		sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
		TextView textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
		textView.setTypeface(MyApplication.tf);
		textView.setTextColor(getResources().getColor(R.color.black));
		snackbar.show();
	}

	@Override
	protected void onDestroy() {
		// Stops the countdowns so they no longer update views of a destroyed screen.
		if (creditTimer != null) {
			creditTimer.cancel();
		}
		if (minuteTimer != null) {
			minuteTimer.cancel();
		}
		// Clears the static field only if it still refers to this activity's view, leaving a newer
		// instance's field alone.
		if (inputCode == findViewById(R.id.input_code)) {
			inputCode = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}
}
