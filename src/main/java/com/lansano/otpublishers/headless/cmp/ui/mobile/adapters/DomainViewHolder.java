/*
 * Caches the four TextViews of one domain row, a label and value pair for the domain and one for
 * its use, so a binding adapter can fill them directly; a missing id throws NullPointerException
 * when the holder is created.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.ViewIds;

import java.util.Objects;

public final class DomainViewHolder extends RecyclerView.ViewHolder {
    public final TextView domainValue;
    public final TextView usedLabel;
    public final TextView usedValue;
    public final TextView domainLabel;

    public DomainViewHolder(View view) {
        super(view);
        this.domainLabel = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.domain_label));
        this.domainValue = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.domain_value));
        this.usedLabel = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.used_label));
        this.usedValue = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.used_val));
    }
}
