package com.cyletec;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of the summary row (total price and discounts) of SummationAdapter.
 */
public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public final SectionBinding binding;

    public SummaryViewHolder(SectionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(this.itemView.getContext());
    }
}
