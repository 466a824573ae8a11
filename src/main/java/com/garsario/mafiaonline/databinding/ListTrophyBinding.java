/*
 * Holds typed references to one list_trophy layout: the LinearLayout root and six required child
 * views found by id. The inflate methods create the tree and delegate to bind. bind casts the root
 * first, then looks up each child in a fixed order and throws, naming the first one that is
 * absent. backTrophyList is not a separate view but the root itself, so it and getRoot return the
 * same object.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListTrophyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind assigns it from the root rather than from an id lookup.
     */
    @NonNull
    public final LinearLayout backTrophyList;

    @NonNull
    public final ImageView iconOfTrophyList;

    @NonNull
    public final TextView nameOfTrophyList;

    @NonNull
    public final ImageView newTrophy;

    @NonNull
    public final TextView numOfTrophyList;

    @NonNull
    public final ImageView shiningTrophy;

    @NonNull
    public final RelativeLayout trophyImageBack;

    private ListTrophyBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout backTrophyList,
        @NonNull ImageView iconOfTrophyList,
        @NonNull TextView nameOfTrophyList,
        @NonNull ImageView newTrophy,
        @NonNull TextView numOfTrophyList,
        @NonNull ImageView shiningTrophy,
        @NonNull RelativeLayout trophyImageBack
    ) {
        this.rootView = rootView;
        this.backTrophyList = backTrophyList;
        this.iconOfTrophyList = iconOfTrophyList;
        this.nameOfTrophyList = nameOfTrophyList;
        this.newTrophy = newTrophy;
        this.numOfTrophyList = numOfTrophyList;
        this.shiningTrophy = shiningTrophy;
        this.trophyImageBack = trophyImageBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListTrophyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListTrophyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so with attachToParent true the parent must be
        // non-null or the addView call below throws.
        View root = inflater.inflate(R.layout.list_trophy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListTrophyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name below.
        int id;
        // A missing child breaks out with id naming it. For example, if new_trophy is absent,
        // execution leaves the block there, and numOfTrophyList and the views after it are never
        // looked up.
        missingId: {
            // The root is taken by cast, not looked up, because the lookups below search the
            // root's children. A root that is not a LinearLayout throws ClassCastException here,
            // before any child is checked.
            LinearLayout backTrophyList = (LinearLayout) rootView;

            id = R.id.iconOfTrophyList;
            ImageView iconOfTrophyList = ViewBindings.findChildViewById(rootView, id);
            if (iconOfTrophyList == null) {
                break missingId;
            }

            id = R.id.nameOfTrophyList;
            TextView nameOfTrophyList = ViewBindings.findChildViewById(rootView, id);
            if (nameOfTrophyList == null) {
                break missingId;
            }

            id = R.id.new_trophy;
            ImageView newTrophy = ViewBindings.findChildViewById(rootView, id);
            if (newTrophy == null) {
                break missingId;
            }

            id = R.id.numOfTrophyList;
            TextView numOfTrophyList = ViewBindings.findChildViewById(rootView, id);
            if (numOfTrophyList == null) {
                break missingId;
            }

            id = R.id.shining_trophy;
            ImageView shiningTrophy = ViewBindings.findChildViewById(rootView, id);
            if (shiningTrophy == null) {
                break missingId;
            }

            id = R.id.trophy_image_back;
            RelativeLayout trophyImageBack = ViewBindings.findChildViewById(rootView, id);
            if (trophyImageBack == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as backTrophyList.
            return new ListTrophyBinding((LinearLayout) rootView, backTrophyList, iconOfTrophyList,
                    nameOfTrophyList, newTrophy, numOfTrophyList, shiningTrophy, trophyImageBack);
        }
        // Reached only after a break; the numeric id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
