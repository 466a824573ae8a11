package com.garsario.mafiaonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsario.mafiaonline.databinding.FragmentMissionsBinding;

/**
 * Missions tab of TrophyMissionActivity: the user's missions page from the support host, beside
 * the tip store page.
 */
public class MissionsFragment extends PostedPageFragment {

    public MissionsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentMissionsBinding binding = FragmentMissionsBinding.inflate(inflater, container, false);
        return showPage(binding.getRoot(), binding.missionWebView, binding.missionRefreshIcon);
    }

    @Override
    protected String pagePath() {
        return "/missions/missions.php";
    }
}
