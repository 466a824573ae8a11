/*
 * Holds the label and switch of one setting_row_switch layout, whose root is a RelativeLayout. The
 * inflate methods create the tree and delegate to bind. bind finds row_label and then row_switch,
 * throwing a NullPointerException naming the first one absent.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class SettingRowSwitchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView rowLabel;

    /**
     * An appcompat SwitchCompat, so the view with id row_switch must be that class or a subclass
     * for bind to succeed.
     */
    @NonNull
    public final SwitchCompat rowSwitch;

    private SettingRowSwitchBinding(
        @NonNull RelativeLayout rootView,
        @NonNull TextView rowLabel,
        @NonNull SwitchCompat rowSwitch
    ) {
        this.rootView = rootView;
        this.rowLabel = rowLabel;
        this.rowSwitch = rowSwitch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingRowSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingRowSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so attachToParent true needs a non-null parent for the addView
        // call below.
        View root = inflater.inflate(R.layout.setting_row_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingRowSwitchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name below.
        int id;
        // If row_label is absent the block exits at once and row_switch is never checked, so the
        // message names row_label.
        missingId: {
            id = R.id.row_label;
            TextView rowLabel = ViewBindings.findChildViewById(rootView, id);
            if (rowLabel == null) {
                break missingId;
            }

            id = R.id.row_switch;
            SwitchCompat rowSwitch = ViewBindings.findChildViewById(rootView, id);
            if (rowSwitch == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new SettingRowSwitchBinding((RelativeLayout) rootView, rowLabel, rowSwitch);
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
