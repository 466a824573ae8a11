package com.garsario.mafiaonline.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A page of the support host in a WebView, opened by a POST of the user's id and token, as
 * TipStoreActivity opens its page. Offline, the refresh icon shows instead and a tap on it tries
 * again.
 */
public abstract class PostedPageFragment extends Fragment {
    private WebView webView;
    private View refreshIcon;

    /**
     * Path of the page on Config.SUPPORT_HOST. Read when posted, so a support host changed by
     * get_initial_data is used.
     */
    protected abstract String pagePath();

    /**
     * Sets up the page's views, loads it, and returns root as the fragment's view.
     */
    protected View showPage(View root, WebView webView, View refreshIcon) {
        this.webView = webView;
        this.refreshIcon = refreshIcon;
        setUpWebView(webView);

        refreshIcon.setOnClickListener(v -> loadPage());

        loadPage();

        return root;
    }

    /**
     * The settings the app's pages need; links stay inside the WebView. BackUpActivity uses them
     * too.
     */
    public static void setUpWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links stay inside this WebView.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Online, shows the WebView and posts the page; offline, shows the refresh icon only.
     */
    private void loadPage() {
        if (MyApplication.getInstance().CheckForInternetConnection()) {
            webView.setVisibility(View.VISIBLE);
            refreshIcon.setVisibility(View.GONE);
            postLoadUrl();
        } else {
            webView.setVisibility(View.GONE);
            refreshIcon.setVisibility(View.VISIBLE);
        }
    }

    private void postLoadUrl() {
        try {
            String postData = "userID=" +
                    URLEncoder.encode(MyApplication.getInstance().getPrefManager().getUser().getId(), "UTF-8")
                    + "&" +
                    "token=" +
                    URLEncoder.encode(MyApplication.getInstance().getPrefManager().getKeyUserToken(), "UTF-8");
            webView.postUrl(Config.SUPPORT_HOST + pagePath(), postData.getBytes());
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is supported on every Java platform
            throw new RuntimeException(e);
        }
    }
}
