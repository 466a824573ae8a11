/*
 * Gives typed access to the dialog_alert_on_button layout: a RelativeLayout root with one OK
 * button, a JustifiedTextView body and a TextView title. inflate creates the views, attaches them
 * only on request, and passes the root to bind. bind requires all three children and throws on the
 * first one it cannot find, so a returned binding always has every field set.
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

public final class DialogAlertOnButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The layout's only button, bound like the other fields by its id alone.
     */
    @NonNull
    public final Button dialogAlertOk;

    @NonNull
    public final JustifiedTextView dialogAlertText;

    @NonNull
    public final TextView dialogAlertTitle;

    private DialogAlertOnButtonBinding(@NonNull RelativeLayout rootView,
            @NonNull Button dialogAlertOk, @NonNull JustifiedTextView dialogAlertText,
            @NonNull TextView dialogAlertTitle) {
        this.rootView = rootView;
        this.dialogAlertOk = dialogAlertOk;
        this.dialogAlertText = dialogAlertText;
        this.dialogAlertTitle = dialogAlertTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertOnButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns a binding whose root is not yet in any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertOnButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and is added by hand only when attachToParent is
        // true. That path calls addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_alert_on_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertOnButtonBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Looks up the button, then the body text, then the title. If the body is absent, the
        // break leaves id at R.id.dialog_alert_text and the title is never checked.
        missingId: {
            id = R.id.dialog_alert_ok;
            Button dialogAlertOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogAlertOk == null) {
                break missingId;
            }

            id = R.id.dialog_alert_text;
            JustifiedTextView dialogAlertText = ViewBindings.findChildViewById(rootView, id);
            if (dialogAlertText == null) {
                break missingId;
            }

            id = R.id.dialog_alert_title;
            TextView dialogAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogAlertTitle == null) {
                break missingId;
            }

            // Runs only when all three lookups succeed. The root cast requires the inflated top
            // view to be a RelativeLayout.
            return new DialogAlertOnButtonBinding((RelativeLayout) rootView, dialogAlertOk,
                    dialogAlertText, dialogAlertTitle);
        }
        // Reached solely through a break, so the resource name describes the view whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
