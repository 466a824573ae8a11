/*
 * Inflates the tip store layout and hands its WebView and refresh icon to PostedPageFragment,
 * which posts the user's id and token to the support host path named by pagePath.
 */
package com.garsario.mafiaonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsario.mafiaonline.databinding.FragmentTipStoreBinding;

/**
 * Tip store page of the store dialog: the support host's tip store.
 */
public class TipStoreFragment extends PostedPageFragment {

    public TipStoreFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentTipStoreBinding binding = FragmentTipStoreBinding.inflate(inflater, container, false);
        // showPage loads the page, or shows only the refresh icon when offline, and returns the
        // root as this view.
        return showPage(binding.getRoot(), binding.tipStoreWebView, binding.refreshIcon);
    }

    @Override
    protected String pagePath() {
        return "/tip_store/store.php";
    }
}
