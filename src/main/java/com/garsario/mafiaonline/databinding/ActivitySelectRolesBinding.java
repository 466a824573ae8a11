/*
 * Wraps the views of the activity_select_roles layout in typed, non-null fields so callers reach
 * each control without calling findViewById themselves. Callers either call inflate, which builds
 * the view tree and then calls bind, or call bind directly on an existing tree. bind looks up each
 * required child by id in a fixed order and passes them all to the private constructor. The first
 * id it cannot find ends the lookup with a NullPointerException, so a binding object only exists
 * when every view is present.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

/**
 * View binding for <b>R.layout.activity_select_roles</b>
 */
@SuppressWarnings("unused")
public final class ActivitySelectRolesBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object bind casts to ConstraintLayout, so callers pass
     * it to setContentView or add it to a parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button dialogSelectRolesOk;

    /**
     * Not a separate child: bind fills it with the root view itself, so this field and getRoot()
     * return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout mainSelectRolesLayout;

    @NonNull
    public final RadioButton radioText;

    @NonNull
    public final RadioButton radioVoice;

    @NonNull
    public final LinearLayout roomTypeLockLayout;

    @NonNull
    public final RadioGroup roomTypeRadioGroup;

    @NonNull
    public final TextView selectRolesAlert;

    @NonNull
    public final TextView selectRolesBannerText;

    @NonNull
    public final TextView selectRolesCivilian;

    @NonNull
    public final EditText selectRolesEnterBanner;

    @NonNull
    public final RecyclerView selectRolesListCivil;

    @NonNull
    public final RecyclerView selectRolesListMafia;

    @NonNull
    public final TextView selectRolesLockText;

    @NonNull
    public final TextView selectRolesMafia;

    @NonNull
    public final TextView selectRolesRoomType;

    @NonNull
    public final LinearLayout selectScenarioLayout;

    @NonNull
    public final Spinner selectScenarioSpinner;

    @NonNull
    public final TextView selectScenarioText;

    @NonNull
    public final LinearLayout showRolesLayout;

    @NonNull
    public final Switch showRolesSwitch;

    @NonNull
    public final TextView showRolesText;

    /**
     * Private, so instances come only from bind (directly or through inflate), which supplies
     * every argument only after checking it is non-null.
     */
    private ActivitySelectRolesBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button dialogSelectRolesOk,
            @NonNull ConstraintLayout mainSelectRolesLayout, @NonNull RadioButton radioText,
            @NonNull RadioButton radioVoice, @NonNull LinearLayout roomTypeLockLayout,
            @NonNull RadioGroup roomTypeRadioGroup, @NonNull TextView selectRolesAlert,
            @NonNull TextView selectRolesBannerText, @NonNull TextView selectRolesCivilian,
            @NonNull EditText selectRolesEnterBanner, @NonNull RecyclerView selectRolesListCivil,
            @NonNull RecyclerView selectRolesListMafia, @NonNull TextView selectRolesLockText,
            @NonNull TextView selectRolesMafia, @NonNull TextView selectRolesRoomType,
            @NonNull LinearLayout selectScenarioLayout, @NonNull Spinner selectScenarioSpinner,
            @NonNull TextView selectScenarioText, @NonNull LinearLayout showRolesLayout,
            @NonNull Switch showRolesSwitch, @NonNull TextView showRolesText) {
        this.rootView = rootView;
        this.dialogSelectRolesOk = dialogSelectRolesOk;
        this.mainSelectRolesLayout = mainSelectRolesLayout;
        this.radioText = radioText;
        this.radioVoice = radioVoice;
        this.roomTypeLockLayout = roomTypeLockLayout;
        this.roomTypeRadioGroup = roomTypeRadioGroup;
        this.selectRolesAlert = selectRolesAlert;
        this.selectRolesBannerText = selectRolesBannerText;
        this.selectRolesCivilian = selectRolesCivilian;
        this.selectRolesEnterBanner = selectRolesEnterBanner;
        this.selectRolesListCivil = selectRolesListCivil;
        this.selectRolesListMafia = selectRolesListMafia;
        this.selectRolesLockText = selectRolesLockText;
        this.selectRolesMafia = selectRolesMafia;
        this.selectRolesRoomType = selectRolesRoomType;
        this.selectScenarioLayout = selectScenarioLayout;
        this.selectScenarioSpinner = selectScenarioSpinner;
        this.selectScenarioText = selectScenarioText;
        this.showRolesLayout = showRolesLayout;
        this.showRolesSwitch = showRolesSwitch;
        this.showRolesText = showRolesText;
    }

    /**
     * Satisfies ViewBinding; it does no lookup, it just hands back the root that bind stored.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; this form suits
     * an activity that passes getRoot() to setContentView.
     */
    @NonNull
    public static ActivitySelectRolesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivitySelectRolesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than parent, which
        // bind needs for its ConstraintLayout cast; parent still supplies layout params, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_select_roles, parent, false);
        // The root is added to parent only after inflating, and before the views are looked up, so
        // bind sees the same tree whether or not it is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be the root of this layout, a ConstraintLayout whose descendants carry
     * every id checked below; it returns a new binding object on each call.
     */
    @NonNull
    public static ActivitySelectRolesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets any failed lookup jump straight to the single throw after it,
        // leaving id set to the identifier that was not found.
        missingId: {
            // id is assigned before each lookup so that, on failure, the exception message can
            // name the exact missing view.
            id = R.id.dialog_select_roles_ok;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when no child has this id; the null is never stored, only used to break out.
            Button dialogSelectRolesOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectRolesOk == null) {
                break missingId;
            }

            // This cast is unchecked against the layout, so a root of another type fails here with
            // ClassCastException rather than with the missing-id message.
            ConstraintLayout mainSelectRolesLayout = (ConstraintLayout) rootView;

            id = R.id.radio_text;
            RadioButton radioText = ViewBindings.findChildViewById(rootView, id);
            if (radioText == null) {
                break missingId;
            }

            id = R.id.radio_voice;
            RadioButton radioVoice = ViewBindings.findChildViewById(rootView, id);
            if (radioVoice == null) {
                break missingId;
            }

            id = R.id.room_type_lock_layout;
            LinearLayout roomTypeLockLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeLockLayout == null) {
                break missingId;
            }

            id = R.id.room_type_radio_group;
            RadioGroup roomTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeRadioGroup == null) {
                break missingId;
            }

            id = R.id.select_roles_alert;
            TextView selectRolesAlert = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesAlert == null) {
                break missingId;
            }

            id = R.id.select_roles_banner_text;
            TextView selectRolesBannerText = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesBannerText == null) {
                break missingId;
            }

            id = R.id.select_roles_civilian;
            TextView selectRolesCivilian = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesCivilian == null) {
                break missingId;
            }

            id = R.id.select_roles_enter_banner;
            EditText selectRolesEnterBanner = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesEnterBanner == null) {
                break missingId;
            }

            id = R.id.select_roles_list_civil;
            RecyclerView selectRolesListCivil = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesListCivil == null) {
                break missingId;
            }

            id = R.id.select_roles_list_mafia;
            RecyclerView selectRolesListMafia = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesListMafia == null) {
                break missingId;
            }

            id = R.id.select_roles_lock_text;
            TextView selectRolesLockText = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesLockText == null) {
                break missingId;
            }

            id = R.id.select_roles_mafia;
            TextView selectRolesMafia = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesMafia == null) {
                break missingId;
            }

            id = R.id.select_roles_room_type;
            TextView selectRolesRoomType = ViewBindings.findChildViewById(rootView, id);
            if (selectRolesRoomType == null) {
                break missingId;
            }

            id = R.id.select_scenario_layout;
            LinearLayout selectScenarioLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectScenarioLayout == null) {
                break missingId;
            }

            id = R.id.select_scenario_spinner;
            Spinner selectScenarioSpinner = ViewBindings.findChildViewById(rootView, id);
            if (selectScenarioSpinner == null) {
                break missingId;
            }

            id = R.id.select_scenario_text;
            TextView selectScenarioText = ViewBindings.findChildViewById(rootView, id);
            if (selectScenarioText == null) {
                break missingId;
            }

            id = R.id.show_roles_layout;
            LinearLayout showRolesLayout = ViewBindings.findChildViewById(rootView, id);
            if (showRolesLayout == null) {
                break missingId;
            }

            id = R.id.show_roles_switch;
            Switch showRolesSwitch = ViewBindings.findChildViewById(rootView, id);
            if (showRolesSwitch == null) {
                break missingId;
            }

            // Last of the required lookups; reaching the return below means every id in the chain
            // matched a view.
            id = R.id.show_roles_text;
            TextView showRolesText = ViewBindings.findChildViewById(rootView, id);
            if (showRolesText == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which is alphabetical by
            // field name rather than lookup order, so reordering either side must keep them
            // matched. rootView is cast again for the stored root.
            return new ActivitySelectRolesBinding((ConstraintLayout) rootView, dialogSelectRolesOk,
                    mainSelectRolesLayout, radioText, radioVoice, roomTypeLockLayout,
                    roomTypeRadioGroup, selectRolesAlert, selectRolesBannerText, selectRolesCivilian,
                    selectRolesEnterBanner, selectRolesListCivil, selectRolesListMafia,
                    selectRolesLockText, selectRolesMafia, selectRolesRoomType, selectScenarioLayout,
                    selectScenarioSpinner, selectScenarioText, showRolesLayout, showRolesSwitch,
                    showRolesText);
        }
        // Reached only through a break. For example, if dialog_select_roles_ok and radio_text are
        // found but radio_voice is not, id still holds R.id.radio_voice. The message then ends
        // with its full resource name in package:id/radio_voice form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
