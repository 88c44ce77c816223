/*
 * Caches the views of a top-level group row once, when RecyclerView creates the holder, so
 * rebinding reuses them without repeated lookups.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.R;

public final class GroupViewHolder extends RecyclerView.ViewHolder {

    public final SwitchCompat consentSwitch;
    public final TextView groupName, groupVendorCount, alwaysActiveText;
    public final ImageView showMore;
    public final View divider;

    /**
     * findViewById returns null for any id absent from the inflated layout, so this holder must be
     * paired with a layout that defines all six ids.
     */
    public GroupViewHolder(@NonNull View itemView) {
        super(itemView);
        groupName = itemView.findViewById(R.id.group_name);
        groupVendorCount = itemView.findViewById(R.id.group_vendor_count);
        alwaysActiveText = itemView.findViewById(R.id.alwaysActiveText);
        consentSwitch = itemView.findViewById(R.id.consent_switch);
        showMore = itemView.findViewById(R.id.show_more);
        divider = itemView.findViewById(R.id.view3);
    }
}
