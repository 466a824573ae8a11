package com.garsario.mafiaonline.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.databinding.ActivityBackUpBinding;
import com.garsario.mafiaonline.fragment.PostedPageFragment;
import com.garsario.mafiaonline.model.User;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows the support site in a WebView. Extra "type" tells where it was opened from: 1 from the
 * login screens (there may be no stored user yet), 2 from the settings screen (a logged-in user,
 * whose id and token are posted to the page the way TipStoreActivity does).
 */
public class BackUpActivity extends AppCompatActivity {
  ActivityBackUpBinding binding;

  /**
   * 1 = opened before login, 2 = opened by a logged-in user. Anything else is treated as 1.
   */
  private int type;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityBackUpBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    type = getIntent().getIntExtra("type", 1);

    binding.backupTitle.setTypeface(MyApplication.tf);

    PostedPageFragment.setUpWebView(binding.backupWebView);

    binding.backupBackBtn.setOnClickListener(v -> onBackPressed());
    // The refresh icon is shown only while offline; a tap tries again.
    binding.refreshIcon.setOnClickListener(v -> loadSupportPage());

    loadSupportPage();
  }

  /**
   * Offline: hides the WebView and shows the refresh icon. Online: shows the WebView and loads the
   * support page.
   */
  private void loadSupportPage() {
    if (MyApplication.getInstance().CheckForInternetConnection()) {
      binding.backupWebView.setVisibility(View.VISIBLE);
      binding.refreshIcon.setVisibility(View.GONE);
      User user = MyApplication.getInstance().getPrefManager().getUser();
      if (type == 2 && user != null) {
        postLoadUrl(user.getId());
      } else {
        binding.backupWebView.loadUrl(Config.SUPPORT_HOST);
      }
    } else {
      binding.backupWebView.setVisibility(View.GONE);
      binding.refreshIcon.setVisibility(View.VISIBLE);
    }
  }

  private void postLoadUrl(String userId) {
    String token = MyApplication.getInstance().getPrefManager().getKeyUserToken();
    try {
      String postData = "userID=" + URLEncoder.encode(userId, "UTF-8")
          + "&" +
          "token=" + URLEncoder.encode(token == null ? "" : token, "UTF-8");
      binding.backupWebView.postUrl(Config.SUPPORT_HOST, postData.getBytes());
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is always supported.
      throw new RuntimeException(e);
    }
  }

  @Override
  public void onBackPressed() {
    // Steps back through the support pages first, then leaves the screen.
    if (binding.backupWebView.getVisibility() == View.VISIBLE && binding.backupWebView.canGoBack()) {
      binding.backupWebView.goBack();
    } else {
      super.onBackPressed();
    }
  }
}
