/*
 * Opens the tip store page in an embedded WebView, signing the user in by posting their stored id
 * and token as a form body. Without a connection it hides the web view and shows a refresh icon
 * instead of loading. After a successful start it clears the stored show-help flag.
 */
package com.garsario.mafiaonline.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.databinding.ActivityTipStoreBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TipStoreActivity extends AppCompatActivity {
  ActivityTipStoreBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityTipStoreBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    WebSettings settings = binding.tipStoreWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setMediaPlaybackRequiresUserGesture(false);
    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    binding.tipStoreWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    // Returning true after loading the URL keeps every link inside this WebView instead of handing
    // it to an external browser.
    binding.tipStoreWebView.setWebViewClient(new WebViewClient(){
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
      }
    });
    binding.tipStoreWebView.setWebChromeClient(new WebChromeClient());
    // CheckForInternetConnection decides visibility: with a connection the page is posted,
    // otherwise only the refresh icon is shown.
    boolean isWifiConnected = MyApplication.getInstance().CheckForInternetConnection();
    if (isWifiConnected) {
      binding.tipStoreWebView.setVisibility(View.VISIBLE);
      binding.refreshIcon.setVisibility(View.GONE);
      postLoadUrl();
      MyApplication.getInstance().getPrefManager().setShowHelpFlag(false);

    } else {
      binding.tipStoreWebView.setVisibility(View.GONE);
      binding.refreshIcon.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Builds an application/x-www-form-urlencoded body from the user id and token, each URL-encoded
   * as UTF-8, and posts it to the store page. UTF-8 is a charset every Java platform must support,
   * so the wrapped exception should not occur in practice.
   */
  private void postLoadUrl() {
    try {
      String postData = "userID=" +
          URLEncoder.encode(MyApplication.getInstance().getPrefManager().getUser().getId(), "UTF-8")
          + "&" +
          "token=" +
          URLEncoder.encode(MyApplication.getInstance().getPrefManager().getKeyUserToken(), "UTF-8")
          ;
      binding.tipStoreWebView.postUrl(Config.SUPPORT_HOST + "/tip_store/store.php", postData.getBytes());
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }

}
