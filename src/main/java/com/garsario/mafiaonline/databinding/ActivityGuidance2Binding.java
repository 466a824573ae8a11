/*
 * Binds the activity_guidance2 layout into typed fields. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind looks up every required view by id, wraps nineteen
 * of them in nested ItemGuidanceCardBinding objects and keeps the other five as plain widgets. The
 * lookups run in field order, and the first one that finds nothing stops bind with an exception
 * naming that id, so no looked-up field of a returned binding is null. The root must be a
 * ConstraintLayout because bind casts it to that type, and every field is final and set once from
 * one tree.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot without
 * knowing which layout it came from.
 */
public final class ActivityGuidance2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed as ConstraintLayout so callers need
   * no cast when they use the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each card field holds a nested binding built from one card view found by id, and the card's
   * inner views are reached through that binding rather than from this class.
   */
  @NonNull
  public final ItemGuidanceCardBinding cardCip;

  @NonNull
  public final ItemGuidanceCardBinding cardEkip;

  @NonNull
  public final ItemGuidanceCardBinding cardGameExp;

  @NonNull
  public final ItemGuidanceCardBinding cardLaby;

  @NonNull
  public final ItemGuidanceCardBinding cardLastMoves;

  @NonNull
  public final ItemGuidanceCardBinding cardLevel;

  @NonNull
  public final ItemGuidanceCardBinding cardPrem;

  @NonNull
  public final ItemGuidanceCardBinding cardPrivacy;

  @NonNull
  public final ItemGuidanceCardBinding cardReportError;

  @NonNull
  public final ItemGuidanceCardBinding cardRepute;

  @NonNull
  public final ItemGuidanceCardBinding cardRoles;

  @NonNull
  public final ItemGuidanceCardBinding cardRoomsDiff;

  @NonNull
  public final ItemGuidanceCardBinding cardRules;

  @NonNull
  public final ItemGuidanceCardBinding cardTip;

  @NonNull
  public final ItemGuidanceCardBinding cardViewer;

  @NonNull
  public final ItemGuidanceCardBinding cardVip;

  @NonNull
  public final ItemGuidanceCardBinding cardVoiceRoom;

  @NonNull
  public final ItemGuidanceCardBinding cardWinning;

  /**
   * Uses the same card binding type as the card fields and is bound the same way, so it exposes
   * the same inner views despite its different name.
   */
  @NonNull
  public final ItemGuidanceCardBinding dayNightStatus;

  @NonNull
  public final ScrollView guidScrollView;

  @NonNull
  public final ImageView guidanceBackBtn;

  @NonNull
  public final TextView guidanceMainTitle;

  @NonNull
  public final LinearLayout guidanceTitleLayout;

  @NonNull
  public final LinearLayout guideParentContainer;

  /**
   * Private so that a binding can only come from bind, which has already checked every argument
   * against the tree; the parameters follow field order.
   */
  private ActivityGuidance2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemGuidanceCardBinding cardCip, @NonNull ItemGuidanceCardBinding cardEkip,
      @NonNull ItemGuidanceCardBinding cardGameExp, @NonNull ItemGuidanceCardBinding cardLaby,
      @NonNull ItemGuidanceCardBinding cardLastMoves, @NonNull ItemGuidanceCardBinding cardLevel,
      @NonNull ItemGuidanceCardBinding cardPrem, @NonNull ItemGuidanceCardBinding cardPrivacy,
      @NonNull ItemGuidanceCardBinding cardReportError, @NonNull ItemGuidanceCardBinding cardRepute,
      @NonNull ItemGuidanceCardBinding cardRoles, @NonNull ItemGuidanceCardBinding cardRoomsDiff,
      @NonNull ItemGuidanceCardBinding cardRules, @NonNull ItemGuidanceCardBinding cardTip,
      @NonNull ItemGuidanceCardBinding cardViewer, @NonNull ItemGuidanceCardBinding cardVip,
      @NonNull ItemGuidanceCardBinding cardVoiceRoom, @NonNull ItemGuidanceCardBinding cardWinning,
      @NonNull ItemGuidanceCardBinding dayNightStatus, @NonNull ScrollView guidScrollView,
      @NonNull ImageView guidanceBackBtn, @NonNull TextView guidanceMainTitle,
      @NonNull LinearLayout guidanceTitleLayout, @NonNull LinearLayout guideParentContainer) {
    this.rootView = rootView;
    this.cardCip = cardCip;
    this.cardEkip = cardEkip;
    this.cardGameExp = cardGameExp;
    this.cardLaby = cardLaby;
    this.cardLastMoves = cardLastMoves;
    this.cardLevel = cardLevel;
    this.cardPrem = cardPrem;
    this.cardPrivacy = cardPrivacy;
    this.cardReportError = cardReportError;
    this.cardRepute = cardRepute;
    this.cardRoles = cardRoles;
    this.cardRoomsDiff = cardRoomsDiff;
    this.cardRules = cardRules;
    this.cardTip = cardTip;
    this.cardViewer = cardViewer;
    this.cardVip = cardVip;
    this.cardVoiceRoom = cardVoiceRoom;
    this.cardWinning = cardWinning;
    this.dayNightStatus = dayNightStatus;
    this.guidScrollView = guidScrollView;
    this.guidanceBackBtn = guidanceBackBtn;
    this.guidanceMainTitle = guidanceMainTitle;
    this.guidanceTitleLayout = guidanceTitleLayout;
    this.guideParentContainer = guideParentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, the one that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityGuidance2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached;
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidance2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false so the inflater can build layout params from the parent's type
    // while attachment is left to the explicit addView below; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_guidance2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so both paths give the same checks
    // and the same errors.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required id in a fixed order, building the
   * nested card bindings as it goes, and returns a binding only when every lookup succeeds; the
   * fields refer to the live views in that tree.
   */
  @NonNull
  public static ActivityGuidance2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still holds the id that failed
      // rather than the last one that succeeded.
      id = R.id.card_cip;
      View cardCip = ViewBindings.findChildViewById(rootView, id);
      if (cardCip == null) {
        break missingId;
      }
      // The nested card binding is built as soon as its view is found; if a later lookup fails,
      // the cards already bound are dropped along with the other locals.
      ItemGuidanceCardBinding binding_cardCip = ItemGuidanceCardBinding.bind(cardCip);

      id = R.id.card_ekip;
      View cardEkip = ViewBindings.findChildViewById(rootView, id);
      if (cardEkip == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardEkip = ItemGuidanceCardBinding.bind(cardEkip);

      id = R.id.card_game_exp;
      View cardGameExp = ViewBindings.findChildViewById(rootView, id);
      if (cardGameExp == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardGameExp = ItemGuidanceCardBinding.bind(cardGameExp);

      id = R.id.card_laby;
      View cardLaby = ViewBindings.findChildViewById(rootView, id);
      if (cardLaby == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardLaby = ItemGuidanceCardBinding.bind(cardLaby);

      id = R.id.card_last_moves;
      View cardLastMoves = ViewBindings.findChildViewById(rootView, id);
      if (cardLastMoves == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardLastMoves = ItemGuidanceCardBinding.bind(cardLastMoves);

      id = R.id.card_level;
      View cardLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardLevel == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardLevel = ItemGuidanceCardBinding.bind(cardLevel);

      id = R.id.card_prem;
      View cardPrem = ViewBindings.findChildViewById(rootView, id);
      if (cardPrem == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardPrem = ItemGuidanceCardBinding.bind(cardPrem);

      id = R.id.card_privacy;
      View cardPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cardPrivacy == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardPrivacy = ItemGuidanceCardBinding.bind(cardPrivacy);

      id = R.id.card_report_error;
      View cardReportError = ViewBindings.findChildViewById(rootView, id);
      if (cardReportError == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardReportError = ItemGuidanceCardBinding.bind(cardReportError);

      id = R.id.card_repute;
      View cardRepute = ViewBindings.findChildViewById(rootView, id);
      if (cardRepute == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardRepute = ItemGuidanceCardBinding.bind(cardRepute);

      id = R.id.card_roles;
      View cardRoles = ViewBindings.findChildViewById(rootView, id);
      if (cardRoles == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardRoles = ItemGuidanceCardBinding.bind(cardRoles);

      id = R.id.card_rooms_diff;
      View cardRoomsDiff = ViewBindings.findChildViewById(rootView, id);
      if (cardRoomsDiff == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardRoomsDiff = ItemGuidanceCardBinding.bind(cardRoomsDiff);

      id = R.id.card_rules;
      View cardRules = ViewBindings.findChildViewById(rootView, id);
      if (cardRules == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardRules = ItemGuidanceCardBinding.bind(cardRules);

      // Example: if card_tip is absent, the thirteen card bindings before it have already been
      // built, id still equals R.id.card_tip, and the error names that resource.
      id = R.id.card_tip;
      View cardTip = ViewBindings.findChildViewById(rootView, id);
      if (cardTip == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardTip = ItemGuidanceCardBinding.bind(cardTip);

      id = R.id.card_viewer;
      View cardViewer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewer == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardViewer = ItemGuidanceCardBinding.bind(cardViewer);

      id = R.id.card_vip;
      View cardVip = ViewBindings.findChildViewById(rootView, id);
      if (cardVip == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardVip = ItemGuidanceCardBinding.bind(cardVip);

      id = R.id.card_voice_room;
      View cardVoiceRoom = ViewBindings.findChildViewById(rootView, id);
      if (cardVoiceRoom == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardVoiceRoom = ItemGuidanceCardBinding.bind(cardVoiceRoom);

      id = R.id.card_winning;
      View cardWinning = ViewBindings.findChildViewById(rootView, id);
      if (cardWinning == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_cardWinning = ItemGuidanceCardBinding.bind(cardWinning);

      id = R.id.day_night_status;
      View dayNightStatus = ViewBindings.findChildViewById(rootView, id);
      if (dayNightStatus == null) {
        break missingId;
      }
      ItemGuidanceCardBinding binding_dayNightStatus = ItemGuidanceCardBinding.bind(dayNightStatus);

      // From here on the views are used as found, with no nested binding; the generic lookup
      // result is assigned straight to the declared type, so a view of another class under this id
      // fails here with a ClassCastException rather than the missing-view error.
      id = R.id.guid_scroll_view;
      ScrollView guidScrollView = ViewBindings.findChildViewById(rootView, id);
      if (guidScrollView == null) {
        break missingId;
      }

      id = R.id.guidance_back_btn;
      ImageView guidanceBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (guidanceBackBtn == null) {
        break missingId;
      }

      id = R.id.guidance_main_title;
      TextView guidanceMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidanceMainTitle == null) {
        break missingId;
      }

      id = R.id.guidance_title_layout;
      LinearLayout guidanceTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidanceTitleLayout == null) {
        break missingId;
      }

      id = R.id.guide_parent_container;
      LinearLayout guideParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideParentContainer == null) {
        break missingId;
      }

      // rootView is cast only after all lookups, so a root that is not a ConstraintLayout fails
      // with a ClassCastException only once every child has been found.
      return new ActivityGuidance2Binding((ConstraintLayout) rootView, binding_cardCip,
          binding_cardEkip, binding_cardGameExp, binding_cardLaby, binding_cardLastMoves,
          binding_cardLevel, binding_cardPrem, binding_cardPrivacy, binding_cardReportError,
          binding_cardRepute, binding_cardRoles, binding_cardRoomsDiff, binding_cardRules,
          binding_cardTip, binding_cardViewer, binding_cardVip, binding_cardVoiceRoom,
          binding_cardWinning, binding_dayNightStatus, guidScrollView, guidanceBackBtn,
          guidanceMainTitle, guidanceTitleLayout, guideParentContainer);
    }
    // getResourceName gives the package-qualified name, in the form package:id/entry, so the
    // message identifies the view by name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that lacks a required view reaches the caller
    // of bind or inflate as that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
