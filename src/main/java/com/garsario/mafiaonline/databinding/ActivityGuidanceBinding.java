/*
 * Holds typed references to the views of the activity_guidance layout, so callers reach them as
 * fields instead of looking them up by id. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and hand its root to bind, or by calling bind directly on a
 * root that is already inflated. bind looks up each required descendant by id in a fixed order,
 * casts the root to ScrollView, and passes everything to the private constructor, which only
 * stores them. If any lookup returns null, bind throws instead of building a half-filled object,
 * so each field of an existing instance refers to a real view.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class ActivityGuidanceBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind passes the same object into guidScrollView, so
   * the two fields are one view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields follow the alphabetical order of their ids, which is also the order bind looks them up
   * and the constructor takes them. A view of any subclass of the declared type is accepted,
   * because the lookup only casts the result.
   */
  @NonNull
  public final TextView guidBest;

  @NonNull
  public final LinearLayout guidBestLayout;

  /**
   * Fields of this type need the view with the matching id to be a JustifiedTextView from the
   * imported library, or a subclass of it; a plain TextView under that id fails the cast in bind.
   */
  @NonNull
  public final JustifiedTextView guidCalculateBest;

  @NonNull
  public final JustifiedTextView guidCalculateLevel;

  @NonNull
  public final TextView guidCalculatePrivacy;

  @NonNull
  public final TextView guidCalculateRepute;

  @NonNull
  public final TextView guidCipUser;

  @NonNull
  public final LinearLayout guidCipUserLayout;

  @NonNull
  public final TextView guidCipUserText;

  @NonNull
  public final TextView guidEkip;

  @NonNull
  public final LinearLayout guidEkipLayout;

  @NonNull
  public final TextView guidEkipText;

  @NonNull
  public final TextView guidEspecialUser;

  @NonNull
  public final LinearLayout guidEspecialUserLayout;

  @NonNull
  public final TextView guidEspecialUserText;

  @NonNull
  public final JustifiedTextView guidExplain1;

  @NonNull
  public final JustifiedTextView guidExplain2;

  @NonNull
  public final JustifiedTextView guidExplain3;

  @NonNull
  public final JustifiedTextView guidExplain4;

  @NonNull
  public final JustifiedTextView guidExplain5;

  @NonNull
  public final JustifiedTextView guidExplain6;

  @NonNull
  public final TextView guidGameExplain;

  @NonNull
  public final LinearLayout guidGameExplainLayout;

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
  public final LinearLayout guidLabyLayout;

  @NonNull
  public final JustifiedTextView guidLabyTxt;

  @NonNull
  public final TextView guidLastMoves;

  @NonNull
  public final LinearLayout guidLastMovesLayout;

  @NonNull
  public final TextView guidLevel;

  @NonNull
  public final LinearLayout guidLevelLayout;

  @NonNull
  public final TextView guidPremiumUser;

  @NonNull
  public final LinearLayout guidPremiumUserLayout;

  @NonNull
  public final TextView guidPremiumUserText;

  @NonNull
  public final TextView guidPrivacy;

  @NonNull
  public final LinearLayout guidPrivacyLayout;

  @NonNull
  public final TextView guidReport;

  @NonNull
  public final JustifiedTextView guidReportError;

  @NonNull
  public final LinearLayout guidReportLayout;

  @NonNull
  public final LinearLayout guidReportLayout1;

  @NonNull
  public final TextView guidRepute;

  @NonNull
  public final LinearLayout guidReputeLayout;

  @NonNull
  public final TextView guidRoles;

  @NonNull
  public final LinearLayout guidRolesLayout;

  @NonNull
  public final TextView guidRooms;

  @NonNull
  public final LinearLayout guidRoomsLayout;

  @NonNull
  public final LinearLayout guidRoomsLayout1;

  @NonNull
  public final TextView guidRules;

  @NonNull
  public final LinearLayout guidRulesLayout;

  @NonNull
  public final LinearLayout guidRulesLayout1;

  /**
   * Unlike the other fields, this is not found by id: bind fills it by casting the root itself.
   */
  @NonNull
  public final ScrollView guidScrollView;

  @NonNull
  public final TextView guidTip;

  @NonNull
  public final LinearLayout guidTipLayout;

  @NonNull
  public final TextView guidTipText;

  @NonNull
  public final TextView guidViewer;

  @NonNull
  public final LinearLayout guidViewerLayout;

  @NonNull
  public final JustifiedTextView guidViewerTxt;

  @NonNull
  public final TextView guidVoiceRoom;

  @NonNull
  public final LinearLayout guidVoiceRoomLayout;

  @NonNull
  public final JustifiedTextView guidVoiceRoomTxt;

  @NonNull
  public final LinearLayout guideExplainLayout;

  @NonNull
  public final LinearLayout guideParent;

  /**
   * The binding only finds this list. Any adapter or layout manager has to be attached by the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView listOfLastMoves;

  /**
   * Same as listOfLastMoves: located and null-checked here, and configured elsewhere.
   */
  @NonNull
  public final RecyclerView listOfRoles;

  @NonNull
  public final JustifiedTextView roomDifference1;

  @NonNull
  public final TextView statusDayNight;

  @NonNull
  public final LinearLayout statusDayNightLayout;

  @NonNull
  public final LinearLayout statusDayNightLayout1;

  /**
   * Parameters are positional and many share a type, so a swapped pair of TextView or LinearLayout
   * arguments would still compile while binding the wrong views. Keep this list, the field list
   * and the argument list in bind in the same order.
   */
  private ActivityGuidanceBinding(@NonNull ScrollView rootView, @NonNull TextView guidBest,
      @NonNull LinearLayout guidBestLayout, @NonNull JustifiedTextView guidCalculateBest,
      @NonNull JustifiedTextView guidCalculateLevel, @NonNull TextView guidCalculatePrivacy,
      @NonNull TextView guidCalculateRepute, @NonNull TextView guidCipUser,
      @NonNull LinearLayout guidCipUserLayout, @NonNull TextView guidCipUserText,
      @NonNull TextView guidEkip, @NonNull LinearLayout guidEkipLayout,
      @NonNull TextView guidEkipText, @NonNull TextView guidEspecialUser,
      @NonNull LinearLayout guidEspecialUserLayout, @NonNull TextView guidEspecialUserText,
      @NonNull JustifiedTextView guidExplain1, @NonNull JustifiedTextView guidExplain2,
      @NonNull JustifiedTextView guidExplain3, @NonNull JustifiedTextView guidExplain4,
      @NonNull JustifiedTextView guidExplain5, @NonNull JustifiedTextView guidExplain6,
      @NonNull TextView guidGameExplain, @NonNull LinearLayout guidGameExplainLayout,
      @NonNull JustifiedTextView guidGameRules1, @NonNull JustifiedTextView guidGameRules2,
      @NonNull JustifiedTextView guidGameRules3, @NonNull JustifiedTextView guidGameRules4,
      @NonNull TextView guidLaby, @NonNull LinearLayout guidLabyLayout,
      @NonNull JustifiedTextView guidLabyTxt, @NonNull TextView guidLastMoves,
      @NonNull LinearLayout guidLastMovesLayout, @NonNull TextView guidLevel,
      @NonNull LinearLayout guidLevelLayout, @NonNull TextView guidPremiumUser,
      @NonNull LinearLayout guidPremiumUserLayout, @NonNull TextView guidPremiumUserText,
      @NonNull TextView guidPrivacy, @NonNull LinearLayout guidPrivacyLayout,
      @NonNull TextView guidReport, @NonNull JustifiedTextView guidReportError,
      @NonNull LinearLayout guidReportLayout, @NonNull LinearLayout guidReportLayout1,
      @NonNull TextView guidRepute, @NonNull LinearLayout guidReputeLayout,
      @NonNull TextView guidRoles, @NonNull LinearLayout guidRolesLayout,
      @NonNull TextView guidRooms, @NonNull LinearLayout guidRoomsLayout,
      @NonNull LinearLayout guidRoomsLayout1, @NonNull TextView guidRules,
      @NonNull LinearLayout guidRulesLayout, @NonNull LinearLayout guidRulesLayout1,
      @NonNull ScrollView guidScrollView, @NonNull TextView guidTip,
      @NonNull LinearLayout guidTipLayout, @NonNull TextView guidTipText,
      @NonNull TextView guidViewer, @NonNull LinearLayout guidViewerLayout,
      @NonNull JustifiedTextView guidViewerTxt, @NonNull TextView guidVoiceRoom,
      @NonNull LinearLayout guidVoiceRoomLayout, @NonNull JustifiedTextView guidVoiceRoomTxt,
      @NonNull LinearLayout guideExplainLayout, @NonNull LinearLayout guideParent,
      @NonNull RecyclerView listOfLastMoves, @NonNull RecyclerView listOfRoles,
      @NonNull JustifiedTextView roomDifference1, @NonNull TextView statusDayNight,
      @NonNull LinearLayout statusDayNightLayout, @NonNull LinearLayout statusDayNightLayout1) {
    // Plain assignments with no checks; the non-null guarantee comes from bind having rejected
    // every null before it calls here.
    this.rootView = rootView;
    this.guidBest = guidBest;
    this.guidBestLayout = guidBestLayout;
    this.guidCalculateBest = guidCalculateBest;
    this.guidCalculateLevel = guidCalculateLevel;
    this.guidCalculatePrivacy = guidCalculatePrivacy;
    this.guidCalculateRepute = guidCalculateRepute;
    this.guidCipUser = guidCipUser;
    this.guidCipUserLayout = guidCipUserLayout;
    this.guidCipUserText = guidCipUserText;
    this.guidEkip = guidEkip;
    this.guidEkipLayout = guidEkipLayout;
    this.guidEkipText = guidEkipText;
    this.guidEspecialUser = guidEspecialUser;
    this.guidEspecialUserLayout = guidEspecialUserLayout;
    this.guidEspecialUserText = guidEspecialUserText;
    this.guidExplain1 = guidExplain1;
    this.guidExplain2 = guidExplain2;
    this.guidExplain3 = guidExplain3;
    this.guidExplain4 = guidExplain4;
    this.guidExplain5 = guidExplain5;
    this.guidExplain6 = guidExplain6;
    this.guidGameExplain = guidGameExplain;
    this.guidGameExplainLayout = guidGameExplainLayout;
    this.guidGameRules1 = guidGameRules1;
    this.guidGameRules2 = guidGameRules2;
    this.guidGameRules3 = guidGameRules3;
    this.guidGameRules4 = guidGameRules4;
    this.guidLaby = guidLaby;
    this.guidLabyLayout = guidLabyLayout;
    this.guidLabyTxt = guidLabyTxt;
    this.guidLastMoves = guidLastMoves;
    this.guidLastMovesLayout = guidLastMovesLayout;
    this.guidLevel = guidLevel;
    this.guidLevelLayout = guidLevelLayout;
    this.guidPremiumUser = guidPremiumUser;
    this.guidPremiumUserLayout = guidPremiumUserLayout;
    this.guidPremiumUserText = guidPremiumUserText;
    this.guidPrivacy = guidPrivacy;
    this.guidPrivacyLayout = guidPrivacyLayout;
    this.guidReport = guidReport;
    this.guidReportError = guidReportError;
    this.guidReportLayout = guidReportLayout;
    this.guidReportLayout1 = guidReportLayout1;
    this.guidRepute = guidRepute;
    this.guidReputeLayout = guidReputeLayout;
    this.guidRoles = guidRoles;
    this.guidRolesLayout = guidRolesLayout;
    this.guidRooms = guidRooms;
    this.guidRoomsLayout = guidRoomsLayout;
    this.guidRoomsLayout1 = guidRoomsLayout1;
    this.guidRules = guidRules;
    this.guidRulesLayout = guidRulesLayout;
    this.guidRulesLayout1 = guidRulesLayout1;
    this.guidScrollView = guidScrollView;
    this.guidTip = guidTip;
    this.guidTipLayout = guidTipLayout;
    this.guidTipText = guidTipText;
    this.guidViewer = guidViewer;
    this.guidViewerLayout = guidViewerLayout;
    this.guidViewerTxt = guidViewerTxt;
    this.guidVoiceRoom = guidVoiceRoom;
    this.guidVoiceRoomLayout = guidVoiceRoomLayout;
    this.guidVoiceRoomTxt = guidVoiceRoomTxt;
    this.guideExplainLayout = guideExplainLayout;
    this.guideParent = guideParent;
    this.listOfLastMoves = listOfLastMoves;
    this.listOfRoles = listOfRoles;
    this.roomDifference1 = roomDifference1;
    this.statusDayNight = statusDayNight;
    this.statusDayNightLayout = statusDayNightLayout;
    this.statusDayNightLayout1 = statusDayNightLayout1;
  }

  /**
   * The view to hand to whatever displays the layout, such as an activity's setContentView. Every
   * other field is this view or one of its descendants.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params, so the layout
   * attributes on the root element are not turned into LayoutParams until the root is attached
   * somewhere.
   */
  @NonNull
  public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root that suit
    // that container. Attaching is always deferred with false, so the returned view is the layout
    // root rather than the parent; bind needs this because it casts the view it receives to
    // ScrollView.
    View root = inflater.inflate(R.layout.activity_guidance, parent, false);
    // A non-null parent is needed when attachToParent is true, because addView is called on it.
    // With false, parent may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception comes only after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a root inflated elsewhere. The root must be a ScrollView, and each id
   * below must exist in its tree with a view assignable to the field's type. Otherwise this throws
   * NullPointerException for a missing id, or ClassCastException for a wrong root class or a child
   * of another class.
   */
  @NonNull
  public static ActivityGuidanceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump to the one error path after it. On success,
    // control never falls off the end of the block, because its last statement returns.
    missingId: {
      // id is set before each lookup rather than after it, so at any break it still holds the id
      // that failed. Example: if guid_best is found but guid_best_layout is not, the second check
      // breaks with id equal to R.id.guid_best_layout, and the message names that resource.
      id = R.id.guid_best;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its result type is inferred from the variable, so a view of another class under this
      // id fails here with ClassCastException instead of being reported as missing.
      TextView guidBest = ViewBindings.findChildViewById(rootView, id);
      if (guidBest == null) {
        break missingId;
      }

      id = R.id.guid_best_layout;
      LinearLayout guidBestLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidBestLayout == null) {
        break missingId;
      }

      // Lookups stop at the first missing id. When several views are absent, only the earliest in
      // this order is named, and a later run may then report the next one.
      id = R.id.guid_calculate_best;
      JustifiedTextView guidCalculateBest = ViewBindings.findChildViewById(rootView, id);
      if (guidCalculateBest == null) {
        break missingId;
      }

      id = R.id.guid_calculate_level;
      JustifiedTextView guidCalculateLevel = ViewBindings.findChildViewById(rootView, id);
      if (guidCalculateLevel == null) {
        break missingId;
      }

      id = R.id.guid_calculate_privacy;
      TextView guidCalculatePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (guidCalculatePrivacy == null) {
        break missingId;
      }

      id = R.id.guid_calculate_repute;
      TextView guidCalculateRepute = ViewBindings.findChildViewById(rootView, id);
      if (guidCalculateRepute == null) {
        break missingId;
      }

      id = R.id.guid_cip_user;
      TextView guidCipUser = ViewBindings.findChildViewById(rootView, id);
      if (guidCipUser == null) {
        break missingId;
      }

      id = R.id.guid_cip_user_layout;
      LinearLayout guidCipUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidCipUserLayout == null) {
        break missingId;
      }

      id = R.id.guid_cip_user_text;
      TextView guidCipUserText = ViewBindings.findChildViewById(rootView, id);
      if (guidCipUserText == null) {
        break missingId;
      }

      id = R.id.guid_ekip;
      TextView guidEkip = ViewBindings.findChildViewById(rootView, id);
      if (guidEkip == null) {
        break missingId;
      }

      id = R.id.guid_ekip_layout;
      LinearLayout guidEkipLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidEkipLayout == null) {
        break missingId;
      }

      id = R.id.guid_ekip_text;
      TextView guidEkipText = ViewBindings.findChildViewById(rootView, id);
      if (guidEkipText == null) {
        break missingId;
      }

      id = R.id.guid_especial_user;
      TextView guidEspecialUser = ViewBindings.findChildViewById(rootView, id);
      if (guidEspecialUser == null) {
        break missingId;
      }

      id = R.id.guid_especial_user_layout;
      LinearLayout guidEspecialUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidEspecialUserLayout == null) {
        break missingId;
      }

      id = R.id.guid_especial_user_text;
      TextView guidEspecialUserText = ViewBindings.findChildViewById(rootView, id);
      if (guidEspecialUserText == null) {
        break missingId;
      }

      // Each numbered id is a separate view checked on its own. Removing any one of them from the
      // layout makes the whole bind fail, not just leave that field empty.
      id = R.id.guid_explain1;
      JustifiedTextView guidExplain1 = ViewBindings.findChildViewById(rootView, id);
      if (guidExplain1 == null) {
        break missingId;
      }

      id = R.id.guid_explain2;
      JustifiedTextView guidExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (guidExplain2 == null) {
        break missingId;
      }

      id = R.id.guid_explain3;
      JustifiedTextView guidExplain3 = ViewBindings.findChildViewById(rootView, id);
      if (guidExplain3 == null) {
        break missingId;
      }

      id = R.id.guid_explain4;
      JustifiedTextView guidExplain4 = ViewBindings.findChildViewById(rootView, id);
      if (guidExplain4 == null) {
        break missingId;
      }

      id = R.id.guid_explain5;
      JustifiedTextView guidExplain5 = ViewBindings.findChildViewById(rootView, id);
      if (guidExplain5 == null) {
        break missingId;
      }

      id = R.id.guid_explain6;
      JustifiedTextView guidExplain6 = ViewBindings.findChildViewById(rootView, id);
      if (guidExplain6 == null) {
        break missingId;
      }

      id = R.id.guid_game_explain;
      TextView guidGameExplain = ViewBindings.findChildViewById(rootView, id);
      if (guidGameExplain == null) {
        break missingId;
      }

      id = R.id.guid_game_explain_layout;
      LinearLayout guidGameExplainLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidGameExplainLayout == null) {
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

      id = R.id.guid_laby_layout;
      LinearLayout guidLabyLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidLabyLayout == null) {
        break missingId;
      }

      id = R.id.guid_laby_txt;
      JustifiedTextView guidLabyTxt = ViewBindings.findChildViewById(rootView, id);
      if (guidLabyTxt == null) {
        break missingId;
      }

      // This header, its layout and listOfLastMoves further down are checked independently. bind
      // does not verify that one sits inside another, only that each exists somewhere under the
      // root.
      id = R.id.guid_last_moves;
      TextView guidLastMoves = ViewBindings.findChildViewById(rootView, id);
      if (guidLastMoves == null) {
        break missingId;
      }

      id = R.id.guid_last_moves_layout;
      LinearLayout guidLastMovesLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidLastMovesLayout == null) {
        break missingId;
      }

      id = R.id.guid_level;
      TextView guidLevel = ViewBindings.findChildViewById(rootView, id);
      if (guidLevel == null) {
        break missingId;
      }

      id = R.id.guid_level_layout;
      LinearLayout guidLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidLevelLayout == null) {
        break missingId;
      }

      id = R.id.guid_premium_user;
      TextView guidPremiumUser = ViewBindings.findChildViewById(rootView, id);
      if (guidPremiumUser == null) {
        break missingId;
      }

      id = R.id.guid_premium_user_layout;
      LinearLayout guidPremiumUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidPremiumUserLayout == null) {
        break missingId;
      }

      id = R.id.guid_premium_user_text;
      TextView guidPremiumUserText = ViewBindings.findChildViewById(rootView, id);
      if (guidPremiumUserText == null) {
        break missingId;
      }

      id = R.id.guid_privacy;
      TextView guidPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (guidPrivacy == null) {
        break missingId;
      }

      id = R.id.guid_privacy_layout;
      LinearLayout guidPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidPrivacyLayout == null) {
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

      id = R.id.guid_report_layout;
      LinearLayout guidReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidReportLayout == null) {
        break missingId;
      }

      id = R.id.guid_report_layout1;
      LinearLayout guidReportLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (guidReportLayout1 == null) {
        break missingId;
      }

      id = R.id.guid_repute;
      TextView guidRepute = ViewBindings.findChildViewById(rootView, id);
      if (guidRepute == null) {
        break missingId;
      }

      id = R.id.guid_repute_layout;
      LinearLayout guidReputeLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidReputeLayout == null) {
        break missingId;
      }

      id = R.id.guid_roles;
      TextView guidRoles = ViewBindings.findChildViewById(rootView, id);
      if (guidRoles == null) {
        break missingId;
      }

      id = R.id.guid_roles_layout;
      LinearLayout guidRolesLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidRolesLayout == null) {
        break missingId;
      }

      id = R.id.guid_rooms;
      TextView guidRooms = ViewBindings.findChildViewById(rootView, id);
      if (guidRooms == null) {
        break missingId;
      }

      id = R.id.guid_rooms_layout;
      LinearLayout guidRoomsLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidRoomsLayout == null) {
        break missingId;
      }

      id = R.id.guid_rooms_layout1;
      LinearLayout guidRoomsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (guidRoomsLayout1 == null) {
        break missingId;
      }

      id = R.id.guid_rules;
      TextView guidRules = ViewBindings.findChildViewById(rootView, id);
      if (guidRules == null) {
        break missingId;
      }

      id = R.id.guid_rules_layout;
      LinearLayout guidRulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidRulesLayout == null) {
        break missingId;
      }

      id = R.id.guid_rules_layout1;
      LinearLayout guidRulesLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (guidRulesLayout1 == null) {
        break missingId;
      }

      // The root itself is used as guidScrollView, with no lookup and no null check, so this step
      // cannot break out. If rootView is not a ScrollView, this cast throws ClassCastException,
      // and only after all the lookups above have succeeded.
      ScrollView guidScrollView = (ScrollView) rootView;

      id = R.id.guid_tip;
      TextView guidTip = ViewBindings.findChildViewById(rootView, id);
      if (guidTip == null) {
        break missingId;
      }

      id = R.id.guid_tip_layout;
      LinearLayout guidTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidTipLayout == null) {
        break missingId;
      }

      id = R.id.guid_tip_text;
      TextView guidTipText = ViewBindings.findChildViewById(rootView, id);
      if (guidTipText == null) {
        break missingId;
      }

      id = R.id.guid_viewer;
      TextView guidViewer = ViewBindings.findChildViewById(rootView, id);
      if (guidViewer == null) {
        break missingId;
      }

      id = R.id.guid_viewer_layout;
      LinearLayout guidViewerLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidViewerLayout == null) {
        break missingId;
      }

      id = R.id.guid_viewer_txt;
      JustifiedTextView guidViewerTxt = ViewBindings.findChildViewById(rootView, id);
      if (guidViewerTxt == null) {
        break missingId;
      }

      id = R.id.guid_voice_room;
      TextView guidVoiceRoom = ViewBindings.findChildViewById(rootView, id);
      if (guidVoiceRoom == null) {
        break missingId;
      }

      id = R.id.guid_voice_room_layout;
      LinearLayout guidVoiceRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidVoiceRoomLayout == null) {
        break missingId;
      }

      id = R.id.guid_voice_room_txt;
      JustifiedTextView guidVoiceRoomTxt = ViewBindings.findChildViewById(rootView, id);
      if (guidVoiceRoomTxt == null) {
        break missingId;
      }

      id = R.id.guide_explain_layout;
      LinearLayout guideExplainLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideExplainLayout == null) {
        break missingId;
      }

      id = R.id.guide_parent;
      LinearLayout guideParent = ViewBindings.findChildViewById(rootView, id);
      if (guideParent == null) {
        break missingId;
      }

      // These two ids are referenced exactly as R.id.listOfLastMoves and R.id.listOfRoles.
      // Renaming either in the layout means changing the matching lookup here.
      id = R.id.listOfLastMoves;
      RecyclerView listOfLastMoves = ViewBindings.findChildViewById(rootView, id);
      if (listOfLastMoves == null) {
        break missingId;
      }

      id = R.id.listOfRoles;
      RecyclerView listOfRoles = ViewBindings.findChildViewById(rootView, id);
      if (listOfRoles == null) {
        break missingId;
      }

      id = R.id.room_difference1;
      JustifiedTextView roomDifference1 = ViewBindings.findChildViewById(rootView, id);
      if (roomDifference1 == null) {
        break missingId;
      }

      id = R.id.status_day_night;
      TextView statusDayNight = ViewBindings.findChildViewById(rootView, id);
      if (statusDayNight == null) {
        break missingId;
      }

      id = R.id.status_day_night_layout;
      LinearLayout statusDayNightLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusDayNightLayout == null) {
        break missingId;
      }

      // Passing this last check means every lookup succeeded, so the return below always gets
      // non-null views.
      id = R.id.status_day_night_layout1;
      LinearLayout statusDayNightLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (statusDayNightLayout1 == null) {
        break missingId;
      }

      // The root is cast again for rootView and also passed as guidScrollView, so getRoot and
      // guidScrollView return the same object. Arguments follow the constructor's positional order
      // exactly.
      return new ActivityGuidanceBinding((ScrollView) rootView, guidBest, guidBestLayout,
          guidCalculateBest, guidCalculateLevel, guidCalculatePrivacy, guidCalculateRepute,
          guidCipUser, guidCipUserLayout, guidCipUserText, guidEkip, guidEkipLayout, guidEkipText,
          guidEspecialUser, guidEspecialUserLayout, guidEspecialUserText, guidExplain1, guidExplain2,
          guidExplain3, guidExplain4, guidExplain5, guidExplain6, guidGameExplain,
          guidGameExplainLayout, guidGameRules1, guidGameRules2, guidGameRules3, guidGameRules4,
          guidLaby, guidLabyLayout, guidLabyTxt, guidLastMoves, guidLastMovesLayout, guidLevel,
          guidLevelLayout, guidPremiumUser, guidPremiumUserLayout, guidPremiumUserText, guidPrivacy,
          guidPrivacyLayout, guidReport, guidReportError, guidReportLayout, guidReportLayout1,
          guidRepute, guidReputeLayout, guidRoles, guidRolesLayout, guidRooms, guidRoomsLayout,
          guidRoomsLayout1, guidRules, guidRulesLayout, guidRulesLayout1, guidScrollView, guidTip,
          guidTipLayout, guidTipText, guidViewer, guidViewerLayout, guidViewerTxt, guidVoiceRoom,
          guidVoiceRoomLayout, guidVoiceRoomTxt, guideExplainLayout, guideParent, listOfLastMoves,
          listOfRoles, roomDifference1, statusDayNight, statusDayNightLayout,
          statusDayNightLayout1);
    }
    // Reached only through a break, while id holds the first missing view's id. getResourceName
    // gives the full package:type/entry form, for example a name ending in id/guid_best_layout.
    // The String named missingId does not clash with the block label, because Java keeps labels
    // and local variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a binding with absent
    // views. The message tells which id has to be restored in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
