/*
 * Holds typed references to one toolbar_actionbar layout: the Toolbar root and nine required child
 * views found by id. The inflate methods create the tree and delegate to bind. bind looks up every
 * child in a fixed order, then casts the root and passes everything to the private constructor.
 * toolbarActionbar is the root itself, so it and getRoot return the same object, and either can be
 * handed to code that expects a Toolbar.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ToolbarActionbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final LinearLayout blockLayout;

    /**
     * A CircleImageView from the hdodenhof library; the view with id message_room_image must be
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView messageRoomImage;

    @NonNull
    public final ImageView messageRoomImageBack;

    @NonNull
    public final RelativeLayout messageRoomImageLayout;

    @NonNull
    public final ImageView messageRoomIsAdmin;

    @NonNull
    public final TextView messageRoomName;

    @NonNull
    public final TextView messageRoomOnOff;

    @NonNull
    public final LinearLayout messageRoomOnOffLayout;

    @NonNull
    public final TextView messageRoomOnOffTxt;

    /**
     * Same object as rootView, assigned in bind from the root rather than by an id lookup.
     */
    @NonNull
    public final Toolbar toolbarActionbar;

    /**
     * Private; only bind builds instances, after all nine lookups have returned views.
     */
    private ToolbarActionbarBinding(
        @NonNull Toolbar rootView,
        @NonNull LinearLayout blockLayout,
        @NonNull CircleImageView messageRoomImage,
        @NonNull ImageView messageRoomImageBack,
        @NonNull RelativeLayout messageRoomImageLayout,
        @NonNull ImageView messageRoomIsAdmin,
        @NonNull TextView messageRoomName,
        @NonNull TextView messageRoomOnOff,
        @NonNull LinearLayout messageRoomOnOffLayout,
        @NonNull TextView messageRoomOnOffTxt,
        @NonNull Toolbar toolbarActionbar
    ) {
        this.rootView = rootView;
        this.blockLayout = blockLayout;
        this.messageRoomImage = messageRoomImage;
        this.messageRoomImageBack = messageRoomImageBack;
        this.messageRoomImageLayout = messageRoomImageLayout;
        this.messageRoomIsAdmin = messageRoomIsAdmin;
        this.messageRoomName = messageRoomName;
        this.messageRoomOnOff = messageRoomOnOff;
        this.messageRoomOnOffLayout = messageRoomOnOffLayout;
        this.messageRoomOnOffTxt = messageRoomOnOffTxt;
        this.toolbarActionbar = toolbarActionbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarActionbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching happens below by hand, so
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.toolbar_actionbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarActionbarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name below.
        int id;
        // Each failed lookup exits with id naming the absent view. If message_room_name and
        // message_room_on_off_txt are both missing, message_room_name is checked first and is the
        // one named.
        missingId: {
            id = R.id.block_layout;
            LinearLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
            if (blockLayout == null) {
                break missingId;
            }

            id = R.id.message_room_image;
            CircleImageView messageRoomImage = ViewBindings.findChildViewById(rootView, id);
            if (messageRoomImage == null) {
                break missingId;
            }

            id = R.id.message_room_image_back;
            ImageView messageRoomImageBack = ViewBindings.findChildViewById(rootView, id);
            if (messageRoomImageBack == null) {
                break missingId;
            }

            id = R.id.message_room_image_layout;
            RelativeLayout messageRoomImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageRoomImageLayout == null) {
                break missingId;
            }

            id = R.id.message_room_is_admin;
            ImageView messageRoomIsAdmin = ViewBindings.findChildViewById(rootView, id);
            if (messageRoomIsAdmin == null) {
                break missingId;
            }

            id = R.id.message_room_name;
            TextView messageRoomName = ViewBindings.findChildViewById(rootView, id);
            if (messageRoomName == null) {
                break missingId;
            }

            id = R.id.message_room_on_off;
            TextView messageRoomOnOff = ViewBindings.findChildViewById(rootView, id);
            if (messageRoomOnOff == null) {
                break missingId;
            }

            id = R.id.message_room_on_off_layout;
            LinearLayout messageRoomOnOffLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageRoomOnOffLayout == null) {
                break missingId;
            }

            id = R.id.message_room_on_off_txt;
            TextView messageRoomOnOffTxt = ViewBindings.findChildViewById(rootView, id);
            if (messageRoomOnOffTxt == null) {
                break missingId;
            }

            // The root is taken by cast because the lookups above search its children. This cast
            // comes after all lookups, so a missing child is reported before a wrong root type,
            // and a root that is not a Toolbar throws ClassCastException here.
            Toolbar toolbarActionbar = (Toolbar) rootView;

            // rootView is passed twice, once as the root and once as toolbarActionbar.
            return new ToolbarActionbarBinding((Toolbar) rootView, blockLayout, messageRoomImage,
                    messageRoomImageBack, messageRoomImageLayout, messageRoomIsAdmin,
                    messageRoomName, messageRoomOnOff, messageRoomOnOffLayout, messageRoomOnOffTxt,
                    toolbarActionbar);
        }
        // Reached only after a break; getResourceName gives the package-qualified name of the
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
