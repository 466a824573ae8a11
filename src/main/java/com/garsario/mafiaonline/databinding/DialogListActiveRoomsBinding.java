/*
 * Binds the dialog_list_active_rooms layout, a single ListView under a ConstraintLayout root, and
 * exposes it through one final field. inflate loads the layout and passes its root to bind, which
 * checks the one id and throws if the list is absent.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogListActiveRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ListView, so the caller supplies the adapter that fills the list.
   */
  @NonNull
  public final ListView activeRoomList;

  private DialogListActiveRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView activeRoomList) {
    this.rootView = rootView;
    this.activeRoomList = activeRoomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListActiveRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListActiveRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the ConstraintLayout root itself.
    View root = inflater.inflate(R.layout.dialog_list_active_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListActiveRoomsBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the single null check both detects
    // the missing view and reports its id.
    int id = R.id.active_room_list;
    ListView activeRoomList = ViewBindings.findChildViewById(rootView, id);
    if (activeRoomList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root of dialog_list_active_rooms to be a ConstraintLayout, or
    // ClassCastException is thrown.
    return new DialogListActiveRoomsBinding((ConstraintLayout) rootView, activeRoomList);
  }
}
