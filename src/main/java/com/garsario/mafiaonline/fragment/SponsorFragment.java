package com.garsario.mafiaonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;

/**
 * Sponsor board of the "cup" tab of LeadersBaseActivity: the sponsor list of WeeklySponsorFragment,
 * read from the cup leader board of the current user.
 */
public class SponsorFragment extends WeeklySponsorFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) v.findViewById(R.id.sponsors_banner)).setText(getResources().getString(R.string.sponsors));
        return v;
    }

    @Override
    protected String boardUrl() {
        return EndPoints.LEADERS_BOARD_CUP.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
    }
}
