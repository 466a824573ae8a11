/*
 * Inflates or wraps the dialog_room_informaition layout and exposes its RelativeLayout root, one
 * ScrollView and thirteen text views as final fields. Creation runs from inflate to bind to the
 * private constructor. bind checks the fourteen child IDs in a fixed order and returns a binding
 * only when every one resolves. Otherwise it throws, naming the first absent ID. Callers then fill
 * or toggle the views through the public fields.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

/**
 * Every field is final and set once, so a binding keeps pointing at the same view objects for its
 * whole life. getRoot always hands back the root view given at construction.
 */
public final class DialogRoomInformaitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView roomInfoCivilianCoin;

  @NonNull
  public final TextView roomInfoClassifier;

  @NonNull
  public final TextView roomInfoDayTime;

  @NonNull
  public final TextView roomInfoEnterCoin;

  @NonNull
  public final TextView roomInfoIndependentCoin;

  @NonNull
  public final TextView roomInfoLevel;

  @NonNull
  public final TextView roomInfoMafiaCoin;

  @NonNull
  public final TextView roomInfoNumPeople;

  @NonNull
  public final TextView roomInfoNumVoice;

  @NonNull
  public final TextView roomInfoRoles;

  /**
   * This is the only child that is not a TextView. If the layout declares another class under this
   * ID, the assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ScrollView roomInfoScrolLayout;

  @NonNull
  public final TextView roomInfoShowRoles;

  @NonNull
  public final TextView roomInfoUpLevel;

  @NonNull
  public final TextView txtDia;

  /**
   * The parameter order matches the lookup order in bind. Because thirteen parameters share the
   * TextView type, swapping two arguments would still compile but would wire each field to the
   * wrong view.
   */
  private DialogRoomInformaitionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView roomInfoCivilianCoin, @NonNull TextView roomInfoClassifier,
      @NonNull TextView roomInfoDayTime, @NonNull TextView roomInfoEnterCoin,
      @NonNull TextView roomInfoIndependentCoin, @NonNull TextView roomInfoLevel,
      @NonNull TextView roomInfoMafiaCoin, @NonNull TextView roomInfoNumPeople,
      @NonNull TextView roomInfoNumVoice, @NonNull TextView roomInfoRoles,
      @NonNull ScrollView roomInfoScrolLayout, @NonNull TextView roomInfoShowRoles,
      @NonNull TextView roomInfoUpLevel, @NonNull TextView txtDia) {
    this.rootView = rootView;
    this.roomInfoCivilianCoin = roomInfoCivilianCoin;
    this.roomInfoClassifier = roomInfoClassifier;
    this.roomInfoDayTime = roomInfoDayTime;
    this.roomInfoEnterCoin = roomInfoEnterCoin;
    this.roomInfoIndependentCoin = roomInfoIndependentCoin;
    this.roomInfoLevel = roomInfoLevel;
    this.roomInfoMafiaCoin = roomInfoMafiaCoin;
    this.roomInfoNumPeople = roomInfoNumPeople;
    this.roomInfoNumVoice = roomInfoNumVoice;
    this.roomInfoRoles = roomInfoRoles;
    this.roomInfoScrolLayout = roomInfoScrolLayout;
    this.roomInfoShowRoles = roomInfoShowRoles;
    this.roomInfoUpLevel = roomInfoUpLevel;
    this.txtDia = txtDia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInformaitionBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attach, so the result is a detached view tree ready to
    // be used as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomInformaitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when asked. This way bind always
    // runs on the same freshly inflated root, whichever way it was attached.
    View root = inflater.inflate(R.layout.dialog_room_informaition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInformaitionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID and is reported below.
    int id;
    // Checks run top to bottom, and id is overwritten before each lookup. If room_info_level and
    // txt_dia are both absent, id still holds room_info_level when the block breaks, so that is
    // the only name reported.
    missingId: {
      id = R.id.room_info_civilian_coin;
      TextView roomInfoCivilianCoin = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoCivilianCoin == null) {
        break missingId;
      }

      id = R.id.room_info_classifier;
      TextView roomInfoClassifier = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoClassifier == null) {
        break missingId;
      }

      id = R.id.room_info_day_time;
      TextView roomInfoDayTime = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoDayTime == null) {
        break missingId;
      }

      id = R.id.room_info_enter_coin;
      TextView roomInfoEnterCoin = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoEnterCoin == null) {
        break missingId;
      }

      id = R.id.room_info_independent_coin;
      TextView roomInfoIndependentCoin = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoIndependentCoin == null) {
        break missingId;
      }

      id = R.id.room_info_level;
      TextView roomInfoLevel = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoLevel == null) {
        break missingId;
      }

      id = R.id.room_info_mafia_coin;
      TextView roomInfoMafiaCoin = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoMafiaCoin == null) {
        break missingId;
      }

      id = R.id.room_info_num_people;
      TextView roomInfoNumPeople = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoNumPeople == null) {
        break missingId;
      }

      id = R.id.room_info_num_voice;
      TextView roomInfoNumVoice = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoNumVoice == null) {
        break missingId;
      }

      id = R.id.room_info_roles;
      TextView roomInfoRoles = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoRoles == null) {
        break missingId;
      }

      id = R.id.room_info_scrol_layout;
      // findChildViewById is generic, so the cast to ScrollView happens at this assignment, and a
      // wrong view class fails right here.
      ScrollView roomInfoScrolLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoScrolLayout == null) {
        break missingId;
      }

      id = R.id.room_info_show_roles;
      TextView roomInfoShowRoles = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoShowRoles == null) {
        break missingId;
      }

      id = R.id.room_info_up_level;
      TextView roomInfoUpLevel = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoUpLevel == null) {
        break missingId;
      }

      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups returned non-null. The @NonNull
      // promises on the fields therefore hold for every binding created.
      return new DialogRoomInformaitionBinding((RelativeLayout) rootView, roomInfoCivilianCoin,
          roomInfoClassifier, roomInfoDayTime, roomInfoEnterCoin, roomInfoIndependentCoin,
          roomInfoLevel, roomInfoMafiaCoin, roomInfoNumPeople, roomInfoNumVoice, roomInfoRoles,
          roomInfoScrolLayout, roomInfoShowRoles, roomInfoUpLevel, txtDia);
    }
    // The id left over from the block is the failing lookup's ID. It is always a declared
    // resource, so converting it to a name succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
