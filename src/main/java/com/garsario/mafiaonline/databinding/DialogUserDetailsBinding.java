/*
 * Binds the dialog_user_details layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up fourteen child views by id and passes them, with the root cast to
 * RelativeLayout, to the private constructor. The profile_header child is not stored as a view but
 * wrapped in a HeaderUserBinding. All references are final and set once, so a returned instance
 * always has every field filled; a required id absent from the tree makes bind throw instead of
 * returning a partial object.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garsario.mafiaonline.R;

public final class DialogUserDetailsBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is the same view that was passed to bind,
     * narrowed to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView calculateLevelOfUser;

    @NonNull
    public final CircularProgressIndicator chartWinAsCivilian;

    @NonNull
    public final CircularProgressIndicator chartWinAsMafia;

    @NonNull
    public final TextView levelRawTxt;

    @NonNull
    public final TextView nextLevel;

    @NonNull
    public final TextView numGameAsWinner;

    @NonNull
    public final TextView percentWinAsCivilian;

    @NonNull
    public final TextView percentWinAsMafia;

    /**
     * Holds a nested binding rather than a view; the views inside the profile_header subtree are
     * reached through its own fields.
     */
    @NonNull
    public final HeaderUserBinding profileHeader;

    @NonNull
    public final TextView remainPercentNextLevel;

    @NonNull
    public final TextView userDetailsCivilian;

    @NonNull
    public final TextView userDetailsMafia;

    @NonNull
    public final ProgressBar userDetailsProgress;

    @NonNull
    public final LinearLayout winBar;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so none of these
     * fields is ever left null.
     */
    private DialogUserDetailsBinding(@NonNull RelativeLayout rootView,
                                     @NonNull TextView calculateLevelOfUser,
                                     @NonNull CircularProgressIndicator chartWinAsCivilian,
                                     @NonNull CircularProgressIndicator chartWinAsMafia,
                                     @NonNull TextView levelRawTxt, @NonNull TextView nextLevel,
                                     @NonNull TextView numGameAsWinner,
                                     @NonNull TextView percentWinAsCivilian,
                                     @NonNull TextView percentWinAsMafia,
                                     @NonNull HeaderUserBinding profileHeader,
                                     @NonNull TextView remainPercentNextLevel,
                                     @NonNull TextView userDetailsCivilian,
                                     @NonNull TextView userDetailsMafia,
                                     @NonNull ProgressBar userDetailsProgress,
                                     @NonNull LinearLayout winBar) {
        this.rootView = rootView;
        this.calculateLevelOfUser = calculateLevelOfUser;
        this.chartWinAsCivilian = chartWinAsCivilian;
        this.chartWinAsMafia = chartWinAsMafia;
        this.levelRawTxt = levelRawTxt;
        this.nextLevel = nextLevel;
        this.numGameAsWinner = numGameAsWinner;
        this.percentWinAsCivilian = percentWinAsCivilian;
        this.percentWinAsMafia = percentWinAsMafia;
        this.profileHeader = profileHeader;
        this.remainPercentNextLevel = remainPercentNextLevel;
        this.userDetailsCivilian = userDetailsCivilian;
        this.userDetailsMafia = userDetailsMafia;
        this.userDetailsProgress = userDetailsProgress;
        this.winBar = winBar;
    }

    /**
     * Returns the stored root, which is the view a caller adds to a window or container when the
     * binding came from the single-argument inflate.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must place it.
     */
    @NonNull
    public static DialogUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it build layout
        // params suited to that parent, and because attaching is done below, bind receives the
        // layout's own root rather than the parent that inflate would return if it attached.
        View root = inflater.inflate(R.layout.dialog_user_details, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserDetailsBinding bind(@NonNull View rootView) {
        // Always holds the id currently being checked, so after a break it names the view that was
        // not found.
        int id;
        // Any failed lookup breaks out of this block, and the return inside it is reached only
        // when all fourteen views exist. Views are checked in the order written, so if several are
        // missing, only the first in this order is reported.
        missingId: {
            id = R.id.calculateLevelOfUser;
            TextView calculateLevelOfUser = ViewBindings.findChildViewById(rootView, id);
            if (calculateLevelOfUser == null) {
                break missingId;
            }

            id = R.id.chart_win_as_civilian;
            CircularProgressIndicator chartWinAsCivilian = ViewBindings.findChildViewById(rootView, id);
            if (chartWinAsCivilian == null) {
                break missingId;
            }

            id = R.id.chart_win_as_mafia;
            CircularProgressIndicator chartWinAsMafia = ViewBindings.findChildViewById(rootView, id);
            if (chartWinAsMafia == null) {
                break missingId;
            }

            id = R.id.level_raw_txt;
            TextView levelRawTxt = ViewBindings.findChildViewById(rootView, id);
            if (levelRawTxt == null) {
                break missingId;
            }

            id = R.id.next_level;
            TextView nextLevel = ViewBindings.findChildViewById(rootView, id);
            if (nextLevel == null) {
                break missingId;
            }

            id = R.id.num_game_as_winner;
            TextView numGameAsWinner = ViewBindings.findChildViewById(rootView, id);
            if (numGameAsWinner == null) {
                break missingId;
            }

            id = R.id.percent_win_as_civilian;
            TextView percentWinAsCivilian = ViewBindings.findChildViewById(rootView, id);
            if (percentWinAsCivilian == null) {
                break missingId;
            }

            id = R.id.percent_win_as_mafia;
            TextView percentWinAsMafia = ViewBindings.findChildViewById(rootView, id);
            if (percentWinAsMafia == null) {
                break missingId;
            }

            id = R.id.profile_header;
            // Fetched as a plain View because it is wrapped by HeaderUserBinding.bind right after
            // the null check; that wrapping runs before the remaining lookups, so it happens even
            // when a later id turns out to be missing.
            View profileHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileHeader == null) {
                break missingId;
            }
            HeaderUserBinding binding_profileHeader = HeaderUserBinding.bind(profileHeader);

            id = R.id.remain_percent_next_level;
            TextView remainPercentNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (remainPercentNextLevel == null) {
                break missingId;
            }

            id = R.id.user_details_civilian;
            TextView userDetailsCivilian = ViewBindings.findChildViewById(rootView, id);
            if (userDetailsCivilian == null) {
                break missingId;
            }

            id = R.id.user_details_mafia;
            TextView userDetailsMafia = ViewBindings.findChildViewById(rootView, id);
            if (userDetailsMafia == null) {
                break missingId;
            }

            id = R.id.user_details_progress;
            ProgressBar userDetailsProgress = ViewBindings.findChildViewById(rootView, id);
            if (userDetailsProgress == null) {
                break missingId;
            }

            id = R.id.win_bar;
            LinearLayout winBar = ViewBindings.findChildViewById(rootView, id);
            if (winBar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; a root of another type fails
            // here with ClassCastException, not with the missing-view error below.
            return new DialogUserDetailsBinding((RelativeLayout) rootView, calculateLevelOfUser,
                    chartWinAsCivilian, chartWinAsMafia, levelRawTxt, nextLevel, numGameAsWinner,
                    percentWinAsCivilian, percentWinAsMafia, binding_profileHeader,
                    remainPercentNextLevel, userDetailsCivilian, userDetailsMafia,
                    userDetailsProgress, winBar);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name so the message says which view is absent; for example, a layout lacking win_bar
        // passes the first thirteen checks and then fails here naming win_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
