/*
 * Binds the views of the R.layout.list_all_games layout, whose root is a CardView, into final
 * fields so callers reach each child without repeated lookups. Both inflate overloads inflate the
 * layout without attaching it and then go through bind. bind resolves thirteen children by id in a
 * fixed order and builds the instance only when all of them are found. A missing child ends bind
 * with a NullPointerException naming that child's resource, so a layout edit that drops or renames
 * an id fails at bind time rather than on first use. Instances hold only view references and no
 * other state.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListAllGamesBinding implements ViewBinding {
  /**
   * Root view handed to bind, kept private and exposed through getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind casts the root itself to CardView and stores it here too, so
   * allGameBack and getRoot() return the same object.
   */
  @NonNull
  public final CardView allGameBack;

  @NonNull
  public final LinearLayout allGameBackLayout;

  @NonNull
  public final TextView clockOfGame;

  @NonNull
  public final TextView dateOfGame;

  @NonNull
  public final ImageView detailsIcon;

  @NonNull
  public final ImageView iconOfRolesListBack;

  @NonNull
  public final ImageView imageDead;

  @NonNull
  public final ImageView imageOfRole;

  @NonNull
  public final TextView pointOfGame;

  @NonNull
  public final TextView roomNameInAllGame;

  @NonNull
  public final TextView winnerOfGame;

  @NonNull
  public final TextView winnerOfGameTitle;

  @NonNull
  public final TextView yourRoleInGame;

  @NonNull
  public final TextView yourRoleInGameTile;

  private ListAllGamesBinding(@NonNull CardView rootView, @NonNull CardView allGameBack,
      @NonNull LinearLayout allGameBackLayout, @NonNull TextView clockOfGame,
      @NonNull TextView dateOfGame, @NonNull ImageView detailsIcon,
      @NonNull ImageView iconOfRolesListBack, @NonNull ImageView imageDead,
      @NonNull ImageView imageOfRole, @NonNull TextView pointOfGame,
      @NonNull TextView roomNameInAllGame, @NonNull TextView winnerOfGame,
      @NonNull TextView winnerOfGameTitle, @NonNull TextView yourRoleInGame,
      @NonNull TextView yourRoleInGameTile) {
    this.rootView = rootView;
    this.allGameBack = allGameBack;
    this.allGameBackLayout = allGameBackLayout;
    this.clockOfGame = clockOfGame;
    this.dateOfGame = dateOfGame;
    this.detailsIcon = detailsIcon;
    this.iconOfRolesListBack = iconOfRolesListBack;
    this.imageDead = imageDead;
    this.imageOfRole = imageOfRole;
    this.pointOfGame = pointOfGame;
    this.roomNameInAllGame = roomNameInAllGame;
    this.winnerOfGame = winnerOfGame;
    this.winnerOfGameTitle = winnerOfGameTitle;
    this.yourRoleInGame = yourRoleInGame;
    this.yourRoleInGameTile = yourRoleInGameTile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container to build
   * the root's layout params from, so the container the caller later adds it to must supply them.
   */
  @NonNull
  public static ListAllGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAllGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent without adding the view. Attaching is done by hand below, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.list_all_games, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAllGamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the view passed in is not a CardView, this cast throws ClassCastException before any
      // child lookup.
      CardView allGameBack = (CardView) rootView;

      // Lookups run in this order, so when several ids are missing the exception names the
      // earliest one. id is assigned before each lookup, so the value left behind on break is the
      // failing one.
      id = R.id.all_game_back_layout;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // Its result is assigned to the declared type, so a view of another class under this id
      // throws ClassCastException instead.
      LinearLayout allGameBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (allGameBackLayout == null) {
        break missingId;
      }

      id = R.id.clock_of_game;
      TextView clockOfGame = ViewBindings.findChildViewById(rootView, id);
      if (clockOfGame == null) {
        break missingId;
      }

      id = R.id.date_of_game;
      TextView dateOfGame = ViewBindings.findChildViewById(rootView, id);
      if (dateOfGame == null) {
        break missingId;
      }

      id = R.id.details_icon;
      ImageView detailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon == null) {
        break missingId;
      }

      id = R.id.iconOfRolesListBack;
      ImageView iconOfRolesListBack = ViewBindings.findChildViewById(rootView, id);
      if (iconOfRolesListBack == null) {
        break missingId;
      }

      id = R.id.image_dead;
      ImageView imageDead = ViewBindings.findChildViewById(rootView, id);
      if (imageDead == null) {
        break missingId;
      }

      id = R.id.image_of_role;
      ImageView imageOfRole = ViewBindings.findChildViewById(rootView, id);
      if (imageOfRole == null) {
        break missingId;
      }

      id = R.id.point_of_game;
      TextView pointOfGame = ViewBindings.findChildViewById(rootView, id);
      if (pointOfGame == null) {
        break missingId;
      }

      id = R.id.room_name_in_all_game;
      TextView roomNameInAllGame = ViewBindings.findChildViewById(rootView, id);
      if (roomNameInAllGame == null) {
        break missingId;
      }

      id = R.id.winner_of_game;
      TextView winnerOfGame = ViewBindings.findChildViewById(rootView, id);
      if (winnerOfGame == null) {
        break missingId;
      }

      id = R.id.winner_of_game_title;
      TextView winnerOfGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (winnerOfGameTitle == null) {
        break missingId;
      }

      id = R.id.your_role_in_game;
      TextView yourRoleInGame = ViewBindings.findChildViewById(rootView, id);
      if (yourRoleInGame == null) {
        break missingId;
      }

      id = R.id.your_role_in_game_tile;
      TextView yourRoleInGameTile = ViewBindings.findChildViewById(rootView, id);
      if (yourRoleInGameTile == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is passed twice, as rootView
      // and as allGameBack.
      return new ListAllGamesBinding((CardView) rootView, allGameBack, allGameBackLayout,
          clockOfGame, dateOfGame, detailsIcon, iconOfRolesListBack, imageDead, imageOfRole,
          pointOfGame, roomNameInAllGame, winnerOfGame, winnerOfGameTitle, yourRoleInGame,
          yourRoleInGameTile);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, it gives com.garsario.mafiaonline:id/clock_of_game when clock_of_game was the first
    // id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
