/*
 * Runs the launch screen: it records screen metrics for later sizing, scales the artwork, starts
 * the logo animation and checks the install before any navigation. A background thread waits five
 * seconds and then either opens the main screen for a stored user or slides the login panel into
 * view. The enter button opens the privacy policy screen as a new task. If the install check
 * finishes the activity first, the thread's isFinishing test keeps it from opening anything.
 */
package com.garsario.mafiaonline.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;

import java.util.Base64;

public class SplashScreen extends AppCompatActivity {

    private FrameLayout frameLayout;
    private Button enter_btn;
    ImageView back ;
    ImageView hat ;
    ImageView logo ;
    ImageView board ;
    ImageView lamp ;
    Animation animation ;
    private static final String TAG = "IranMafia";

    /**
     * Limits used by checkClonner: a files path holding more than two dots, or containing this
     * three-digit marker, finishes the activity.
     */
    private static int APP_PACKAGE_DOT_COUNT = 2;
    private static char DOT = '.';
    private static String DUAL_APP_ID_999 = "999";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            getWindow().setNavigationBarColor(getResources().getColor(R.color.red_navigation));


        back = (ImageView) findViewById(R.id.firstImageView);
        frameLayout = (FrameLayout) findViewById(R.id.fragment_login);

        // The login panel starts 1000 px below its layout position and is later moved up by
        // exactly 1000 px, so it comes to rest where the layout puts it.
        frameLayout.setTranslationY(1000);
        enter_btn = (Button) findViewById(R.id.enter_register_btn);
        back = (ImageView) findViewById(R.id.firstImageView);
        hat = (ImageView) findViewById(R.id.splash_hat);
        logo = (ImageView) findViewById(R.id.logoImage);
        board = (ImageView) findViewById(R.id.board_object);
        lamp = (ImageView) findViewById(R.id.splash_lamp);

        enter_btn.setTypeface(MyApplication.tf);

        // Fills the shared MyApplication.displayMetrics, which setIconsSize below and the sizing
        // code of other screens such as ReputationActivity read, so this call must come before
        // them.
        SplashScreen.this.getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);


        enter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashScreen.this, PrivacyPolicy.class) ;
                intent.putExtra("login", 0) ;
                // Clearing the task keeps the splash out of the back stack once the privacy policy
                // screen opens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK) ;
                (SplashScreen.this).startActivity(intent);
                (SplashScreen.this).finish();
            }
        });

        // The delay runs off the main thread so the splash stays responsive; the decision sits in
        // finally so it still runs if the sleep is interrupted.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    super.run();
                    sleep(5000);
                } catch (Exception e) {

                } finally {
                    if (isFinishing()) {
                        // A splash closed by the package check or left by the user opens nothing.
                    } else if (MyApplication.getInstance().getPrefManager().getUser() != null) {
                        Log.i(TAG, "onCreate: " + MyApplication.getInstance().getPrefManager().getUser().getName());
                        startActivity(new Intent(SplashScreen.this, MainActivity.class));
                        finish();
                    } else {
                        frameLayout.animate().translationYBy(-1000).setDuration(3000);
                    }

                }
            }

        };

        thread.start();
        setIconsSize();
        setAnimation();
        // The install check runs after the thread is started; it finishes within the five-second
        // delay, so the isFinishing test in the thread sees its result.
        checkClonner();

    }

    /**
     * Closes the splash when the install looks altered: the app files path contains the marker,
     * the path has too many dots, or the package name differs from an expected name built from a
     * stored string. The dot test has no return, so the package comparison still runs afterwards.
     * Any exception during the checks is logged and leaves the activity open.
     */
    private void checkClonner() {
        try {
            String path = getFilesDir().getAbsolutePath();
            if(path.contains(DUAL_APP_ID_999)){
                finish();
                return;
            }
            int dotcount = getDotCount(path);
            if (dotcount > APP_PACKAGE_DOT_COUNT) {
                finish();
            }
            // java.util.Base64 exists only from API 26, so older devices compare against a name
            // assembled by stripping marker characters from a literal instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String defaultAppPackageName = (new String(Base64.getDecoder()
                        .decode(
                                "Y29tLmdyZWVuZGV2ZWxvcGVy@a@cy5tYWZpYW9ubGluZQ==".replace("@a@", "")
                        )));

                if(!getPackageName().equals(defaultAppPackageName)){
                    finish();
                }
            } else {
                String valid_package_name =
                        "c*o*m.g#r@a@nde#v*e#l*o*p#ers.m#afi#a#onl*ine"
                                .replace("*", "")
                                .replace("#", "")
                                .replace("@a@", "ee");

                if(!getPackageName().equals(valid_package_name)){
                    finish();
                }
            }

        } catch (Exception e) {
            Log.i(TAG, "checkClonner: exception : " + e.getMessage());
        }
    }

    /**
     * Counts dots but stops scanning once the count passes APP_PACKAGE_DOT_COUNT, so the result is
     * at most 3; a path with five dots returns 3, which is still enough for the greater-than test
     * in checkClonner.
     */
    private int getDotCount(String input) {
        int count = 0;
        for (int i = 0; i < input.length() && count <= APP_PACKAGE_DOT_COUNT; i++) {
            if (input.charAt(i) == DOT) {
                count++;
            }
        }
        return count;
    }


    private void setAnimation() {

        animation = AnimationUtils.loadAnimation(SplashScreen.this ,R.anim.liva_following_animation);
        logo.setAnimation(animation);

    }

    /**
     * Scales the hat, logo and lamp from their dimension resources against a 1080 by 2160
     * reference screen. For example, a 300 px hat height on a 1920 px tall screen gives 300 * 1920
     * / 2160 = 266 px, and its bottom margin 1920 * 30 / 2160 = 26 px after integer division.
     */
    private void setIconsSize() {
        int height = MyApplication.displayMetrics.heightPixels;
        int width = MyApplication.displayMetrics.widthPixels;

        ConstraintLayout.LayoutParams hat_params = (ConstraintLayout.LayoutParams) hat.getLayoutParams();
        float hatHeightThisDevice = getResources().getDimension(R.dimen.main_hat_height);
        hat_params.height = (int) (hatHeightThisDevice * height / 2160);
        hat_params.setMargins( 0 , 0, 0 ,height * 30 / 2160);
        hat.setLayoutParams(hat_params);

            ConstraintLayout.LayoutParams logo_params = (ConstraintLayout.LayoutParams) logo.getLayoutParams();
            float logoWidthThisDevice = getResources().getDimension(R.dimen.logo_iran_mafia_width);
            logo_params.width = (int) (logoWidthThisDevice * width / 1080);
            logo_params.setMargins( 0 , 0, 0 ,height * 100 / 2160);

            logo.setLayoutParams(logo_params);

        ConstraintLayout.LayoutParams lamp_params = (ConstraintLayout.LayoutParams) lamp.getLayoutParams();

        float lampHeightThisDevice = getResources().getDimension(R.dimen.splash_lamp_height);
        lamp_params.height = (int) (lampHeightThisDevice * height / 2160);

        float lampWidthThisDevice = getResources().getDimension(R.dimen.splash_lamp_width);
        lamp_params.width = (int) (lampWidthThisDevice * width / 1080);

        lamp.setLayoutParams(lamp_params);

        Log.i(TAG, "setIconsSize: height:" + String.valueOf(height));
        Log.i(TAG, "setIconsSize: width :" + String.valueOf(width));



    }
}
