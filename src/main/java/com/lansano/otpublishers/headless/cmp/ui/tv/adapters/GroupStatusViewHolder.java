/*
 * Caches five views of a group row that shows status: its name, the always-active label, the
 * status text, the show-more icon and the enclosing layout. Each lookup is null-checked through
 * getClass(), so a layout missing any id fails in the constructor with NullPointerException. Each
 * cast throws ClassCastException if the id names a view of another type.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.R;

public final class GroupStatusViewHolder extends RecyclerView.ViewHolder {
    public final TextView groupName;
    public final TextView alwaysActiveText;
    public final TextView groupStatusText;
    public final ImageView showMoreIcon;
    public final LinearLayout groupLayout;

    public GroupStatusViewHolder(View itemView) {
        super(itemView);
        View tvGrpName = itemView.findViewById(R.id.tv_grp_name);
        tvGrpName.getClass();
        groupName = (TextView) tvGrpName;
        View alwaysActive = itemView.findViewById(R.id.always_active_textview);
        alwaysActive.getClass();
        alwaysActiveText = (TextView) alwaysActive;
        View groupStatusText = itemView.findViewById(R.id.group_status_text);
        groupStatusText.getClass();
        this.groupStatusText = (TextView) groupStatusText;
        View showMore = itemView.findViewById(R.id.group_show_more);

        showMore.getClass();
        showMoreIcon = (ImageView) showMore;
        View tvGrpLayout = itemView.findViewById(R.id.tv_grp_layout);
        tvGrpLayout.getClass();
        groupLayout = (LinearLayout) tvGrpLayout;
    }
}
