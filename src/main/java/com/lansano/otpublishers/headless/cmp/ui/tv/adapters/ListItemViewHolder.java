/*
 * Row holder that GroupListAdapter creates and binds: groupName receives the text color and name,
 * and groupLayout the background color. Both lookups are null-checked through getClass() and fail
 * during construction.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.R;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView groupName;
    public final LinearLayout groupLayout;

    public ListItemViewHolder(View itemView) {
        super(itemView);
        View tvGrpName = itemView.findViewById(R.id.tv_grp_name);
        tvGrpName.getClass();
        groupName = (TextView) tvGrpName;
        View tvGrpLayout = itemView.findViewById(R.id.tv_grp_layout);
        tvGrpLayout.getClass();
        groupLayout = (LinearLayout) tvGrpLayout;
    }
}
