/*
 * Holds the label and value TextViews and the nested purpose RecyclerView of one disclosure row,
 * looked up once when the holder is built so binding code can set them without searching the view
 * again. Each lookup is wrapped in Objects.requireNonNull, so a layout that lacks any of the ten
 * ids fails here with a NullPointerException rather than later during binding.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.ViewIds;

import java.util.Objects;

public final class DisclosureViewHolder extends RecyclerView.ViewHolder {
    /**
     * Nested list inside each row: it shows nothing until binding code gives it a layout manager
     * and an adapter.
     */
    public final RecyclerView purposeListView;
    public final TextView idLabel;
    public final TextView idValue;
    public final TextView domainLabel;
    public final TextView domainValue;
    public final TextView typeLabel;
    public final TextView typeValue;
    public final TextView lsLabel;
    public final TextView lsValue;
    public final TextView purposeLabel;

    public DisclosureViewHolder(View view) {
        super(view);
        // Each cast assumes the id belongs to a TextView in the inflated layout; any other view
        // type throws ClassCastException here.
        this.purposeLabel = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.disclosure_purpose_label));
        this.idLabel = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.disclosure_id_label));
        this.lsLabel = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.disclosure_ls_label));
        this.domainLabel = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.disclosure_domain_label));
        this.typeLabel = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.disclosure_type_label));
        this.idValue = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.disclosure_id_val));
        this.typeValue = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.disclosure_type_val));
        this.lsValue = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.disclosure_ls_val));
        this.domainValue = (TextView) Objects.requireNonNull(view.findViewById(ViewIds.disclosure_domain_val));
        this.purposeListView = (RecyclerView) Objects.requireNonNull(view.findViewById(ViewIds.disclosure_purpose_listview));
    }
}
