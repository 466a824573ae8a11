/*
 * Gives typed access to the dialog_alert layout: a RelativeLayout root with yes and no buttons, a
 * short TextView and a JustifiedTextView message. The inflate overloads build the tree, attach it
 * only when asked, and hand the root to bind. bind finds the four children by id in order and
 * throws, naming the first one missing, if any is absent.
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

public final class DialogAlertBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both buttons are separate fields from separate ids. Nothing in the binding links them or
     * sets their text or handlers.
     */
    @NonNull
    public final Button btnNo;

    @NonNull
    public final Button btnYes;

    @NonNull
    public final TextView txtDia;

    @NonNull
    public final JustifiedTextView txtMessage;

    private DialogAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
            @NonNull Button btnYes, @NonNull TextView txtDia,
            @NonNull JustifiedTextView txtMessage) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.txtDia = txtDia;
        this.txtMessage = txtMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree. The caller places getRoot, for example as a dialog's content
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so the root passed to bind is always the
        // layout's top view. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Checks btn_no, btn_yes, txt_dia and txt_message in that order. If both buttons were
        // missing, only btn_no would be reported, since the block is left at the first null.
        missingId: {
            id = R.id.btn_no;
            Button btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            Button btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.txt_dia;
            TextView txtDia = ViewBindings.findChildViewById(rootView, id);
            if (txtDia == null) {
                break missingId;
            }

            id = R.id.txt_message;
            JustifiedTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after the children are found. A
            // different root type fails at this point with ClassCastException.
            return new DialogAlertBinding((RelativeLayout) rootView, btnNo, btnYes, txtDia,
                    txtMessage);
        }
        // The thrown message names the first id that was not found, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
