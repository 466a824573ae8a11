/*
 * Holds typed references to the three required child views of one list_user_info layout, whose
 * root is a LinearLayout. The inflate methods create the tree and delegate to bind. bind looks up
 * iconOfAbility, nameOfAbility and numberOfAbility in that order and throws a NullPointerException
 * naming the first one absent.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconOfAbility;

    @NonNull
    public final TextView nameOfAbility;

    @NonNull
    public final TextView numberOfAbility;

    /**
     * Private; instances only come from bind after all three lookups succeed.
     */
    private ListUserInfoBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView iconOfAbility,
        @NonNull TextView nameOfAbility,
        @NonNull TextView numberOfAbility
    ) {
        this.rootView = rootView;
        this.iconOfAbility = iconOfAbility;
        this.nameOfAbility = nameOfAbility;
        this.numberOfAbility = numberOfAbility;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and with attachToParent true it must be
        // non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.list_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListUserInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name below.
        int id;
        // A failed lookup breaks out with id naming that view. If nameOfAbility is absent,
        // numberOfAbility is never checked and the message names nameOfAbility.
        missingId: {
            id = R.id.iconOfAbility;
            ImageView iconOfAbility = ViewBindings.findChildViewById(rootView, id);
            if (iconOfAbility == null) {
                break missingId;
            }

            id = R.id.nameOfAbility;
            TextView nameOfAbility = ViewBindings.findChildViewById(rootView, id);
            if (nameOfAbility == null) {
                break missingId;
            }

            id = R.id.numberOfAbility;
            TextView numberOfAbility = ViewBindings.findChildViewById(rootView, id);
            if (numberOfAbility == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ListUserInfoBinding((LinearLayout) rootView, iconOfAbility, nameOfAbility,
                    numberOfAbility);
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
