/*
 * Keeps direct references to a title row's group-name text and layout; the getClass() checks make
 * construction throw NullPointerException when either id is absent from the inflated view.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.R;

public final class GroupTitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView groupName;
    public final LinearLayout groupLayout;

    public GroupTitleViewHolder(View itemView) {
        super(itemView);
        View tvGrpName = itemView.findViewById(R.id.tv_grp_name);
        tvGrpName.getClass();
        groupName = (TextView) tvGrpName;
        View tvGrpLayout = itemView.findViewById(R.id.tv_grp_layout);
        tvGrpLayout.getClass();
        groupLayout = (LinearLayout) tvGrpLayout;
    }
}
