/*
 * Wraps the footer_roles layout, whose root is a LinearLayout holding TextView and
 * JustifiedTextView children, and gives callers typed references to those children. Both inflate
 * overloads end in bind. bind resolves nineteen child views by resource ID in a fixed order and
 * passes them, with the root, to the private constructor, so every public field is set once and is
 * never null. If a child is missing, binding stops with a NullPointerException naming the first ID
 * that failed, and no partial binding is returned.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class FooterRolesBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns it, and it is the view the
   * three-argument inflate adds to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as JustifiedTextView, so the view carrying guid_calculate_level must be
   * that class or a subclass. Otherwise the generic lookup in bind fails with a ClassCastException
   * at the assignment. The same holds for every field and its declared type.
   */
  @NonNull
  public final JustifiedTextView guidCalculateLevel;

  @NonNull
  public final TextView guidCipUser;

  @NonNull
  public final TextView guidCipUserText;

  @NonNull
  public final TextView guidEspecialUser;

  @NonNull
  public final TextView guidEspecialUserText;

  @NonNull
  public final JustifiedTextView guidGameRules1;

  @NonNull
  public final JustifiedTextView guidGameRules2;

  @NonNull
  public final JustifiedTextView guidGameRules3;

  @NonNull
  public final JustifiedTextView guidGameRules4;

  @NonNull
  public final TextView guidLaby;

  @NonNull
  public final JustifiedTextView guidLabyTxt;

  @NonNull
  public final TextView guidLevel;

  @NonNull
  public final TextView guidReport;

  @NonNull
  public final JustifiedTextView guidReportError;

  @NonNull
  public final TextView guidRooms;

  @NonNull
  public final TextView guidRules;

  @NonNull
  public final TextView guidVoiceRoom;

  @NonNull
  public final JustifiedTextView guidVoiceRoomTxt;

  @NonNull
  public final JustifiedTextView roomDifference1;

  /**
   * Only bind calls this, and only after every argument has passed its null check, which is what
   * keeps the NonNull promise on the public fields. The arguments are stored exactly as received.
   */
  private FooterRolesBinding(@NonNull LinearLayout rootView,
      @NonNull JustifiedTextView guidCalculateLevel, @NonNull TextView guidCipUser,
      @NonNull TextView guidCipUserText, @NonNull TextView guidEspecialUser,
      @NonNull TextView guidEspecialUserText, @NonNull JustifiedTextView guidGameRules1,
      @NonNull JustifiedTextView guidGameRules2, @NonNull JustifiedTextView guidGameRules3,
      @NonNull JustifiedTextView guidGameRules4, @NonNull TextView guidLaby,
      @NonNull JustifiedTextView guidLabyTxt, @NonNull TextView guidLevel,
      @NonNull TextView guidReport, @NonNull JustifiedTextView guidReportError,
      @NonNull TextView guidRooms, @NonNull TextView guidRules, @NonNull TextView guidVoiceRoom,
      @NonNull JustifiedTextView guidVoiceRoomTxt, @NonNull JustifiedTextView roomDifference1) {
    this.rootView = rootView;
    this.guidCalculateLevel = guidCalculateLevel;
    this.guidCipUser = guidCipUser;
    this.guidCipUserText = guidCipUserText;
    this.guidEspecialUser = guidEspecialUser;
    this.guidEspecialUserText = guidEspecialUserText;
    this.guidGameRules1 = guidGameRules1;
    this.guidGameRules2 = guidGameRules2;
    this.guidGameRules3 = guidGameRules3;
    this.guidGameRules4 = guidGameRules4;
    this.guidLaby = guidLaby;
    this.guidLabyTxt = guidLabyTxt;
    this.guidLevel = guidLevel;
    this.guidReport = guidReport;
    this.guidReportError = guidReportError;
    this.guidRooms = guidRooms;
    this.guidRules = guidRules;
    this.guidVoiceRoom = guidVoiceRoom;
    this.guidVoiceRoomTxt = guidVoiceRoomTxt;
    this.roomDifference1 = roomDifference1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRolesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root is not attached anywhere and gets no layout
    // parameters generated by a parent. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, which is the view bind needs to cast. The parent still supplies
    // layout parameters. Attaching is then done by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.footer_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRolesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that came back
    // null, for use in the error message below.
    int id;
    // Each break leaves this labeled block early, skipping the constructor and falling through to
    // the throw. Lookups run top to bottom, so if both guid_cip_user and guid_level are absent,
    // the error names guid_cip_user.
    missingId: {
      id = R.id.guid_calculate_level;
      JustifiedTextView guidCalculateLevel = ViewBindings.findChildViewById(rootView, id);
      if (guidCalculateLevel == null) {
        break missingId;
      }

      id = R.id.guid_cip_user;
      TextView guidCipUser = ViewBindings.findChildViewById(rootView, id);
      if (guidCipUser == null) {
        break missingId;
      }

      id = R.id.guid_cip_user_text;
      TextView guidCipUserText = ViewBindings.findChildViewById(rootView, id);
      if (guidCipUserText == null) {
        break missingId;
      }

      id = R.id.guid_especial_user;
      TextView guidEspecialUser = ViewBindings.findChildViewById(rootView, id);
      if (guidEspecialUser == null) {
        break missingId;
      }

      id = R.id.guid_especial_user_text;
      TextView guidEspecialUserText = ViewBindings.findChildViewById(rootView, id);
      if (guidEspecialUserText == null) {
        break missingId;
      }

      id = R.id.guid_game_rules1;
      JustifiedTextView guidGameRules1 = ViewBindings.findChildViewById(rootView, id);
      if (guidGameRules1 == null) {
        break missingId;
      }

      id = R.id.guid_game_rules2;
      JustifiedTextView guidGameRules2 = ViewBindings.findChildViewById(rootView, id);
      if (guidGameRules2 == null) {
        break missingId;
      }

      id = R.id.guid_game_rules3;
      JustifiedTextView guidGameRules3 = ViewBindings.findChildViewById(rootView, id);
      if (guidGameRules3 == null) {
        break missingId;
      }

      id = R.id.guid_game_rules4;
      JustifiedTextView guidGameRules4 = ViewBindings.findChildViewById(rootView, id);
      if (guidGameRules4 == null) {
        break missingId;
      }

      id = R.id.guid_laby;
      TextView guidLaby = ViewBindings.findChildViewById(rootView, id);
      if (guidLaby == null) {
        break missingId;
      }

      id = R.id.guid_laby_txt;
      JustifiedTextView guidLabyTxt = ViewBindings.findChildViewById(rootView, id);
      if (guidLabyTxt == null) {
        break missingId;
      }

      id = R.id.guid_level;
      TextView guidLevel = ViewBindings.findChildViewById(rootView, id);
      if (guidLevel == null) {
        break missingId;
      }

      id = R.id.guid_report;
      TextView guidReport = ViewBindings.findChildViewById(rootView, id);
      if (guidReport == null) {
        break missingId;
      }

      id = R.id.guid_report_error;
      JustifiedTextView guidReportError = ViewBindings.findChildViewById(rootView, id);
      if (guidReportError == null) {
        break missingId;
      }

      id = R.id.guid_rooms;
      TextView guidRooms = ViewBindings.findChildViewById(rootView, id);
      if (guidRooms == null) {
        break missingId;
      }

      id = R.id.guid_rules;
      TextView guidRules = ViewBindings.findChildViewById(rootView, id);
      if (guidRules == null) {
        break missingId;
      }

      id = R.id.guid_voice_room;
      TextView guidVoiceRoom = ViewBindings.findChildViewById(rootView, id);
      if (guidVoiceRoom == null) {
        break missingId;
      }

      id = R.id.guid_voice_room_txt;
      JustifiedTextView guidVoiceRoomTxt = ViewBindings.findChildViewById(rootView, id);
      if (guidVoiceRoomTxt == null) {
        break missingId;
      }

      id = R.id.room_difference1;
      JustifiedTextView roomDifference1 = ViewBindings.findChildViewById(rootView, id);
      if (roomDifference1 == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of footer_roles. Any other view
      // type raises ClassCastException here, even after all nineteen lookups have succeeded.
      return new FooterRolesBinding((LinearLayout) rootView, guidCalculateLevel, guidCipUser,
          guidCipUserText, guidEspecialUser, guidEspecialUserText, guidGameRules1, guidGameRules2,
          guidGameRules3, guidGameRules4, guidLaby, guidLabyTxt, guidLevel, guidReport,
          guidReportError, guidRooms, guidRules, guidVoiceRoom, guidVoiceRoomTxt, roomDifference1);
    }
    // Reached only through a break. getResourceName turns the failed int ID into its full
    // package:type/entry name, so the message identifies which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
