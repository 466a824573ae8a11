/*
 * Gives typed access to the dialog_add_tip layout: a RelativeLayout root holding a justified text
 * block, a title, an alert label, a button, a number input and an image. inflate creates the view
 * tree, optionally adds it to a parent, and passes it to bind. bind resolves the six children in a
 * fixed order and builds the binding only when all six exist. Otherwise it throws with the
 * resource name of the first missing id.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogAddTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the library's JustifiedTextView, so bind's lookup assigns the found view to that
     * type. A view with this id of another class would fail with ClassCastException.
     */
    @NonNull
    public final JustifiedTextView addTipText;

    @NonNull
    public final TextView addTipsTitle;

    @NonNull
    public final TextView alertAddTips;

    @NonNull
    public final Button btnAddTip;

    @NonNull
    public final EditText inputNumTip;

    @NonNull
    public final ImageView tipsImage;

    private DialogAddTipBinding(@NonNull RelativeLayout rootView,
            @NonNull JustifiedTextView addTipText, @NonNull TextView addTipsTitle,
            @NonNull TextView alertAddTips, @NonNull Button btnAddTip,
            @NonNull EditText inputNumTip, @NonNull ImageView tipsImage) {
        this.rootView = rootView;
        this.addTipText = addTipText;
        this.addTipsTitle = addTipsTitle;
        this.alertAddTips = alertAddTips;
        this.btnAddTip = btnAddTip;
        this.inputNumTip = inputNumTip;
        this.tipsImage = tipsImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the new root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and is added by hand only when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_add_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddTipBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Six lookups, each leaving id set to the view being searched for. If tips_image is the
        // only absent view, the first five succeed and the break leaves id at R.id.tips_image.
        missingId: {
            id = R.id.add_tip_text;
            JustifiedTextView addTipText = ViewBindings.findChildViewById(rootView, id);
            if (addTipText == null) {
                break missingId;
            }

            id = R.id.addTipsTitle;
            TextView addTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (addTipsTitle == null) {
                break missingId;
            }

            id = R.id.alert_add_tips;
            TextView alertAddTips = ViewBindings.findChildViewById(rootView, id);
            if (alertAddTips == null) {
                break missingId;
            }

            id = R.id.btn_add_tip;
            Button btnAddTip = ViewBindings.findChildViewById(rootView, id);
            if (btnAddTip == null) {
                break missingId;
            }

            id = R.id.input_num_tip;
            // The number entry is typed only as an EditText, and nothing here restricts what it
            // accepts.
            EditText inputNumTip = ViewBindings.findChildViewById(rootView, id);
            if (inputNumTip == null) {
                break missingId;
            }

            id = R.id.tips_image;
            ImageView tipsImage = ViewBindings.findChildViewById(rootView, id);
            if (tipsImage == null) {
                break missingId;
            }

            // Reached only after all six views are found, and it casts the root to RelativeLayout
            // to match getRoot's return type.
            return new DialogAddTipBinding((RelativeLayout) rootView, addTipText, addTipsTitle,
                    alertAddTips, btnAddTip, inputNumTip, tipsImage);
        }
        // The message is built from the resource entry name, not the raw integer, so it reads as
        // package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
