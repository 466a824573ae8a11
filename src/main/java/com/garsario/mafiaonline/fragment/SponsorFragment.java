package com.garsario.mafiaonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.EndPoints;

/**
 * Sponsor board of the "cup" tab of LeadersBaseActivity: the sponsor list of WeeklySponsorFragment,
 * read from the sponsor board of all time rather than of the week.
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
        return EndPoints.LEADERS_BOARD_SPONSOR.replace("_ID_", "total");
    }
}
