/*
 * Holds typed references to the six required child views of one list_viewer layout, whose root is
 * a ConstraintLayout. The inflate methods create the tree and delegate to bind. bind finds each
 * child by id in a fixed order and either passes them all to the private constructor or throws a
 * NullPointerException naming the first view absent. The fields are final, so one instance always
 * refers to the same views.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListViewerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout viewersBack;

    @NonNull
    public final ImageView viewersEspecialType;

    /**
     * A Button, so the view with id viewers_follow must be a Button or a subclass; otherwise the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button viewersFollow;

    @NonNull
    public final TextView viewersLevel;

    @NonNull
    public final ImageView viewersLevelImg;

    @NonNull
    public final TextView viewersName;

    private ListViewerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayout viewersBack,
        @NonNull ImageView viewersEspecialType,
        @NonNull Button viewersFollow,
        @NonNull TextView viewersLevel,
        @NonNull ImageView viewersLevelImg,
        @NonNull TextView viewersName
    ) {
        this.rootView = rootView;
        this.viewersBack = viewersBack;
        this.viewersEspecialType = viewersEspecialType;
        this.viewersFollow = viewersFollow;
        this.viewersLevel = viewersLevel;
        this.viewersLevelImg = viewersLevelImg;
        this.viewersName = viewersName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, and the parent only provides layout params
        // here. attachToParent true with a null parent makes addView below throw.
        View root = inflater.inflate(R.layout.list_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name below.
        int id;
        // Each failed lookup exits this block with id naming the absent view. If viewers_level and
        // viewers_name are both missing, viewers_level comes first in the order and is the one
        // reported.
        missingId: {
            id = R.id.viewers_back;
            LinearLayout viewersBack = ViewBindings.findChildViewById(rootView, id);
            if (viewersBack == null) {
                break missingId;
            }

            id = R.id.viewers_especial_type;
            ImageView viewersEspecialType = ViewBindings.findChildViewById(rootView, id);
            if (viewersEspecialType == null) {
                break missingId;
            }

            id = R.id.viewers_follow;
            // The generic lookup casts to Button at this assignment, so a view with this id of
            // another class fails here rather than at the null check.
            Button viewersFollow = ViewBindings.findChildViewById(rootView, id);
            if (viewersFollow == null) {
                break missingId;
            }

            id = R.id.viewers_level;
            TextView viewersLevel = ViewBindings.findChildViewById(rootView, id);
            if (viewersLevel == null) {
                break missingId;
            }

            id = R.id.viewers_level_img;
            ImageView viewersLevelImg = ViewBindings.findChildViewById(rootView, id);
            if (viewersLevelImg == null) {
                break missingId;
            }

            id = R.id.viewers_name;
            TextView viewersName = ViewBindings.findChildViewById(rootView, id);
            if (viewersName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ListViewerBinding((ConstraintLayout) rootView, viewersBack,
                    viewersEspecialType, viewersFollow, viewersLevel, viewersLevelImg, viewersName);
        }
        // Runs only after a break; getResourceName gives the package-qualified name of the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
