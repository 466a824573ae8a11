/*
 * Binds the views of the activity_main_page layout to typed final fields, so callers reach each
 * widget without their own id lookups. Control runs from inflate(inflater) to inflate(inflater,
 * parent, attachToParent), then to bind(root), which ends in the private constructor; bind can
 * also be called directly on a view tree already inflated from this layout. bind looks up every
 * required id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * name. So a binding that is returned has every field set. The root must be a RelativeLayout,
 * because bind casts it, and getRoot hands back that same view.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

/**
 * Holds the root plus 45 public child references, all final and all set once in the constructor.
 * Nothing reassigns them, so they keep pointing at the views found when bind ran, even if the tree
 * is changed later.
 */
public final class ActivityMainPageBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backupIcon;

    /**
     * Guideline is a ConstraintLayout positioning helper that is not drawn. It is still looked up
     * like any other view, and bind fails if the layout drops it.
     */
    @NonNull
    public final Guideline bottomFrameGuidline;

    @NonNull
    public final Guideline bottomTableGuidline;

    @NonNull
    public final ImageView btnToggleLive;

    @NonNull
    public final ImageView coinMain;

    @NonNull
    public final Guideline leftFrameGuidline;

    @NonNull
    public final ConstraintLayout liveFollowingContainer;

    @NonNull
    public final TextView mainAlertReputations;

    @NonNull
    public final TextView mainAlertRequests;

    @NonNull
    public final ImageView mainAnimTrophy;

    @NonNull
    public final LinearLayout mainBottomBar;

    @NonNull
    public final ImageView mainBuckIcon;

    @NonNull
    public final ImageView mainChanceWheel;

    @NonNull
    public final ConstraintLayout mainConstraintLayout;

    @NonNull
    public final LinearLayout mainCupCoinBar;

    @NonNull
    public final ImageView mainFreePoint;

    @NonNull
    public final ImageView mainGuid;

    @NonNull
    public final ImageView mainHistory;

    @NonNull
    public final RelativeLayout mainMailLayout;

    @NonNull
    public final ImageView mainPlusBuck;

    @NonNull
    public final ImageView mainPlusCoin;

    @NonNull
    public final ImageView mainRefresh;

    @NonNull
    public final RelativeLayout mainReputationLayout;

    @NonNull
    public final RelativeLayout mainRequestLayout;

    /**
     * A RecyclerView shows nothing until a caller gives it a layout manager and an adapter; the
     * binding only supplies the view.
     */
    @NonNull
    public final RecyclerView mainRoomList;

    @NonNull
    public final RecyclerView mainRoomLiveFollowing;

    /**
     * Typed as the third-party JustifiedTextView, so the view with this id in the layout must be
     * of that class for the lookup's cast to succeed.
     */
    @NonNull
    public final JustifiedTextView mainServerMessage;

    @NonNull
    public final ImageView mainSetting;

    @NonNull
    public final ImageView mainShoppingCoin;

    @NonNull
    public final ImageView mainShowLeaders;

    @NonNull
    public final ImageView mainShowProfile;

    @NonNull
    public final ImageView mainShowReputation;

    @NonNull
    public final ImageView mainShowTrophies;

    @NonNull
    public final ImageView mainSocialMail;

    @NonNull
    public final ImageView mainSocialNetwork;

    @NonNull
    public final LinearLayout mainTopBar;

    @NonNull
    public final TextView mainUserBuck;

    @NonNull
    public final TextView mainUserPoint;

    @NonNull
    public final ImageView numVoiceBg;

    @NonNull
    public final Guideline rightFrameGuidline;

    @NonNull
    public final Guideline topFrameGuidline;

    @NonNull
    public final Guideline topPrivateGuidline;

    @NonNull
    public final Guideline topTableGuidline;

    @NonNull
    public final TextView tvNoLiveFollowing;

    private ActivityMainPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backupIcon,
            @NonNull Guideline bottomFrameGuidline, @NonNull Guideline bottomTableGuidline,
            @NonNull ImageView btnToggleLive, @NonNull ImageView coinMain,
            @NonNull Guideline leftFrameGuidline, @NonNull ConstraintLayout liveFollowingContainer,
            @NonNull TextView mainAlertReputations, @NonNull TextView mainAlertRequests,
            @NonNull ImageView mainAnimTrophy, @NonNull LinearLayout mainBottomBar,
            @NonNull ImageView mainBuckIcon, @NonNull ImageView mainChanceWheel,
            @NonNull ConstraintLayout mainConstraintLayout, @NonNull LinearLayout mainCupCoinBar,
            @NonNull ImageView mainFreePoint, @NonNull ImageView mainGuid,
            @NonNull ImageView mainHistory, @NonNull RelativeLayout mainMailLayout,
            @NonNull ImageView mainPlusBuck, @NonNull ImageView mainPlusCoin,
            @NonNull ImageView mainRefresh, @NonNull RelativeLayout mainReputationLayout,
            @NonNull RelativeLayout mainRequestLayout, @NonNull RecyclerView mainRoomList,
            @NonNull RecyclerView mainRoomLiveFollowing,
            @NonNull JustifiedTextView mainServerMessage, @NonNull ImageView mainSetting,
            @NonNull ImageView mainShoppingCoin, @NonNull ImageView mainShowLeaders,
            @NonNull ImageView mainShowProfile, @NonNull ImageView mainShowReputation,
            @NonNull ImageView mainShowTrophies, @NonNull ImageView mainSocialMail,
            @NonNull ImageView mainSocialNetwork, @NonNull LinearLayout mainTopBar,
            @NonNull TextView mainUserBuck, @NonNull TextView mainUserPoint,
            @NonNull ImageView numVoiceBg, @NonNull Guideline rightFrameGuidline,
            @NonNull Guideline topFrameGuidline, @NonNull Guideline topPrivateGuidline,
            @NonNull Guideline topTableGuidline, @NonNull TextView tvNoLiveFollowing) {
        // Arguments are stored one to one. Many parameters share the ImageView or Guideline type,
        // so swapping two of them at the call in bind would still compile but wire the wrong view
        // to a field.
        this.rootView = rootView;
        this.backupIcon = backupIcon;
        this.bottomFrameGuidline = bottomFrameGuidline;
        this.bottomTableGuidline = bottomTableGuidline;
        this.btnToggleLive = btnToggleLive;
        this.coinMain = coinMain;
        this.leftFrameGuidline = leftFrameGuidline;
        this.liveFollowingContainer = liveFollowingContainer;
        this.mainAlertReputations = mainAlertReputations;
        this.mainAlertRequests = mainAlertRequests;
        this.mainAnimTrophy = mainAnimTrophy;
        this.mainBottomBar = mainBottomBar;
        this.mainBuckIcon = mainBuckIcon;
        this.mainChanceWheel = mainChanceWheel;
        this.mainConstraintLayout = mainConstraintLayout;
        this.mainCupCoinBar = mainCupCoinBar;
        this.mainFreePoint = mainFreePoint;
        this.mainGuid = mainGuid;
        this.mainHistory = mainHistory;
        this.mainMailLayout = mainMailLayout;
        this.mainPlusBuck = mainPlusBuck;
        this.mainPlusCoin = mainPlusCoin;
        this.mainRefresh = mainRefresh;
        this.mainReputationLayout = mainReputationLayout;
        this.mainRequestLayout = mainRequestLayout;
        this.mainRoomList = mainRoomList;
        this.mainRoomLiveFollowing = mainRoomLiveFollowing;
        this.mainServerMessage = mainServerMessage;
        this.mainSetting = mainSetting;
        this.mainShoppingCoin = mainShoppingCoin;
        this.mainShowLeaders = mainShowLeaders;
        this.mainShowProfile = mainShowProfile;
        this.mainShowReputation = mainShowReputation;
        this.mainShowTrophies = mainShowTrophies;
        this.mainSocialMail = mainSocialMail;
        this.mainSocialNetwork = mainSocialNetwork;
        this.mainTopBar = mainTopBar;
        this.mainUserBuck = mainUserBuck;
        this.mainUserPoint = mainUserPoint;
        this.numVoiceBg = numVoiceBg;
        this.rightFrameGuidline = rightFrameGuidline;
        this.topFrameGuidline = topFrameGuidline;
        this.topPrivateGuidline = topPrivateGuidline;
        this.topTableGuidline = topTableGuidline;
        this.tvNoLiveFollowing = tvNoLiveFollowing;
    }

    /**
     * Narrows the interface's View return type to RelativeLayout, the type bind casts the root to.
     * Callers can hand it straight to setContentView or read RelativeLayout-specific properties.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. LayoutInflater then has no parent to build
     * LayoutParams from, so the root's layout_* attributes take effect only once it is placed in a
     * container.
     */
    @NonNull
    public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent, the layout's root attributes are resolved against that parent. attachToParent
     * decides only whether the new root is also added to it.
     */
    @NonNull
    public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so the returned View is the layout root itself.
        // Passing attachToParent here would make the inflater return the parent instead, and bind
        // would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_main_page, parent, false);
        // Attaching is done by hand after inflation. A caller that passes true must also pass a
        // non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The new root goes through the same checks as any externally supplied view.
        return bind(root);
    }

    /**
     * Accepts any view tree inflated from this layout, for example one already set as content. The
     * returned binding holds references into that tree and does not copy it.
     */
    @NonNull
    public static ActivityMainPageBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which names it in the error below.
        int id;
        // A break jumps past the return at the end of the block, so reaching the code after it
        // means a lookup failed. Because id is assigned just before each lookup, it still holds
        // the id of the view that failed.
        missingId: {
            // Lookups run in alphabetical order of id name. If both backup_icon and coin_main were
            // missing, the error would name only backup_icon, since the first break ends the
            // search.
            id = R.id.backup_icon;
            // findChildViewById returns null when no view with the id exists under rootView. Its
            // generic result is cast to the local variable's type, so a view with the right id but
            // the wrong class fails with ClassCastException rather than taking this null path.
            ImageView backupIcon = ViewBindings.findChildViewById(rootView, id);
            if (backupIcon == null) {
                break missingId;
            }

            // Guidelines are required as well. Removing one from the layout makes every bind
            // throw, even though nothing visible changes.
            id = R.id.bottom_frame_guidline;
            Guideline bottomFrameGuidline = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrameGuidline == null) {
                break missingId;
            }

            id = R.id.bottom_table_guidline;
            Guideline bottomTableGuidline = ViewBindings.findChildViewById(rootView, id);
            if (bottomTableGuidline == null) {
                break missingId;
            }

            id = R.id.btn_toggle_live;
            ImageView btnToggleLive = ViewBindings.findChildViewById(rootView, id);
            if (btnToggleLive == null) {
                break missingId;
            }

            id = R.id.coin_main;
            ImageView coinMain = ViewBindings.findChildViewById(rootView, id);
            if (coinMain == null) {
                break missingId;
            }

            id = R.id.left_frame_guidline;
            Guideline leftFrameGuidline = ViewBindings.findChildViewById(rootView, id);
            if (leftFrameGuidline == null) {
                break missingId;
            }

            // The container and the RecyclerView inside the following section are checked
            // separately. Each id must resolve on its own, whatever their nesting in the layout.
            id = R.id.live_following_container;
            ConstraintLayout liveFollowingContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveFollowingContainer == null) {
                break missingId;
            }

            id = R.id.main_alert_reputations;
            TextView mainAlertReputations = ViewBindings.findChildViewById(rootView, id);
            if (mainAlertReputations == null) {
                break missingId;
            }

            id = R.id.main_alert_requests;
            TextView mainAlertRequests = ViewBindings.findChildViewById(rootView, id);
            if (mainAlertRequests == null) {
                break missingId;
            }

            id = R.id.main_anim_trophy;
            ImageView mainAnimTrophy = ViewBindings.findChildViewById(rootView, id);
            if (mainAnimTrophy == null) {
                break missingId;
            }

            id = R.id.main_bottom_bar;
            LinearLayout mainBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomBar == null) {
                break missingId;
            }

            id = R.id.main_buck_icon;
            ImageView mainBuckIcon = ViewBindings.findChildViewById(rootView, id);
            if (mainBuckIcon == null) {
                break missingId;
            }

            id = R.id.main_chance_wheel;
            ImageView mainChanceWheel = ViewBindings.findChildViewById(rootView, id);
            if (mainChanceWheel == null) {
                break missingId;
            }

            // This ConstraintLayout is a descendant of the root, not the root itself; the root is
            // cast to RelativeLayout at the end.
            id = R.id.main_constraint_layout;
            ConstraintLayout mainConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainConstraintLayout == null) {
                break missingId;
            }

            id = R.id.main_cup_coin_bar;
            LinearLayout mainCupCoinBar = ViewBindings.findChildViewById(rootView, id);
            if (mainCupCoinBar == null) {
                break missingId;
            }

            id = R.id.main_free_point;
            ImageView mainFreePoint = ViewBindings.findChildViewById(rootView, id);
            if (mainFreePoint == null) {
                break missingId;
            }

            id = R.id.main_guid;
            ImageView mainGuid = ViewBindings.findChildViewById(rootView, id);
            if (mainGuid == null) {
                break missingId;
            }

            id = R.id.main_history;
            ImageView mainHistory = ViewBindings.findChildViewById(rootView, id);
            if (mainHistory == null) {
                break missingId;
            }

            id = R.id.main_mail_layout;
            RelativeLayout mainMailLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainMailLayout == null) {
                break missingId;
            }

            id = R.id.main_plus_buck;
            ImageView mainPlusBuck = ViewBindings.findChildViewById(rootView, id);
            if (mainPlusBuck == null) {
                break missingId;
            }

            id = R.id.main_plus_coin;
            ImageView mainPlusCoin = ViewBindings.findChildViewById(rootView, id);
            if (mainPlusCoin == null) {
                break missingId;
            }

            id = R.id.main_refresh;
            ImageView mainRefresh = ViewBindings.findChildViewById(rootView, id);
            if (mainRefresh == null) {
                break missingId;
            }

            id = R.id.main_reputation_layout;
            RelativeLayout mainReputationLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainReputationLayout == null) {
                break missingId;
            }

            id = R.id.main_request_layout;
            RelativeLayout mainRequestLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainRequestLayout == null) {
                break missingId;
            }

            // The two RecyclerView ids are distinct, and each must be present; an adapter set on
            // one has no effect on the other.
            id = R.id.main_room_list;
            RecyclerView mainRoomList = ViewBindings.findChildViewById(rootView, id);
            if (mainRoomList == null) {
                break missingId;
            }

            id = R.id.main_room_live_following;
            RecyclerView mainRoomLiveFollowing = ViewBindings.findChildViewById(rootView, id);
            if (mainRoomLiveFollowing == null) {
                break missingId;
            }

            // This lookup carries the JustifiedTextView type, so the layout must declare that
            // class for this id.
            id = R.id.main_server_message;
            JustifiedTextView mainServerMessage = ViewBindings.findChildViewById(rootView, id);
            if (mainServerMessage == null) {
                break missingId;
            }

            id = R.id.main_setting;
            ImageView mainSetting = ViewBindings.findChildViewById(rootView, id);
            if (mainSetting == null) {
                break missingId;
            }

            id = R.id.main_shopping_coin;
            ImageView mainShoppingCoin = ViewBindings.findChildViewById(rootView, id);
            if (mainShoppingCoin == null) {
                break missingId;
            }

            id = R.id.main_show_leaders;
            ImageView mainShowLeaders = ViewBindings.findChildViewById(rootView, id);
            if (mainShowLeaders == null) {
                break missingId;
            }

            id = R.id.main_show_profile;
            ImageView mainShowProfile = ViewBindings.findChildViewById(rootView, id);
            if (mainShowProfile == null) {
                break missingId;
            }

            id = R.id.main_show_reputation;
            ImageView mainShowReputation = ViewBindings.findChildViewById(rootView, id);
            if (mainShowReputation == null) {
                break missingId;
            }

            id = R.id.main_show_trophies;
            ImageView mainShowTrophies = ViewBindings.findChildViewById(rootView, id);
            if (mainShowTrophies == null) {
                break missingId;
            }

            id = R.id.main_social_mail;
            ImageView mainSocialMail = ViewBindings.findChildViewById(rootView, id);
            if (mainSocialMail == null) {
                break missingId;
            }

            id = R.id.main_social_network;
            ImageView mainSocialNetwork = ViewBindings.findChildViewById(rootView, id);
            if (mainSocialNetwork == null) {
                break missingId;
            }

            // Bars are bound as LinearLayout. Changing the container type in the layout without
            // changing this declaration breaks the cast at this assignment.
            id = R.id.main_top_bar;
            LinearLayout mainTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mainTopBar == null) {
                break missingId;
            }

            id = R.id.main_user_buck;
            TextView mainUserBuck = ViewBindings.findChildViewById(rootView, id);
            if (mainUserBuck == null) {
                break missingId;
            }

            id = R.id.main_user_point;
            TextView mainUserPoint = ViewBindings.findChildViewById(rootView, id);
            if (mainUserPoint == null) {
                break missingId;
            }

            id = R.id.num_voice_bg;
            ImageView numVoiceBg = ViewBindings.findChildViewById(rootView, id);
            if (numVoiceBg == null) {
                break missingId;
            }

            id = R.id.right_frame_guidline;
            Guideline rightFrameGuidline = ViewBindings.findChildViewById(rootView, id);
            if (rightFrameGuidline == null) {
                break missingId;
            }

            id = R.id.top_frame_guidline;
            Guideline topFrameGuidline = ViewBindings.findChildViewById(rootView, id);
            if (topFrameGuidline == null) {
                break missingId;
            }

            id = R.id.top_private_guidline;
            Guideline topPrivateGuidline = ViewBindings.findChildViewById(rootView, id);
            if (topPrivateGuidline == null) {
                break missingId;
            }

            id = R.id.top_table_guidline;
            Guideline topTableGuidline = ViewBindings.findChildViewById(rootView, id);
            if (topTableGuidline == null) {
                break missingId;
            }

            // The last lookup. Once it passes, all 45 children are known to be non-null.
            id = R.id.tv_no_live_following;
            TextView tvNoLiveFollowing = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLiveFollowing == null) {
                break missingId;
            }

            // Only reached when every lookup succeeded. The cast requires the layout root to be a
            // RelativeLayout; any other root type throws ClassCastException here, after every
            // child was found. The argument order must match the constructor's parameters exactly.
            return new ActivityMainPageBinding((RelativeLayout) rootView, backupIcon,
                    bottomFrameGuidline, bottomTableGuidline, btnToggleLive, coinMain,
                    leftFrameGuidline, liveFollowingContainer, mainAlertReputations,
                    mainAlertRequests, mainAnimTrophy, mainBottomBar, mainBuckIcon,
                    mainChanceWheel, mainConstraintLayout, mainCupCoinBar, mainFreePoint, mainGuid,
                    mainHistory, mainMailLayout, mainPlusBuck, mainPlusCoin, mainRefresh,
                    mainReputationLayout, mainRequestLayout, mainRoomList, mainRoomLiveFollowing,
                    mainServerMessage, mainSetting, mainShoppingCoin, mainShowLeaders,
                    mainShowProfile, mainShowReputation, mainShowTrophies, mainSocialMail,
                    mainSocialNetwork, mainTopBar, mainUserBuck, mainUserPoint, numVoiceBg,
                    rightFrameGuidline, topFrameGuidline, topPrivateGuidline, topTableGuidline,
                    tvNoLiveFollowing);
        }
        // getResourceName turns the numeric id into its full package:type/entry form. For example,
        // a missing main_setting gives a name ending in ":id/main_setting", which is easier to
        // trace than the bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it also propagates out of both inflate overloads. No
        // partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
