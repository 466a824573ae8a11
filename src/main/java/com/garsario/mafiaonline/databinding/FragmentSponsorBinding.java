/*
 * Wraps the fragment_sponsor layout, a ConstraintLayout root holding an image view, a linear
 * layout, a list view and a text view. inflate builds the layout unattached and passes its root to
 * bind. bind resolves the four children by id in a fixed order and assigns the root itself to the
 * refresh field. It throws an exception naming the first id it could not find.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class FragmentSponsorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guidSponsors;

  @NonNull
  public final LinearLayout guidSponsorsLayout;

  /**
   * Taken from the root in bind instead of an id lookup, so it and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final ListView sponsorList;

  @NonNull
  public final TextView sponsorsBanner;

  /**
   * Private; bind is the only caller and checks each view first.
   */
  private FragmentSponsorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guidSponsors, @NonNull LinearLayout guidSponsorsLayout,
      @NonNull ConstraintLayout refresh, @NonNull ListView sponsorList,
      @NonNull TextView sponsorsBanner) {
    this.rootView = rootView;
    this.guidSponsors = guidSponsors;
    this.guidSponsorsLayout = guidSponsorsLayout;
    this.refresh = refresh;
    this.sponsorList = sponsorList;
    this.sponsorsBanner = sponsorsBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind needs, not the parent.
    // Attaching is done manually and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSponsorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.guid_sponsors;
      ImageView guidSponsors = ViewBindings.findChildViewById(rootView, id);
      if (guidSponsors == null) {
        break missingId;
      }

      id = R.id.guid_sponsors_layout;
      LinearLayout guidSponsorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidSponsorsLayout == null) {
        break missingId;
      }

      // The root serves as the refresh view. This cast throws ClassCastException when the root is
      // not a ConstraintLayout, before sponsor_list and sponsors_banner are looked up.
      ConstraintLayout refresh = (ConstraintLayout) rootView;

      id = R.id.sponsor_list;
      ListView sponsorList = ViewBindings.findChildViewById(rootView, id);
      if (sponsorList == null) {
        break missingId;
      }

      id = R.id.sponsors_banner;
      TextView sponsorsBanner = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsBanner == null) {
        break missingId;
      }

      return new FragmentSponsorBinding((ConstraintLayout) rootView, guidSponsors,
          guidSponsorsLayout, refresh, sponsorList, sponsorsBanner);
    }
    // id is whichever lookup failed. For example, if guid_sponsors is found but
    // guid_sponsors_layout is missing, the message names guid_sponsors_layout and the remaining
    // ids are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
