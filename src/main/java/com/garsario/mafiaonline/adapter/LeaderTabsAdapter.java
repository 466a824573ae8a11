/*
 * Drives a RecyclerView of tabs from a caller-supplied LeaderTab list, where selection lives in
 * each tab's isSelected flag. Binding shows the active or normal icon and text colour and animates
 * the row to a raised, enlarged state or back to rest. A click clears every flag, sets the clicked
 * one, rebinds all rows and then notifies the listener, so at most one tab ends up selected after
 * a click.
 */
package com.garsario.mafiaonline.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.LeaderTab;

import java.util.List;

public class LeaderTabsAdapter extends RecyclerView.Adapter<LeaderTabsAdapter.ViewHolder> {

    /**
     * Held by reference and mutated on click, so the caller sees isSelected changes in its own
     * list.
     */
    private List<LeaderTab> tabs;
    /**
     * Called on every valid click without a null check, so a listener must be supplied.
     */
    private OnTabClickListener listener;

    public interface OnTabClickListener {
        void onTabClick(LeaderTab tab, int position);
    }

    public LeaderTabsAdapter(List<LeaderTab> tabs, OnTabClickListener listener) {
        this.tabs = tabs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leader_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LeaderTab tab = tabs.get(position);
        holder.text.setText(tab.title);
        holder.text.setTypeface(MyApplication.tf);

        // Smooth popup effect
        float popOffset = -6f * holder.itemView.getContext().getResources().getDisplayMetrics().density;

        // popOffset is -6 dp in pixels, negative so the row moves up. On a density of 2.0 it is
        // -12 px. The selected row also scales to 1.2 and overshoots before settling.
        if (tab.isSelected) {
            holder.icon.setImageResource(tab.iconActiveRes);
            holder.text.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorAccent));
            holder.itemView.animate()
                    .translationY(popOffset)
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(new OvershootInterpolator())
                    .start();
        } else {
            holder.icon.setImageResource(tab.iconRes);
            holder.text.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black_dark));
            holder.itemView.animate()
                    .translationY(0f)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .alpha(0.9f)
                    .setDuration(250)
                    .start();
        }

        // The listener is set again on every bind so that it captures this bind's tab.
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not at bind time, and NO_POSITION is
            // skipped because the holder no longer maps to an item.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                for (LeaderTab t : tabs) t.isSelected = false;
                tab.isSelected = true;
                // notifyDataSetChanged rebinds every row, which runs both animation branches and
                // moves the old and new selections. The listener fires only after that.
                notifyDataSetChanged();
                listener.onTabClick(tab, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.tab_icon);
            text = itemView.findViewById(R.id.tab_text);
        }
    }
}
