/*
 * Gives typed access to the activity_trophy_mission layout: a ConstraintLayout root holding a
 * TabLayout and a ViewPager2. Both inflate overloads build the tree and hand its root to bind,
 * which looks up each child by id and either builds the binding or throws, naming the first view
 * it could not find.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garsario.mafiaonline.R;

public final class ActivityTrophyMissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root once and stores it under both names.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityTrophyMissionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.main = main;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrophyMissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the caller must add getRoot to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrophyMissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and is done by hand below, so bind receives the layout's own
        // root rather than parent. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_trophy_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrophyMissionBinding bind(@NonNull View rootView) {
        // Runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any child is checked.
        ConstraintLayout main = (ConstraintLayout) rootView;

        // On a missing view, id holds the one that was not found.
        int id;
        // The return is this block's only normal exit, so reaching the code after it means a break
        // fired. If tabLayout exists but viewPager does not, id is R.id.viewPager at the break.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityTrophyMissionBinding((ConstraintLayout) rootView, main, tabLayout,
                    viewPager);
        }
        // getResourceName gives the package:type/entry form, so in the case above the message ends
        // in id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
