/*
 * Holds typed references to the six required child views of one list_select_roles layout, so
 * callers reach them without repeated id lookups. Both inflate methods build the view tree and
 * pass it to bind, which can also be called on its own for a tree inflated elsewhere. bind finds
 * each child in a fixed order and hands them all to the private constructor. The references are
 * final, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListSelectRolesBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast from the view given to bind and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox selectRolesCheckBox;

    @NonNull
    public final ImageView selectRolesImage;

    @NonNull
    public final LinearLayout selectRolesListBack;

    @NonNull
    public final LinearLayout selectRolesLockLayout;

    @NonNull
    public final TextView selectRolesLockText;

    @NonNull
    public final TextView selectRolesName;

    /**
     * Private so that instances only come from bind, which has already found every argument before
     * the constructor stores it.
     */
    private ListSelectRolesBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull CheckBox selectRolesCheckBox,
        @NonNull ImageView selectRolesImage,
        @NonNull LinearLayout selectRolesListBack,
        @NonNull LinearLayout selectRolesLockLayout,
        @NonNull TextView selectRolesLockText,
        @NonNull TextView selectRolesName
    ) {
        this.rootView = rootView;
        this.selectRolesCheckBox = selectRolesCheckBox;
        this.selectRolesImage = selectRolesImage;
        this.selectRolesListBack = selectRolesListBack;
        this.selectRolesLockLayout = selectRolesLockLayout;
        this.selectRolesLockText = selectRolesLockText;
        this.selectRolesName = selectRolesName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; use the
     * three-argument form when the row is meant for a ViewGroup.
     */
    @NonNull
    public static ListSelectRolesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSelectRolesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches, and a given parent only supplies layout params for the
        // root. Attaching happens below with addView, so passing attachToParent true with a null
        // parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.list_select_roles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSelectRolesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name below.
        int id;
        // A failed lookup breaks out of this block with id still naming the absent view, and
        // reaching the return means all six were found. Lookups run in a fixed order, so when
        // select_roles_image and select_roles_name are both absent, only select_roles_image is
        // reported.
        missingId: {
            id = R.id.select_roles_check_box;
            CheckBox selectRolesCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesCheckBox == null) {
                break missingId;
            }

            id = R.id.select_roles_image;
            ImageView selectRolesImage = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesImage == null) {
                break missingId;
            }

            id = R.id.select_roles_list_back;
            LinearLayout selectRolesListBack = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesListBack == null) {
                break missingId;
            }

            id = R.id.select_roles_lock_layout;
            LinearLayout selectRolesLockLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesLockLayout == null) {
                break missingId;
            }

            id = R.id.select_roles_lock_text;
            TextView selectRolesLockText = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesLockText == null) {
                break missingId;
            }

            id = R.id.select_roles_name;
            TextView selectRolesName = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the tree is not a ConstraintLayout.
            return new ListSelectRolesBinding((ConstraintLayout) rootView, selectRolesCheckBox,
                    selectRolesImage, selectRolesListBack, selectRolesLockLayout,
                    selectRolesLockText, selectRolesName);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
