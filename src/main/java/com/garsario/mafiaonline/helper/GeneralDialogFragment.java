package com.garsario.mafiaonline.helper;
import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputLayout;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.RoomActivity;
import com.garsario.mafiaonline.activity.VoiceRoomActivity;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralDialogFragment extends BaseDialogFragment<GeneralDialogFragment.OnDialogFragmentClickListener> {


    /**
     * fragment_code tells the host which dialog action produced the callback. The wheel prize uses
     * 40.
     */
    public interface OnDialogFragmentClickListener {

        void onOkClicked(GeneralDialogFragment dialog, String userText, int fragment_code);

        void onCancelClicked(GeneralDialogFragment dialog, String userText, int fragment_code);
    }

    /**
     * Static so the countdown keeps running and stays cancellable across dialog instances.
     */
    public static CountDownTimer roulette_timer;

    //==============================================================================================
    // check chance wheel --------------------------------------------------------------------------
    private void checkChanceWheel(final ImageView chance_wheel, final Button rotate_btn, final TextView rotate_times){
        // Without a connection this returns before the button is locked, so the button stays
        // usable.
        if(!MyApplication.getInstance().CheckForInternetConnection())return;
        // The button is locked before the request so repeated taps cannot send several spin
        // requests. The error listener and the error branch unlock it again.
        rotate_btn.setClickable(false); rotate_btn.setEnabled(false); rotate_btn.setText(getResources().getString(R.string.wait));
        // The "_ID_" placeholder in the endpoint is replaced by the current user's id.
        String endPointUrl = EndPoints.CHECK_CHANCE_WHEEL.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest rouletteReq = new StringRequest(Request.Method.POST, endPointUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(MyApplication.show_logs)Log.e("Iran_Mafia", "check roulette response: " + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // On a server-reported error, the current spin count is shown and the
                            // button is unlocked again.
                            if (obj.getBoolean("error")) {
                                rotate_times.setText(String.valueOf(MainActivity.num_wheel) + "X");
                                rotate_btn.setText(getResources().getString(R.string.rotate_now));
                                rotate_btn.setClickable(true); rotate_btn.setEnabled(true);
                            }
                            else {
                                int result = obj.getInt("result"); // 1 => rotate wheel
                                // Only result 1 spins the wheel.
                                if(result == 1){
                                    final int wheel_degree = obj.getInt("degree");
                                    final String wheel_item_id = obj.getString("item_id");
                                    final String wheel_item_desc = obj.getString("item_desc");

                                    // rotate wheel -------------------------------------------------
                                    RotateAnimation rotateAnim = new RotateAnimation(0, wheel_degree,
                                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                                    rotateAnim.setDuration(7000);
                                    // Keeps the wheel at its final angle after the animation.
                                    // Without it, the wheel would snap back to 0.
                                    rotateAnim.setFillAfter(true);
                                    rotateAnim.setInterpolator(new DecelerateInterpolator());
                                    rotateAnim.setAnimationListener(new Animation.AnimationListener(){
                                        public void onAnimationStart(Animation animation){
                                            playSound(55);
                                            Log.i("Iran_Mafia","onAnimationStart: anim started");
                                        }
                                        public void onAnimationEnd (Animation animation){
                                            // send to server
                                            setWheelGift(wheel_item_id, wheel_item_desc);

                                            // set number of times to rotate
                                            if(MainActivity.num_wheel > 0){
                                                MainActivity.num_wheel--;
                                                rotate_times.setText(String.valueOf(MainActivity.num_wheel) + "X");
                                                rotate_btn.setClickable(true); rotate_btn.setEnabled(true);
                                                rotate_btn.setText(getResources().getString(R.string.rotate_now));
                                            }

                                            // set timer
                                            if(MainActivity.num_wheel == 0){
                                                rotate_times.setText(String.valueOf(MainActivity.num_wheel) + "X");
                                                // roulette_timer is static and outlives this dialog,
                                                // so any running countdown is cancelled before it is
                                                // replaced. Otherwise two timers would write to the
                                                // button.
                                                if(MainActivity.roulette_timer_is_running && (roulette_timer  != null ))roulette_timer.cancel();
                                                MainActivity.roulette_timer_is_running = true;
                                                rotate_btn.setClickable(false); rotate_btn.setEnabled(false);
                                                // 86,400,000 ms is one day, which still fits in an
                                                // int.
                                                int day = 24*60*60000;
                                                roulette_timer = new CountDownTimer(day, 1000) {
                                                    public void onTick(long millisUntilFinished) {
                                                        int second, minute, hour;
                                                        // Splits the remaining time into h:m:s. For
                                                        // 3,725,000 ms: 3725 seconds, 62 minutes, 1 hour,
                                                        // then 2 minutes and 5 seconds, shown as "1:2:05".
                                                        // Only seconds are zero-padded.
                                                        second = (int) ((millisUntilFinished / 1000));
                                                        minute = second/60;
                                                        hour = minute/60;
                                                        minute = minute-(hour*60);
                                                        second = (int) ((millisUntilFinished / 1000))-(hour*3600)-(minute*60);
                                                        if(second < 10){
                                                            rotate_btn.setText(String.valueOf(hour) + ":" +
                                                                    String.valueOf(minute)+":0" + String.valueOf(second));
                                                        }else {
                                                            rotate_btn.setText(String.valueOf(hour) + ":" +
                                                                    String.valueOf(minute)+":" + String.valueOf(second));
                                                        }
                                                    }
                                                    public void onFinish() {}
                                                }.start();
                                            }

                                        }
                                        public void onAnimationRepeat (Animation animation){
                                        }
                                    });
                                    chance_wheel.startAnimation(rotateAnim);

                                }
                            }
                        } catch (JSONException e) {
                            Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        rotate_btn.setClickable(true); rotate_btn.setEnabled(true);
                        rotate_btn.setText(getResources().getString(R.string.rotate_now));
                        Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                    }
                }
        )
        {
            @SuppressWarnings("ConstantConditions")
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                // The installed version code is sent with the token.
                params.put("version_code", String.valueOf(getCodeVersion()));
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(rouletteReq, 0);
    }
    private int getCodeVersion() {
        // Falls back to Config.APP_VERSION, cast to int, if the package lookup fails.
        int v=(int)Config.APP_VERSION;
        try {
            PackageManager manager = getActivity().getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getApplicationContext().getPackageName(), 0);
            v = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }
    // set wheel reward in server ------------------------------------------------------------------
    private void setWheelGift(final String item_id, final String item_desc){
        String endPointUrl = EndPoints.SET_WHEEL_GIFT.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST, endPointUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(MyApplication.show_logs)Log.e("Iran_Mafia", "set Wheel Gift response: " + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The listener is only called when the server reports no error.
                            // Network and parse failures are only logged.
                            if (!obj.getBoolean("error")) {
                                // The text is "item_id,item_desc" with code 40. The id comes
                                // first, so a receiver can split at the first comma even when the
                                // description contains commas.
                                getActivityInstance().onOkClicked(GeneralDialogFragment.this, item_id+","+item_desc, 40);
                            }
                        } catch (JSONException e) {
                            Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                    }
                }
        )
        {
            @SuppressWarnings("ConstantConditions")
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("item_id", item_id);
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }
    /**
     * Maps a wheel angle to a sector label. Sectors are centred on multiples of sectorSize, so
     * sector i covers [(2i+1)*half, (2i+3)*half). With granularity 8, sectorSize is 45 and half is
     * 22.5, so sector 0 is [22.5, 67.5) and sector 1 is [67.5, 112.5). An angle matching no range,
     * such as 10, returns null.
     */
    private String getSector(int degree, float granularity, String[] sectors) {
        String sector = null;
        float sectorSize = 360f / granularity;
        float wheelRotation = sectorSize / 2f;
        int i = 0;
        do {
            if (degree >= (2 * i + 1) * wheelRotation && degree < (2 * i + 3) * wheelRotation) {
                sector = sectors[i];
            }
            i++;
        } while (sector == null && i < sectors.length);
        return sector;
    }
    @SuppressLint("CheckResult")
    private void loadImage(ImageView imageView, Object imageUrl, @DrawableRes int placeholder) {
        // The placeholder is also shown when loading fails. Images are cached on disk in both
        // original and transformed form.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }
    private String getUserRoleNameById(int roleId, boolean algorithm){
        switch (roleId) {
            case 14:
                // Role 14 reads as boss unless algorithm is true and a god was selected in either
                // the text or the voice room. Then it reads as god.
                return ((!algorithm || RoomActivity.god_selected_id == -1) && (!algorithm || VoiceRoomActivity.god_selected_id == -1))?
                        getResources().getString(R.string.mafia_boss):getResources().getString(R.string.mafia_god);
            case 114:
                return getResources().getString(R.string.mafia_god);
            case 50:
                return getResources().getString(R.string.mason);
            case 52:
                return getResources().getString(R.string.mayor);
            case 54:
                return getResources().getString(R.string.hunter);
            case 1:
                return getResources().getString(R.string.mafia);
            case 16:
                return getResources().getString(R.string.mafia_killer);
            case 12:
                return getResources().getString(R.string.sniper);
            case 18:
                return getResources().getString(R.string.hacker);
            case 20:
                return getResources().getString(R.string.genius);
            case 22:
                return getResources().getString(R.string.gunman);
            case 24:
                return getResources().getString(R.string.traitor);
            case 26:
                return getResources().getString(R.string.mafia_joker);
            case 28:
                return getResources().getString(R.string.mafia_wizard);
            case 30:
                return getResources().getString(R.string.mafia_doctor);
            case 32:
                return getResources().getString(R.string.mafia_thief);
            case 34:
                return getResources().getString(R.string.mafia_spy);
            case 36:
                return getResources().getString(R.string.mafia_dynamite);
            case 38:
                return getResources().getString(R.string.mafia_poison);
            case 2:
                return getResources().getString(R.string.civilian);
            case 3:
                return getResources().getString(R.string.police);
            case 4:
                return getResources().getString(R.string.doctor);
            case 5:
                // Role 5 follows the same rule with guard_selected_id: armored by default, guard
                // once a guard is selected in either room.
                return ((!algorithm || RoomActivity.guard_selected_id == -1) && (!algorithm || VoiceRoomActivity.guard_selected_id == -1))?
                        getResources().getString(R.string.armored):getResources().getString(R.string.guard);
            case 105:
                return getResources().getString(R.string.guard);

            case 56:
                return getResources().getString(R.string.investigator);
            case 58:
                return getResources().getString(R.string.interrogator);
            case 60:
                return getResources().getString(R.string.constantine);
            case 62:
                return getResources().getString(R.string.kane);
            case 64:
                return getResources().getString(R.string.nostradamus);
            case 66:
                return getResources().getString(R.string.slaughter);
            case 68:
                return getResources().getString(R.string.suspect);

            case 90:
                return getResources().getString(R.string.zodiac);
            case 92:
                return getResources().getString(R.string.jack_sparrow);
            case 94:
                return getResources().getString(R.string.professor);

            // Unknown role ids yield an empty string rather than null.
            default:
                return "";
        }
    }
    /**
     * English counterpart of getUserRoleNameById. The ids and the algorithm conditions must stay
     * in step with it.
     */
    private String getUserRoleNameEnById(int roleId, boolean algorithm){
        switch (roleId) {
            case 14:
                return ((!algorithm || RoomActivity.god_selected_id == -1) && (!algorithm || VoiceRoomActivity.god_selected_id == -1))?
                        "MafiaBoss":"MafiaGod";
            case 114:
                return "MafiaGod";
            case 50:
                return "Mason";
            case 52:
                return "Mayor";
            case 54:
                return "Hunter";
            case 1:
                return "Mafia";
            case 16:
                return "MafiaKiller";
            case 12:
                return "Sniper";
            case 18:
                return "Hacker";
            case 20:
                return "Genius";
            case 22:
                return "Gunman";
            case 24:
                return "Traitor";
            case 26:
                return "MafiaJoker";
            case 28:
                return "MafiaWizard";
            case 30:
                return "MafiaDoctor";
            case 32:
                return "MafiaThief";
            case 34:
                return "MafiaSpy";
            case 36:
                return "MafiaDynamite";
            case 38:
                return "MafiaPoison";
            case 2:
                return "Civilian";
            case 3:
                return "Police";
            case 4:
                return "Doctor";
            case 5:
                return ((!algorithm || RoomActivity.guard_selected_id == -1) && (!algorithm || VoiceRoomActivity.guard_selected_id == -1))?
                        "Armored":"Guard";
            case 105:
                return "Guard";

            case 56:
                return "Investigator";
            case 58:
                return "Interrogator";
            case 60:
                return "Constantine";
            case 62:
                return "Kane";
            case 64:
                return "Nostradamus";
            case 66:
                return "Slaughter";
            case 68:
                return "Suspect";

            case 90:
                return "Zodiac";
            case 92:
                return "JackSparrow";
            case 94:
                return "Professor";

            // Unknown role ids yield an empty string here as well.
            default:
                return "";
        }
    }

    //==============================================================================================
    // process string -----------------------------------------------------------------------------
    private static boolean isValidPhone(String phone){
        // TextUtils.isEmpty also covers null, so substring is never called on an empty or null
        // value.
        if(!TextUtils.isEmpty(phone)) {
            // A valid phone starts with "0" and has exactly 11 characters.
            if (!phone.substring(0, 1).equals("0"))return false;
            else return (phone.length() == 11);
        }
        return false;
    }
    private String formatRating(int rating){
        // Negative values put the sign after the digits: 5 gives "+5", -5 gives "5-", 0 gives "0".
        if(rating > 0)return "+"+rating;
        else if(rating < 0)return String.valueOf(Math.abs(rating))+"-";
        else return "0";
    }

    private boolean validatePhone(String phone, TextInputLayout textInputLayout, Button button) {
        // phone must not be null. isEmpty is tested first, so substring(0,1) only runs on a
        // non-empty string.
        if(phone.isEmpty() || !phone.substring(0,1).equals("0") || phone.length()!=11){
            textInputLayout.setError(getString(R.string.phone_is_not_true));
            // An invalid number dims the button and makes it unclickable until a later valid call
            // restores it.
            button.setClickable(false); button.setAlpha(0.7f);
            return false;
        } else {
            button.setClickable(true); button.setAlpha(1f);
            // Clears the error and the space it reserved, not just its text.
            textInputLayout.setErrorEnabled(false);
        }
        return true;
    }
}
