/*
 * Shows Contact objects by name in a RecyclerView, in one of two modes fixed at construction by
 * show_delete. In delete mode each row's action icon reports a delete through
 * OnContactClickListener, and names containing the current search text held in
 * ChooseContactsActivity are colored green. Otherwise each contact's action code decides whether
 * the whole row is tappable or shows a tick icon. Rows are inflated from the layout id passed to
 * the constructor.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.activity.ChooseContactsActivity;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.Contact;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    private Context mContext;
    private int resourceLayout;
    private List<Contact> contactList;
    private OnContactClickListener onContactClickListener;
    /**
     * Chooses between the delete-and-search-highlight mode and the action-code mode in
     * onBindViewHolder.
     */
    boolean show_delete;

    public ContactAdapter(Context mContext, int resourceLayout,
                          boolean show_delete,
                          List<Contact> contactList,
                          OnContactClickListener onContactClickListener) {
        this.mContext = mContext;
        this.contactList = contactList;
        this.resourceLayout = resourceLayout;
        this.onContactClickListener = onContactClickListener;
        this.show_delete = show_delete;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(resourceLayout, parent, false);


        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Contact c = contactList.get(position);
        holder.contactName.setText(c.getName());
        // Resets visibility first because action code 1 hides the icon, and a recycled holder
        // could otherwise stay hidden.
        holder.action.setVisibility(View.VISIBLE);


        if (show_delete) {
            holder.action.setVisibility(View.VISIBLE);
            // The lambda captures this row's Contact, so a later tap deletes the contact bound
            // here rather than looking up a position.
            holder.action.setOnClickListener(v -> onContactClickListener.onDeleteClick(c));

            // The match is a case-sensitive substring test, so a search for "li" colors "Alice"
            // green but leaves "ALICE" in no_color; an empty search resets every row to no_color.
            if (!ChooseContactsActivity.searched_name.equals("")) {
                if (holder.contactName.getText().toString().contains(ChooseContactsActivity.searched_name))
                    holder.contactName.setTextColor(mContext.getResources().getColor(R.color.green_light2));
                else
                    holder.contactName.setTextColor(mContext.getResources().getColor(R.color.no_color));
            } else
                holder.contactName.setTextColor(mContext.getResources().getColor(R.color.no_color));
        } else {
            // Cleared before the switch so that, after recycling, only rows with action code 1
            // remain tappable.
            holder.itemView.setOnClickListener(null);
            switch (c.getAction()) {
                case 1:
                    holder.action.setVisibility(View.INVISIBLE);
                    // Resource id 0 clears the drawable, and the icon is also made invisible so
                    // the row keeps its space but shows nothing.
                    holder.action.setImageResource(0);
                    holder.itemView.setOnClickListener(v -> onContactClickListener.onContactClick(c));
                    break;
                // Tick rows get no row click listener because it was cleared above.
                case 2:
                    holder.action.setImageResource(R.mipmap.green_tick_icon);
                    holder.action.setVisibility(View.VISIBLE);
                    break;
            }
        }


    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }


    static class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView contactName;
        ImageView action;


        public ContactViewHolder(View itemView) {
            super(itemView);
            contactName =  itemView.findViewById(R.id.contact_name);
            contactName.setTypeface(MyApplication.tf);

            action =  itemView.findViewById(R.id.action);
        }
    }




    /**
     * onContactClick is used only in the non-delete mode for action code 1, and onDeleteClick only
     * in delete mode.
     */
    public interface OnContactClickListener {
        void onContactClick(Contact contact);

        void onDeleteClick(Contact contact);
    }

}
