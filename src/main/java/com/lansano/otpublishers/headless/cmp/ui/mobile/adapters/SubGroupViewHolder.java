/*
 * Caches the views of a subgroup row for RecyclerView, found once by id at creation. The three
 * switches held here are the ones ConsentToggleListener recolors and ParentToggleListener reads,
 * so both depend on these fields staying bound to the right ids.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.R;

public final class SubGroupViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout groupNameLayout;
    /**
     * Read by type 0 of ConsentToggleListener and type 1 of ParentToggleListener.
     */
    public final SwitchCompat consentToggle;
    /**
     * Read by type 2 of ConsentToggleListener and type 0 of ParentToggleListener.
     */
    public final SwitchCompat legitIntToggle;
    /**
     * Read by type 1 of ConsentToggleListener and type 2 of ParentToggleListener.
     */
    public final SwitchCompat consentToggleNonIab;
    public final TextView alwaysActiveText, consentText, legitIntText,
            subGroupDesc, subGroupName, iabIllustration, groupVendorCount,
    alwaysActiveTextNonIab;
    public final View itemDivider;

    /**
     * findViewById returns null for any id absent from the inflated layout, and a listener that
     * then touches that switch would fail.
     */
    public SubGroupViewHolder(@NonNull final View itemView) {
        super(itemView);
        groupNameLayout = itemView.findViewById(R.id.group_name_layout);
        iabIllustration = itemView.findViewById(R.id.view_iab_illustration);
        consentText = itemView.findViewById(R.id.tv_consent);
        legitIntText = itemView.findViewById(R.id.tv_legit_Int);
        itemDivider = itemView.findViewById(R.id.item_divider);
        consentToggle = itemView.findViewById(R.id.consent_toggle);
        legitIntToggle = itemView.findViewById(R.id.legitInt_toggle);
        consentToggleNonIab = itemView.findViewById(R.id.consent_toggle_non_iab);
        alwaysActiveText = itemView.findViewById(R.id.alwaysActiveTextChild);
        alwaysActiveTextNonIab = itemView.findViewById(R.id.alwaysActiveText_non_iab);
        subGroupName = itemView.findViewById(R.id.sub_group_name);
        subGroupDesc = itemView.findViewById(R.id.sub_group_desc);
        groupVendorCount = itemView.findViewById(R.id.pc_details_group_vendor_count);
    }
}
