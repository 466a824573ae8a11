/*
 * Shows the privacy policy in the app font and, on acceptance, opens LoginActivity with "checked"
 * set to true and closes itself. A device with a stored user is redirected to MainActivity
 * instead.
 */
package com.garsario.mafiaonline.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;

public class PrivacyPolicy extends AppCompatActivity {
    private String TAG = "Iran_Mafia";

    Button privacy_btn ;
    Typeface tf;
    TextView privacy_txt , privacy_title ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setContentView(R.layout.activity_privacy_policy);

        // With a stored user this opens MainActivity and finishes, but onCreate does not return,
        // so the views below are still set up before the activity closes.
        if (MyApplication.getInstance().getPrefManager().getUser() != null) {
            Log.i(TAG, "onCreate: " + MyApplication.getInstance().getPrefManager().getUser().getName());
            startActivity(new Intent(PrivacyPolicy.this, MainActivity.class));
            finish();
        }

        // The font file name comes from MyApplication.fonts and is loaded from the assets "font/"
        // folder.
        tf = Typeface.createFromAsset(this.getAssets(), "font/" + MyApplication.fonts);

        privacy_txt = findViewById(R.id.privacy_txt);
        privacy_txt.setTypeface(tf);

        privacy_title = findViewById(R.id.privacy_title);
        privacy_title.setTypeface(tf);

        privacy_btn = findViewById(R.id.privacy_btn);
        privacy_btn.setTypeface(tf);

        // Finishing after the launch removes this screen from the back stack, so Back from login
        // does not return here.
        privacy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PrivacyPolicy.this, LoginActivity.class);
                intent.putExtra("checked", true);
                startActivity(intent);
                finish();
            }
        });

    }
}
