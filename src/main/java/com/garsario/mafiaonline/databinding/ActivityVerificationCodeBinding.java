/*
 * Gives typed access to twelve views of the activity_verification_code layout, among them an input
 * field, a button, several text labels, a scroll form and a status layout. Its one inflate
 * overload adds the layout's views straight into a required parent and then binds against that
 * parent, so the caller's container becomes the root. bind checks every id in a fixed order and
 * only builds the binding once all twelve are found. Otherwise it throws on the first absent one
 * and never returns a partly filled binding.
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

public final class ActivityVerificationCodeBinding implements ViewBinding {
    /**
     * Typed as a plain View rather than a layout class, because it holds whatever view was passed
     * to bind. When the binding comes from inflate, that view is the parent, not a view created
     * from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView addNumber;

    @NonNull
    public final Button btnVerification;

    @NonNull
    public final EditText inputCode;

    @NonNull
    public final TextInputLayout inputLayoutVerificationCode;

    @NonNull
    public final TextView modifyPhoneNumber;

    @NonNull
    public final TextView needSupport;

    @NonNull
    public final TextView receiveCode;

    @NonNull
    public final TextView timeCreditCode;

    @NonNull
    public final TextView timeCreditCodeText;

    @NonNull
    public final ScrollView verificationForm;

    @NonNull
    public final TextView verificationMessage;

    @NonNull
    public final LinearLayout verificationStatus;

    /**
     * Stores the views exactly as given and checks nothing. Being private, it can only be reached
     * through bind, which has already verified each one.
     */
    private ActivityVerificationCodeBinding(@NonNull View rootView, @NonNull TextView addNumber,
            @NonNull Button btnVerification, @NonNull EditText inputCode,
            @NonNull TextInputLayout inputLayoutVerificationCode,
            @NonNull TextView modifyPhoneNumber, @NonNull TextView needSupport,
            @NonNull TextView receiveCode, @NonNull TextView timeCreditCode,
            @NonNull TextView timeCreditCodeText, @NonNull ScrollView verificationForm,
            @NonNull TextView verificationMessage, @NonNull LinearLayout verificationStatus) {
        this.rootView = rootView;
        this.addNumber = addNumber;
        this.btnVerification = btnVerification;
        this.inputCode = inputCode;
        this.inputLayoutVerificationCode = inputLayoutVerificationCode;
        this.modifyPhoneNumber = modifyPhoneNumber;
        this.needSupport = needSupport;
        this.receiveCode = receiveCode;
        this.timeCreditCode = timeCreditCode;
        this.timeCreditCodeText = timeCreditCodeText;
        this.verificationForm = verificationForm;
        this.verificationMessage = verificationMessage;
        this.verificationStatus = verificationStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so this guard makes a null parent
        // fail here with the message parent instead of somewhere inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent and returns parent, and the
        // search below starts from parent. The views therefore have to be descendants of the
        // container the caller supplied.
        inflater.inflate(R.layout.activity_verification_code, parent);
        return bind(parent);
    }

    @NonNull
    public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // The twelve lookups stop at the first failure. For example, if add_number and input_code
        // were both absent, the break happens at add_number, so only that id is reported and
        // input_code is never looked up.
        missingId: {
            id = R.id.add_number;
            TextView addNumber = ViewBindings.findChildViewById(rootView, id);
            if (addNumber == null) {
                break missingId;
            }

            id = R.id.btn_verification;
            Button btnVerification = ViewBindings.findChildViewById(rootView, id);
            if (btnVerification == null) {
                break missingId;
            }

            id = R.id.input_code;
            EditText inputCode = ViewBindings.findChildViewById(rootView, id);
            if (inputCode == null) {
                break missingId;
            }

            id = R.id.input_layout_verification_code;
            // The text field and its TextInputLayout are found separately by their own ids, and
            // nothing here checks that one is nested in the other.
            TextInputLayout inputLayoutVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutVerificationCode == null) {
                break missingId;
            }

            id = R.id.modify_phone_number;
            TextView modifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (modifyPhoneNumber == null) {
                break missingId;
            }

            id = R.id.need_support;
            TextView needSupport = ViewBindings.findChildViewById(rootView, id);
            if (needSupport == null) {
                break missingId;
            }

            id = R.id.receive_code;
            TextView receiveCode = ViewBindings.findChildViewById(rootView, id);
            if (receiveCode == null) {
                break missingId;
            }

            id = R.id.time_credit_code;
            TextView timeCreditCode = ViewBindings.findChildViewById(rootView, id);
            if (timeCreditCode == null) {
                break missingId;
            }

            id = R.id.time_credit_code_text;
            TextView timeCreditCodeText = ViewBindings.findChildViewById(rootView, id);
            if (timeCreditCodeText == null) {
                break missingId;
            }

            id = R.id.verification_form;
            ScrollView verificationForm = ViewBindings.findChildViewById(rootView, id);
            if (verificationForm == null) {
                break missingId;
            }

            id = R.id.verification_message;
            TextView verificationMessage = ViewBindings.findChildViewById(rootView, id);
            if (verificationMessage == null) {
                break missingId;
            }

            id = R.id.verification_status;
            LinearLayout verificationStatus = ViewBindings.findChildViewById(rootView, id);
            if (verificationStatus == null) {
                break missingId;
            }

            // Reached only when all twelve lookups return a view. rootView is passed without a
            // cast, since the field is a plain View.
            return new ActivityVerificationCodeBinding(rootView, addNumber, btnVerification,
                    inputCode, inputLayoutVerificationCode, modifyPhoneNumber, needSupport,
                    receiveCode, timeCreditCode, timeCreditCodeText, verificationForm,
                    verificationMessage, verificationStatus);
        }
        // The failure is reported as a NullPointerException whose message uses the
        // package:type/entry name, for example one ending in id/need_support when that view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
