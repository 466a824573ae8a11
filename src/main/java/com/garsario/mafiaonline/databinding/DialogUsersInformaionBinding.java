/*
 * Binds the dialog_users_informaion layout to typed fields. Either inflate overload builds the
 * tree and passes its root to bind, which resolves sixteen children by id in a fixed order and
 * hands them, plus the root cast to RelativeLayout, to the private constructor. The profile_header
 * child is wrapped in a HeaderUsersInfoBinding, so its inner views are reached through that object
 * rather than through fields here. Construction is all-or-nothing: either every field is set or
 * bind throws.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garsario.mafiaonline.R;

public final class DialogUsersInformaionBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as a RelativeLayout so getRoot can return that type without a
     * cast at the call site.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button addTipBtn;

    @NonNull
    public final CircularProgressIndicator chartWinAsCivilian;

    @NonNull
    public final CircularProgressIndicator chartWinAsMafia;

    @NonNull
    public final TextView minimumLikeText;

    @NonNull
    public final TextView numGameAsWinner;

    @NonNull
    public final TextView percentWinAsCivilian;

    @NonNull
    public final TextView percentWinAsMafia;

    @NonNull
    public final LinearLayout profileFooter;

    /**
     * A nested binding built from the profile_header view, not the view itself; header views are
     * read through its fields.
     */
    @NonNull
    public final HeaderUsersInfoBinding profileHeader;

    @NonNull
    public final Button reportBtn;

    @NonNull
    public final Button showUserDetailOkBtn;

    /**
     * Typed as a RelativeLayout container, while the text shown inside it is bound separately as
     * upPointText.
     */
    @NonNull
    public final RelativeLayout upPoint;

    @NonNull
    public final TextView upPointText;

    @NonNull
    public final TextView userDetailsCivilian;

    @NonNull
    public final TextView userDetailsMafia;

    @NonNull
    public final LinearLayout winBar;

    /**
     * Private so that instances come only from bind, which guarantees every argument is non-null
     * before this runs.
     */
    private DialogUsersInformaionBinding(@NonNull RelativeLayout rootView, @NonNull Button addTipBtn,
                                         @NonNull CircularProgressIndicator chartWinAsCivilian,
                                         @NonNull CircularProgressIndicator chartWinAsMafia,
                                         @NonNull TextView minimumLikeText,
                                         @NonNull TextView numGameAsWinner,
                                         @NonNull TextView percentWinAsCivilian,
                                         @NonNull TextView percentWinAsMafia,
                                         @NonNull LinearLayout profileFooter,
                                         @NonNull HeaderUsersInfoBinding profileHeader,
                                         @NonNull Button reportBtn,
                                         @NonNull Button showUserDetailOkBtn,
                                         @NonNull RelativeLayout upPoint,
                                         @NonNull TextView upPointText,
                                         @NonNull TextView userDetailsCivilian,
                                         @NonNull TextView userDetailsMafia,
                                         @NonNull LinearLayout winBar) {
        this.rootView = rootView;
        this.addTipBtn = addTipBtn;
        this.chartWinAsCivilian = chartWinAsCivilian;
        this.chartWinAsMafia = chartWinAsMafia;
        this.minimumLikeText = minimumLikeText;
        this.numGameAsWinner = numGameAsWinner;
        this.percentWinAsCivilian = percentWinAsCivilian;
        this.percentWinAsMafia = percentWinAsMafia;
        this.profileFooter = profileFooter;
        this.profileHeader = profileHeader;
        this.reportBtn = reportBtn;
        this.showUserDetailOkBtn = showUserDetailOkBtn;
        this.upPoint = upPoint;
        this.upPointText = upPointText;
        this.userDetailsCivilian = userDetailsCivilian;
        this.userDetailsMafia = userDetailsMafia;
        this.winBar = winBar;
    }

    /**
     * Returns the same object that was bound, with no further lookup; repeated calls give the
     * identical view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent: the result carries no parent layout params and is
     * attached nowhere until the caller adds it.
     */
    @NonNull
    public static DialogUsersInformaionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUsersInformaionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is passed as false on purpose. The inflater still uses parent to create
        // fitting layout params, but it returns the layout's root instead of the parent, which is
        // what bind needs; attaching then happens by hand below.
        View root = inflater.inflate(R.layout.dialog_users_informaion, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise the addView call fails
        // with NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUsersInformaionBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, when control leaves the labeled block early, it
        // still carries the id of the view that failed.
        int id;
        // Each of the sixteen lookups breaks out of this block on null. Falling through to its end
        // never happens: the block ends either in the return or in a break that leads to the
        // exception. Only the first missing view in this order is reported, even if more are
        // absent.
        missingId: {
            id = R.id.add_tip_btn;
            Button addTipBtn = ViewBindings.findChildViewById(rootView, id);
            if (addTipBtn == null) {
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

            id = R.id.minimum_like_text;
            TextView minimumLikeText = ViewBindings.findChildViewById(rootView, id);
            if (minimumLikeText == null) {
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

            id = R.id.profile_footer;
            LinearLayout profileFooter = ViewBindings.findChildViewById(rootView, id);
            if (profileFooter == null) {
                break missingId;
            }

            id = R.id.profile_header;
            // Checked for null as a plain View before HeaderUsersInfoBinding.bind wraps it; the
            // wrapping runs at this point, before the lookups that follow, so it is done even if a
            // later check fails.
            View profileHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileHeader == null) {
                break missingId;
            }
            HeaderUsersInfoBinding binding_profileHeader = HeaderUsersInfoBinding.bind(profileHeader);

            id = R.id.report_btn;
            Button reportBtn = ViewBindings.findChildViewById(rootView, id);
            if (reportBtn == null) {
                break missingId;
            }

            id = R.id.show_user_detail_ok_btn;
            Button showUserDetailOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (showUserDetailOkBtn == null) {
                break missingId;
            }

            id = R.id.up_point;
            RelativeLayout upPoint = ViewBindings.findChildViewById(rootView, id);
            if (upPoint == null) {
                break missingId;
            }

            id = R.id.up_point_text;
            TextView upPointText = ViewBindings.findChildViewById(rootView, id);
            if (upPointText == null) {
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

            id = R.id.win_bar;
            LinearLayout winBar = ViewBindings.findChildViewById(rootView, id);
            if (winBar == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a RelativeLayout; any other
            // type throws ClassCastException here instead of the missing-view exception.
            return new DialogUsersInformaionBinding((RelativeLayout) rootView, addTipBtn,
                    chartWinAsCivilian, chartWinAsMafia, minimumLikeText, numGameAsWinner,
                    percentWinAsCivilian, percentWinAsMafia, profileFooter, binding_profileHeader,
                    reportBtn, showUserDetailOkBtn, upPoint, upPointText, userDetailsCivilian,
                    userDetailsMafia, winBar);
        }
        // Only reached after a break. getResourceName converts the numeric id in id into its
        // resource name for the message; for example, if up_point_text is absent, the twelve
        // lookups before it succeed and the exception names up_point_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
