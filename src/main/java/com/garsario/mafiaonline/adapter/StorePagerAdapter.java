/*
 * Supplies the three pages of a ViewPager2 store: a coin store at position 0, a tip store at 1 and
 * a second coin store at 2. The listener passed in is handed to both coin-store fragments so
 * purchases there reach the caller, while the tip store gets none.
 */
package com.garsario.mafiaonline.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garsario.mafiaonline.fragment.AnotherCoinStoreFragment;
import com.garsario.mafiaonline.fragment.CoinStoreFragment;
import com.garsario.mafiaonline.fragment.StoreDialogFragment;
import com.garsario.mafiaonline.fragment.TipStoreFragment;

public class StorePagerAdapter extends FragmentStateAdapter {
    private final StoreDialogFragment.StoreDialogListener listener;

    public StorePagerAdapter(@NonNull FragmentActivity fragmentActivity, StoreDialogFragment.StoreDialogListener listener) {
        super(fragmentActivity);
        this.listener = listener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Return a fragment based on position
        if (position == 0) {
            // A fresh fragment is created per request, and the listener is attached before it is
            // returned.
            CoinStoreFragment coinStoreFragment = new CoinStoreFragment();
            coinStoreFragment.setOnCoinBuyListener(listener);
            return coinStoreFragment;

        } else if (position == 2) {
            AnotherCoinStoreFragment anotherCoinStoreFragment = new AnotherCoinStoreFragment();
            anotherCoinStoreFragment.setOnCoinBuyListener(listener);
            return anotherCoinStoreFragment;

        } else {
            // Any position other than 0 or 2 falls here, which with a count of 3 means position 1.
            return new TipStoreFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the branches in createFragment; raising it would show extra
        // tip-store pages.
        return 3; // Total number of fragments
    }
}
