/*
 * Holds the text views of a purpose row, looked up once by id when RecyclerView creates the holder
 * and reused on every bind.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.R;

public final class PurposeViewHolder extends RecyclerView.ViewHolder {

    public final TextView poweredByLogo;
    public final TextView purposeItem;
    public final TextView sdkListTitle;
    public final TextView vendorDescription;

    /**
     * A view is null when the inflated layout lacks its id.
     */
    public PurposeViewHolder(@NonNull View itemView) {
        super(itemView);

        purposeItem = itemView.findViewById(R.id.vd_purpose_item);
        vendorDescription = itemView.findViewById(R.id.general_vendor_description);
        sdkListTitle = itemView.findViewById(R.id.general_vendor_sdk_list_title);
        poweredByLogo = itemView.findViewById(R.id.view_powered_by_logo);
    }
}
