/*
 * Binds Roles items into list rows holding an icon, a name, an explanation and an optional HTML
 * link. The widths of the icon and its background are taken from dimension resources and scaled by
 * the width given to the constructor, measured against a 1080 reference. The link row is hidden
 * when a role has no link.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.Roles;

import java.util.ArrayList;

public class RolesAdapter extends ArrayAdapter<Roles> {

    ArrayList<Roles> rolesArrayList = new ArrayList<>();
    private int resourceLayout;
    private Context mContext;
    /**
     * Reference width for scaling; a value of 1080 leaves the dimension resources unchanged.
     */
    int width;


    public RolesAdapter(Context mContext, int resource, ArrayList<Roles> rolesArrayList, int width) {
        super(mContext, resource, rolesArrayList);
        this.resourceLayout = resource;
        this.mContext = mContext;
        this.rolesArrayList = rolesArrayList;
        this.width = width;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(resourceLayout, null);
        }

        Roles roleGetter = getItem(position);

        if (roleGetter != null) {

            ImageView iconOfRolesList = convertView.findViewById(R.id.iconOfRolesList);
            ImageView iconOfRolesListBack = convertView.findViewById(R.id.iconOfRolesListBack);

            TextView nameOfRolesList = convertView.findViewById(R.id.nameOfRolesList);
            nameOfRolesList.setTypeface(MyApplication.tf);

            TextView explainOfRolesList = convertView.findViewById(R.id.explainOfRolesList);
            explainOfRolesList.setTypeface(MyApplication.tf);

            TextView linkOfRolesList = convertView.findViewById(R.id.linkOfRolesList);
            linkOfRolesList.setTypeface(MyApplication.tf);

            // getDimension returns pixels for the current density, which are then scaled by
            // width/1080. A 90px dimension at width 720 becomes 60px.
            float imageRoleRes = mContext.getResources().getDimension(R.dimen.list_roles_image);
            imageRoleRes = width * imageRoleRes/1080;
            float imageRoleBackRes = mContext.getResources().getDimension(R.dimen.circle_image_role_back);
            imageRoleBackRes = width * imageRoleBackRes/1080;


            // The cast requires the icon's parent to be a RelativeLayout. Only the width is
            // changed; the height stays as the layout sets it.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconOfRolesList.getLayoutParams();
            layoutParams.width = (int) imageRoleRes;
            iconOfRolesList.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParamsBack = (RelativeLayout.LayoutParams) iconOfRolesListBack.getLayoutParams();
            layoutParamsBack.width = (int) imageRoleBackRes;
            iconOfRolesListBack.setLayoutParams(layoutParamsBack);

            iconOfRolesList.setImageResource(roleGetter.getsrcOfIcon());
            nameOfRolesList.setText(roleGetter.getName());
            explainOfRolesList.setText(roleGetter.getExplain());
            // Only null hides the link; an empty string still leaves the link view visible.
            if (roleGetter.getLink() != null){
                linkOfRolesList.setVisibility(View.VISIBLE);

                // Newlines become <br /> because HTML rendering collapses plain line breaks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    linkOfRolesList.setText(HtmlCompat.fromHtml(roleGetter.getLink().replace("\n", "<br />") , HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    linkOfRolesList.setText(Html.fromHtml(roleGetter.getLink().replace("\n", "<br />")));
                }
                linkOfRolesList.setClickable(true);
                linkOfRolesList.setAutoLinkMask(Linkify.WEB_URLS);
                // LinkMovementMethod lets taps on link spans in the rendered text open them.
                linkOfRolesList.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Both branches set visibility, because a recycled row may still have the
                // visibility left from another role.
                linkOfRolesList.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

}
