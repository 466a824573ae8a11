/*
 * Gives typed access to nine views of the activity_verification_password layout: a password field
 * inside a TextInputLayout, a submit button, text links and labels, a scroll form and a status
 * layout. Views are inflated into a parent the caller must supply, and the binding is then made
 * against that parent, so getRoot returns the caller's container. bind resolves the ids one after
 * another and throws on the first one it cannot find, so a binding exists only when every field is
 * filled.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.garsario.mafiaonline.R;

public final class ActivityVerificationPasswordBinding implements ViewBinding {
    /**
     * Declared as View because it is whatever view bind was given. After inflate, that view is the
     * parent rather than a view from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView addPassword;

    @NonNull
    public final Button btnVerificationPassword;

    @NonNull
    public final TextView forgetPassword;

    @NonNull
    public final TextInputLayout inputLayoutVerificationPassword;

    @NonNull
    public final EditText inputPassword;

    @NonNull
    public final TextView needSupport;

    @NonNull
    public final ScrollView verificationPasswordForm;

    @NonNull
    public final TextView verificationPasswordMessage;

    @NonNull
    public final LinearLayout verificationPasswordStatus;

    /**
     * Performs no checks of its own. It is private so that instances come only from bind, after
     * every lookup has succeeded.
     */
    private ActivityVerificationPasswordBinding(@NonNull View rootView,
            @NonNull TextView addPassword, @NonNull Button btnVerificationPassword,
            @NonNull TextView forgetPassword,
            @NonNull TextInputLayout inputLayoutVerificationPassword,
            @NonNull EditText inputPassword, @NonNull TextView needSupport,
            @NonNull ScrollView verificationPasswordForm,
            @NonNull TextView verificationPasswordMessage,
            @NonNull LinearLayout verificationPasswordStatus) {
        this.rootView = rootView;
        this.addPassword = addPassword;
        this.btnVerificationPassword = btnVerificationPassword;
        this.forgetPassword = forgetPassword;
        this.inputLayoutVerificationPassword = inputLayoutVerificationPassword;
        this.inputPassword = inputPassword;
        this.needSupport = needSupport;
        this.verificationPasswordForm = verificationPasswordForm;
        this.verificationPasswordMessage = verificationPasswordMessage;
        this.verificationPasswordStatus = verificationPasswordStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerificationPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Annotations do not stop a null at run time, so this check reports it immediately with
        // the message parent, before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Adds the inflated views directly to parent, with no separate root returned to keep.
        // Binding from parent is what lets the lookups below find them.
        inflater.inflate(R.layout.activity_verification_password, parent);
        return bind(parent);
    }

    @NonNull
    public static ActivityVerificationPasswordBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Lookups run in field order, from add_password to verification_password_status. When two
        // are missing, id still holds the earlier one at the break, so fixing one reported view
        // can expose the next on the following run.
        missingId: {
            id = R.id.add_password;
            TextView addPassword = ViewBindings.findChildViewById(rootView, id);
            if (addPassword == null) {
                break missingId;
            }

            id = R.id.btn_verification_password;
            Button btnVerificationPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnVerificationPassword == null) {
                break missingId;
            }

            id = R.id.forget_password;
            TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgetPassword == null) {
                break missingId;
            }

            id = R.id.input_layout_verification_password;
            // Only the ids are checked here, not the layout structure, so this TextInputLayout and
            // inputPassword are matched independently.
            TextInputLayout inputLayoutVerificationPassword = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutVerificationPassword == null) {
                break missingId;
            }

            id = R.id.input_password;
            EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
            if (inputPassword == null) {
                break missingId;
            }

            id = R.id.need_support;
            TextView needSupport = ViewBindings.findChildViewById(rootView, id);
            if (needSupport == null) {
                break missingId;
            }

            id = R.id.verification_password_form;
            ScrollView verificationPasswordForm = ViewBindings.findChildViewById(rootView, id);
            if (verificationPasswordForm == null) {
                break missingId;
            }

            id = R.id.verification_password_message;
            TextView verificationPasswordMessage = ViewBindings.findChildViewById(rootView, id);
            if (verificationPasswordMessage == null) {
                break missingId;
            }

            id = R.id.verification_password_status;
            LinearLayout verificationPasswordStatus = ViewBindings.findChildViewById(rootView, id);
            if (verificationPasswordStatus == null) {
                break missingId;
            }

            // Only reachable once all nine views are non-null, which is what lets every field be
            // declared @NonNull.
            return new ActivityVerificationPasswordBinding(rootView, addPassword,
                    btnVerificationPassword, forgetPassword, inputLayoutVerificationPassword,
                    inputPassword, needSupport, verificationPasswordForm, verificationPasswordMessage,
                    verificationPasswordStatus);
        }
        // The lookup turns the numeric id held by id into a readable package:type/entry name, such
        // as one ending in id/forget_password, before the exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
