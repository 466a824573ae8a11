/*
 * Holds typed references to the views of the activity_choose_contacts layout that carry the ids it
 * reads, found once by id so callers can reach them as fields. Either inflate overload ends in
 * bind, which looks up each required view under the given root and only then calls the private
 * constructor, so an instance exists only when every view was found. The root ConstraintLayout is
 * kept privately for getRoot and is also exposed as ContactListMain. Each bind call builds a
 * fresh, independent set of references to the views under the root it was given.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor, so the references never change after bind
 * returns.
 */
public final class ActivityChooseContactsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The very same object as rootView, because bind assigns the root itself here rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout ContactListMain;

  @NonNull
  public final ImageView arrowBackContact;

  @NonNull
  public final RecyclerView choosenContactList;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final FloatingActionButton createGroup;

  @NonNull
  public final CircleImageView imageGroup;

  @NonNull
  public final CircleImageView imageGroupBack;

  @NonNull
  public final LinearLayout lockEkipLayout;

  @NonNull
  public final Switch lockEkipSwitch;

  @NonNull
  public final TextView lockEkipTxt;

  @NonNull
  public final EditText nameGroup;

  @NonNull
  public final LinearLayout notifyEkipLayout;

  @NonNull
  public final Switch notifyEkipSwitch;

  @NonNull
  public final TextView notifyEkipTxt;

  @NonNull
  public final EditText peopleName;

  @NonNull
  public final ImageView peopleSearch;

  @NonNull
  public final TextView removeGroupChooseContact;

  @NonNull
  public final ImageView removeGroupImg;

  @NonNull
  public final LinearLayout searchBarBack;

  @NonNull
  public final TextView textChooseContact;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityChooseContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ContactListMain, @NonNull ImageView arrowBackContact,
      @NonNull RecyclerView choosenContactList, @NonNull RecyclerView contactList,
      @NonNull FloatingActionButton createGroup, @NonNull CircleImageView imageGroup,
      @NonNull CircleImageView imageGroupBack, @NonNull LinearLayout lockEkipLayout,
      @NonNull Switch lockEkipSwitch, @NonNull TextView lockEkipTxt, @NonNull EditText nameGroup,
      @NonNull LinearLayout notifyEkipLayout, @NonNull Switch notifyEkipSwitch,
      @NonNull TextView notifyEkipTxt, @NonNull EditText peopleName, @NonNull ImageView peopleSearch,
      @NonNull TextView removeGroupChooseContact, @NonNull ImageView removeGroupImg,
      @NonNull LinearLayout searchBarBack, @NonNull TextView textChooseContact) {
    this.rootView = rootView;
    this.ContactListMain = ContactListMain;
    this.arrowBackContact = arrowBackContact;
    this.choosenContactList = choosenContactList;
    this.contactList = contactList;
    this.createGroup = createGroup;
    this.imageGroup = imageGroup;
    this.imageGroupBack = imageGroupBack;
    this.lockEkipLayout = lockEkipLayout;
    this.lockEkipSwitch = lockEkipSwitch;
    this.lockEkipTxt = lockEkipTxt;
    this.nameGroup = nameGroup;
    this.notifyEkipLayout = notifyEkipLayout;
    this.notifyEkipSwitch = notifyEkipSwitch;
    this.notifyEkipTxt = notifyEkipTxt;
    this.peopleName = peopleName;
    this.peopleSearch = peopleSearch;
    this.removeGroupChooseContact = removeGroupChooseContact;
    this.removeGroupImg = removeGroupImg;
    this.searchBarBack = searchBarBack;
    this.textChooseContact = textChooseContact;
  }

  /**
   * Gives back the same root view that bind received, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a window or parent itself.
   */
  @NonNull
  public static ActivityChooseContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so LayoutInflater can build the root's layout params from that parent's
   * type, while attachToRoot false keeps the inflater from adding it; the add is then done here
   * before binding, and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityChooseContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first absent one, so only that id is
   * reported even if several are missing. A root that is not a ConstraintLayout throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityChooseContactsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error below can name it.
    int id;
    missingId: {
      // The root itself is ContactListMain, so it is cast instead of searched; because this comes
      // before any lookup, a wrong root type fails here before any missing view is noticed.
      ConstraintLayout ContactListMain = (ConstraintLayout) rootView;

      // Each lookup searches the root's descendants for the id and returns null if none matches; a
      // view found under the id but of another class throws ClassCastException at this assignment
      // instead of breaking out.
      id = R.id.arrow_back_contact;
      ImageView arrowBackContact = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackContact == null) {
        break missingId;
      }

      id = R.id.choosen_contact_list;
      RecyclerView choosenContactList = ViewBindings.findChildViewById(rootView, id);
      if (choosenContactList == null) {
        break missingId;
      }

      id = R.id.contact_list;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.create_group;
      FloatingActionButton createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.image_group;
      CircleImageView imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.image_group_back;
      CircleImageView imageGroupBack = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupBack == null) {
        break missingId;
      }

      id = R.id.lock_ekip_layout;
      LinearLayout lockEkipLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockEkipLayout == null) {
        break missingId;
      }

      id = R.id.lock_ekip_switch;
      Switch lockEkipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockEkipSwitch == null) {
        break missingId;
      }

      id = R.id.lock_ekip_txt;
      TextView lockEkipTxt = ViewBindings.findChildViewById(rootView, id);
      if (lockEkipTxt == null) {
        break missingId;
      }

      id = R.id.name_group;
      EditText nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.notify_ekip_layout;
      LinearLayout notifyEkipLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyEkipLayout == null) {
        break missingId;
      }

      id = R.id.notify_ekip_switch;
      Switch notifyEkipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifyEkipSwitch == null) {
        break missingId;
      }

      id = R.id.notify_ekip_txt;
      TextView notifyEkipTxt = ViewBindings.findChildViewById(rootView, id);
      if (notifyEkipTxt == null) {
        break missingId;
      }

      id = R.id.people_name;
      EditText peopleName = ViewBindings.findChildViewById(rootView, id);
      if (peopleName == null) {
        break missingId;
      }

      id = R.id.people_search;
      ImageView peopleSearch = ViewBindings.findChildViewById(rootView, id);
      if (peopleSearch == null) {
        break missingId;
      }

      id = R.id.remove_group_choose_contact;
      TextView removeGroupChooseContact = ViewBindings.findChildViewById(rootView, id);
      if (removeGroupChooseContact == null) {
        break missingId;
      }

      id = R.id.remove_group_img;
      ImageView removeGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (removeGroupImg == null) {
        break missingId;
      }

      id = R.id.search_bar_back;
      LinearLayout searchBarBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBack == null) {
        break missingId;
      }

      id = R.id.text_choose_contact;
      TextView textChooseContact = ViewBindings.findChildViewById(rootView, id);
      if (textChooseContact == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded; the root is passed twice, once as rootView and
      // once as ContactListMain.
      return new ActivityChooseContactsBinding((ConstraintLayout) rootView, ContactListMain,
          arrowBackContact, choosenContactList, contactList, createGroup, imageGroup, imageGroupBack,
          lockEkipLayout, lockEkipSwitch, lockEkipTxt, nameGroup, notifyEkipLayout, notifyEkipSwitch,
          notifyEkipTxt, peopleName, peopleSearch, removeGroupChooseContact, removeGroupImg,
          searchBarBack, textChooseContact);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName turns it
    // into its package:type/name form, so a missing contact_list is reported with a name ending in
    // id/contact_list.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals that the layout and this class disagree on a required
    // id, not that a null argument was passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
