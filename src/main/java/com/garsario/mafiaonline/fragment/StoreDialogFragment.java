package com.garsario.mafiaonline.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.StorePagerAdapter;
import com.garsario.mafiaonline.databinding.DialogStoreBinding;

/**
 * The store opened from the lobby's coin buttons: three pages (coin store, tip store, buying for
 * another user) under tabs. Purchases chosen on the coin pages go to the host activity, which
 * must implement StoreDialogListener and dismisses this dialog itself.
 */
public class StoreDialogFragment extends DialogFragment {

    /**
     * Implemented by the host. id is the product key (or an information key such as "vip"); for
     * another user it is "sku,code".
     */
    public interface StoreDialogListener {
        void onCoinBuyClickedFromDialog(String id);

        void onCoinAnotherBuyClickedFromDialog(String id);
    }

    private DialogStoreBinding binding;
    private StoreDialogListener listener;

    public StoreDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof StoreDialogListener)
            listener = (StoreDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogStoreBinding.inflate(inflater, container, false);

        binding.viewPager.setAdapter(new StorePagerAdapter(requireActivity(), listener));
        // Page order is fixed by StorePagerAdapter: 0 coins, 1 tips, 2 for another user.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setText(getResources().getString(R.string.shopping_coin));
                            break;
                        case 1:
                            tab.setText(getResources().getString(R.string.tip_store));
                            break;
                        case 2:
                            tab.setText(getResources().getString(R.string.buy_coin_for_another));
                            break;
                    }
                }).attach();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The pages are full store layouts, so the dialog takes the whole window.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        // The pages live in the activity's fragment manager, so they are removed with the dialog
        // by dropping the adapter. That commits a transaction, which can't run inside the one
        // destroying this view, so it is posted; while the activity is stopped the pages stay for
        // the activity to save or destroy.
        final ViewPager2 viewPager = binding.viewPager;
        final FragmentManager activityFragmentManager = requireActivity().getSupportFragmentManager();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activityFragmentManager.isStateSaved() && !activityFragmentManager.isDestroyed())
                viewPager.setAdapter(null);
        });
        binding = null;
        super.onDestroyView();
    }
}
