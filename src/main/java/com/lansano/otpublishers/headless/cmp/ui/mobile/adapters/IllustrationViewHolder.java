/*
 * Holds the views of an illustration list item, found once by id when RecyclerView creates the
 * holder and reused on every bind.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.R;

public final class IllustrationViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout itemHeader;
    public final TextView poweredByLogo;
    public final TextView purposeItem;
    public final TextView sdkListTitle;
    public final View itemDivider;
    public final TextView vendorDescription;

    /**
     * The general vendor description, SDK list title and powered-by views are looked up by the
     * same ids that PurposeViewHolder uses. Any of them is null when the inflated layout lacks
     * that id.
     */
    public IllustrationViewHolder(@NonNull View itemView) {
        super(itemView);

        purposeItem = itemView.findViewById(R.id.iab_illustration_purpose_item);
        itemHeader = itemView.findViewById(R.id.iab_illustration_item_header);
        itemDivider = itemView.findViewById(R.id.iab_illustration_purpose_item_divider);
        vendorDescription = itemView.findViewById(R.id.general_vendor_description);
        sdkListTitle = itemView.findViewById(R.id.general_vendor_sdk_list_title);
        poweredByLogo = itemView.findViewById(R.id.view_powered_by_logo);
    }
}
