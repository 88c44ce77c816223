/*
 * Holds the purpose label, checkbox and card container of one filter row, looked up once so
 * binding code can reach them without repeated findViewById calls.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.R;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final TextView purposeText;
    public final CheckBox checkBox;
    public final LinearLayout cardLayout;

    public FilterViewHolder(View itemView) {
        super(itemView);
        View tvFilterPurpose = itemView.findViewById(R.id.ot_tv_filter_purpose);
        // getClass() works as a null check: if the layout lacks this id, the constructor throws
        // NullPointerException instead of the holder failing later during binding.
        tvFilterPurpose.getClass();
        purposeText = (TextView) tvFilterPurpose;
        View tvFilterCb = itemView.findViewById(R.id.ot_tv_filter_item_cb);
        tvFilterCb.getClass();
        checkBox = (CheckBox) tvFilterCb;
        View tvFilterCard = itemView.findViewById(R.id.ot_tv_filter_item_card);
        tvFilterCard.getClass();
        cardLayout = (LinearLayout) tvFilterCard;
    }
}
