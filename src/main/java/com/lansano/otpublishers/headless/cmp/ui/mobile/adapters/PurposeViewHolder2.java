/*
 * Caches the single TextView of one purpose row for a list adapter; construction throws
 * NullPointerException if the inflated layout lacks that id.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.ViewIds;

import java.util.Objects;

public final class PurposeViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView purposeItem;

    public PurposeViewHolder2(View view) {
        super(view);
        this.purposeItem = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.vd_purpose_item));
    }
}
