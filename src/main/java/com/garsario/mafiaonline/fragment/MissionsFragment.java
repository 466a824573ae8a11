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
import com.garsario.mafiaonline.databinding.FragmentMissionsBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Missions tab of TrophyMissionActivity: the user's missions page from the support host in a
 * WebView, opened like the tip store by a POST of the user's id and token. Offline, the refresh
 * icon shows instead and a tap on it tries again.
 */
public class MissionsFragment extends Fragment {
    private FragmentMissionsBinding binding;

    /**
     * Missions page beside the tip store page (SUPPORT_HOST/tip_store/store.php). Read when posted,
     * so a support host changed by get_initial_data is used.
     */
    private static final String MISSIONS_PATH = "/missions/missions.php";

    public MissionsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentMissionsBinding.inflate(inflater, container, false);

        WebSettings settings = binding.missionWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.missionWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.missionWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links stay inside this WebView.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        binding.missionWebView.setWebChromeClient(new WebChromeClient());

        binding.missionRefreshIcon.setOnClickListener(v -> loadPage());

        loadPage();

        return binding.getRoot();
    }

    /**
     * Online, shows the WebView and posts the missions page; offline, shows the refresh icon only.
     */
    private void loadPage() {
        if (MyApplication.getInstance().CheckForInternetConnection()) {
            binding.missionWebView.setVisibility(View.VISIBLE);
            binding.missionRefreshIcon.setVisibility(View.GONE);
            postLoadUrl();
        } else {
            binding.missionWebView.setVisibility(View.GONE);
            binding.missionRefreshIcon.setVisibility(View.VISIBLE);
        }
    }

    private void postLoadUrl() {
        try {
            String postData = "userID=" +
                    URLEncoder.encode(MyApplication.getInstance().getPrefManager().getUser().getId(), "UTF-8")
                    + "&" +
                    "token=" +
                    URLEncoder.encode(MyApplication.getInstance().getPrefManager().getKeyUserToken(), "UTF-8");
            binding.missionWebView.postUrl(Config.SUPPORT_HOST + MISSIONS_PATH, postData.getBytes());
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
