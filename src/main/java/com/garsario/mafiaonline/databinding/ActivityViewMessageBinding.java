/*
 * Binds the view-message layout: inflate creates the ConstraintLayout root, and bind looks up a
 * Button, an EditText and a TextView under it. The binding is built only when all three exist;
 * otherwise bind throws a NullPointerException with the missing id's name.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ActivityViewMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addTopic;

  @NonNull
  public final EditText inputTopic;

  @NonNull
  public final TextView usersMessage;

  /**
   * Only bind calls this, after null-checking each view, so every public field is non-null.
   */
  private ActivityViewMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button addTopic,
      @NonNull EditText inputTopic, @NonNull TextView usersMessage) {
    this.rootView = rootView;
    this.addTopic = addTopic;
    this.inputTopic = inputTopic;
    this.usersMessage = usersMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params while attaching waits for the explicit addView; attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_view_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Order is add_topic, input_topic, users_message; if add_topic is absent the block is left at
    // once and the other two are never looked up.
    missingId: {
      id = R.id.add_topic;
      Button addTopic = ViewBindings.findChildViewById(rootView, id);
      if (addTopic == null) {
        break missingId;
      }

      id = R.id.input_topic;
      EditText inputTopic = ViewBindings.findChildViewById(rootView, id);
      if (inputTopic == null) {
        break missingId;
      }

      id = R.id.users_message;
      TextView usersMessage = ViewBindings.findChildViewById(rootView, id);
      if (usersMessage == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityViewMessageBinding((ConstraintLayout) rootView, addTopic, inputTopic,
          usersMessage);
    }
    // The message carries the full resource name, e.g.
    // "com.garsario.mafiaonline:id/input_topic" when only the text field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
