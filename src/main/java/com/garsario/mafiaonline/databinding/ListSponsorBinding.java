/*
 * Holds typed references to the nine required child views of one list_sponsor layout, including a
 * CircleImageView from the hdodenhof circleimageview library. The inflate methods create the tree
 * and delegate to bind. bind looks up each child by id in a fixed order and stops at the first one
 * that is absent; otherwise it passes them all to the private constructor. Every field is final
 * and non-null once an instance exists, and getRoot returns the ConstraintLayout that bind was
 * given.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListSponsorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout sponsorBoardBack;

    @NonNull
    public final ImageView sponsorBoardCup;

    @NonNull
    public final ImageView sponsorBoardFollow;

    /**
     * Typed as the library's circular image view, so the view with id sponsor_board_image must be
     * that class or a subclass for bind to succeed.
     */
    @NonNull
    public final CircleImageView sponsorBoardImage;

    @NonNull
    public final ImageView sponsorBoardImageBack;

    @NonNull
    public final TextView sponsorBoardName;

    @NonNull
    public final TextView sponsorBoardNumber;

    @NonNull
    public final ImageButton sponsorBoardReport;

    @NonNull
    public final ImageView sponsorIsValid;

    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private ListSponsorBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayout sponsorBoardBack,
        @NonNull ImageView sponsorBoardCup,
        @NonNull ImageView sponsorBoardFollow,
        @NonNull CircleImageView sponsorBoardImage,
        @NonNull ImageView sponsorBoardImageBack,
        @NonNull TextView sponsorBoardName,
        @NonNull TextView sponsorBoardNumber,
        @NonNull ImageButton sponsorBoardReport,
        @NonNull ImageView sponsorIsValid
    ) {
        this.rootView = rootView;
        this.sponsorBoardBack = sponsorBoardBack;
        this.sponsorBoardCup = sponsorBoardCup;
        this.sponsorBoardFollow = sponsorBoardFollow;
        this.sponsorBoardImage = sponsorBoardImage;
        this.sponsorBoardImageBack = sponsorBoardImageBack;
        this.sponsorBoardName = sponsorBoardName;
        this.sponsorBoardNumber = sponsorBoardNumber;
        this.sponsorBoardReport = sponsorBoardReport;
        this.sponsorIsValid = sponsorIsValid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Short form that inflates with no parent and no attaching, so the root has no layout params
     * from a container.
     */
    @NonNull
    public static ListSponsorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSponsorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only, and attaching is done below by hand, so
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.list_sponsor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSponsorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name below.
        int id;
        // Each break leaves this block with id set to the view that could not be found, and the
        // shared code after the block builds the error from it. If sponsor_board_cup and
        // sponsor_board_report are both absent, the cup is checked first and is the one named.
        missingId: {
            id = R.id.sponsor_board_back;
            LinearLayout sponsorBoardBack = ViewBindings.findChildViewById(rootView, id);
            if (sponsorBoardBack == null) {
                break missingId;
            }

            id = R.id.sponsor_board_cup;
            ImageView sponsorBoardCup = ViewBindings.findChildViewById(rootView, id);
            if (sponsorBoardCup == null) {
                break missingId;
            }

            id = R.id.sponsor_board_follow;
            ImageView sponsorBoardFollow = ViewBindings.findChildViewById(rootView, id);
            if (sponsorBoardFollow == null) {
                break missingId;
            }

            id = R.id.sponsor_board_image;
            // findChildViewById is generic, so the result is cast to CircleImageView at this
            // assignment. A view with this id of another class throws ClassCastException here
            // instead of taking the missing-view path.
            CircleImageView sponsorBoardImage = ViewBindings.findChildViewById(rootView, id);
            if (sponsorBoardImage == null) {
                break missingId;
            }

            id = R.id.sponsor_board_image_back;
            ImageView sponsorBoardImageBack = ViewBindings.findChildViewById(rootView, id);
            if (sponsorBoardImageBack == null) {
                break missingId;
            }

            id = R.id.sponsor_board_name;
            TextView sponsorBoardName = ViewBindings.findChildViewById(rootView, id);
            if (sponsorBoardName == null) {
                break missingId;
            }

            id = R.id.sponsor_board_number;
            TextView sponsorBoardNumber = ViewBindings.findChildViewById(rootView, id);
            if (sponsorBoardNumber == null) {
                break missingId;
            }

            id = R.id.sponsor_board_report;
            ImageButton sponsorBoardReport = ViewBindings.findChildViewById(rootView, id);
            if (sponsorBoardReport == null) {
                break missingId;
            }

            id = R.id.sponsor_is_valid;
            ImageView sponsorIsValid = ViewBindings.findChildViewById(rootView, id);
            if (sponsorIsValid == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new ListSponsorBinding((ConstraintLayout) rootView, sponsorBoardBack,
                    sponsorBoardCup, sponsorBoardFollow, sponsorBoardImage,
                    sponsorBoardImageBack, sponsorBoardName, sponsorBoardNumber,
                    sponsorBoardReport, sponsorIsValid);
        }
        // Resolves the numeric id to its package-qualified resource name so the exception names
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
