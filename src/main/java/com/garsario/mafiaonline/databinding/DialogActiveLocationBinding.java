/*
 * Gives typed access to the dialog_active_location layout: a RelativeLayout root with a confirm
 * button, a title and two JustifiedTextView text blocks. The inflate overloads create the tree,
 * attaching it only on request, and pass the new root to bind. bind finds the four children by id,
 * in order, and throws naming the first one that is absent.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogActiveLocationBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, which returns it as a RelativeLayout so
     * callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button activeLocationOkBtn;

    @NonNull
    public final TextView activeLocationTitle;

    @NonNull
    public final JustifiedTextView activeLocationTxtAlert;

    @NonNull
    public final JustifiedTextView activeLocationTxtMessage;

    private DialogActiveLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull Button activeLocationOkBtn, @NonNull TextView activeLocationTitle,
            @NonNull JustifiedTextView activeLocationTxtAlert,
            @NonNull JustifiedTextView activeLocationTxtMessage) {
        this.rootView = rootView;
        this.activeLocationOkBtn = activeLocationOkBtn;
        this.activeLocationTitle = activeLocationTitle;
        this.activeLocationTxtAlert = activeLocationTxtAlert;
        this.activeLocationTxtMessage = activeLocationTxtMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActiveLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached tree: with no parent, nothing is attached, and the caller adds
        // getRoot to a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActiveLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView separately keeps the returned root equal to the
        // layout's top view. parent may be null only while attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_active_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActiveLocationBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // The four ids are tried in order, and the block is left early at the first null. For
        // example, with the title missing, id is R.id.activeLocationTitle when control reaches the
        // throw, and the two text blocks are never looked up.
        missingId: {
            id = R.id.active_location_ok_btn;
            Button activeLocationOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (activeLocationOkBtn == null) {
                break missingId;
            }

            id = R.id.activeLocationTitle;
            TextView activeLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (activeLocationTitle == null) {
                break missingId;
            }

            id = R.id.active_location_txt_alert;
            JustifiedTextView activeLocationTxtAlert = ViewBindings.findChildViewById(rootView, id);
            if (activeLocationTxtAlert == null) {
                break missingId;
            }

            id = R.id.active_location_txt_message;
            JustifiedTextView activeLocationTxtMessage = ViewBindings.findChildViewById(rootView, id);
            if (activeLocationTxtMessage == null) {
                break missingId;
            }

            // The cast is safe to reach only when the inflated root is a RelativeLayout. Any other
            // root type fails here with ClassCastException, after the children were found.
            return new DialogActiveLocationBinding((RelativeLayout) rootView, activeLocationOkBtn,
                    activeLocationTitle, activeLocationTxtAlert, activeLocationTxtMessage);
        }
        // This line only runs after a break, so id always names a view that was searched for and
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
