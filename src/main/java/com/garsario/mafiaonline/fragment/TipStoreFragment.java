package com.garsario.mafiaonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.databinding.FragmentTipStoreBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Tip store page of the store dialog: the support host's tip store in a WebView, opened by a POST
 * of the user's id and token. Offline, the refresh icon shows instead and a tap on it tries again.
 */
public class TipStoreFragment extends Fragment {
    private FragmentTipStoreBinding binding;

    public TipStoreFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentTipStoreBinding.inflate(inflater, container, false);

        WebSettings settings = binding.tipStoreWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.tipStoreWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.tipStoreWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links stay inside this WebView.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        binding.tipStoreWebView.setWebChromeClient(new WebChromeClient());

        binding.refreshIcon.setOnClickListener(v -> loadPage());

        loadPage();

        return binding.getRoot();
    }

    /**
     * Online, shows the WebView and posts the store page; offline, shows the refresh icon only.
     */
    private void loadPage() {
        if (MyApplication.getInstance().CheckForInternetConnection()) {
            binding.tipStoreWebView.setVisibility(View.VISIBLE);
            binding.refreshIcon.setVisibility(View.GONE);
            postLoadUrl();
        } else {
            binding.tipStoreWebView.setVisibility(View.GONE);
            binding.refreshIcon.setVisibility(View.VISIBLE);
        }
    }

    private void postLoadUrl() {
        try {
            String postData = "userID=" +
                    URLEncoder.encode(MyApplication.getInstance().getPrefManager().getUser().getId(), "UTF-8")
                    + "&" +
                    "token=" +
                    URLEncoder.encode(MyApplication.getInstance().getPrefManager().getKeyUserToken(), "UTF-8");
            binding.tipStoreWebView.postUrl(Config.SUPPORT_HOST + "/tip_store/store.php", postData.getBytes());
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is supported on every Java platform
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
