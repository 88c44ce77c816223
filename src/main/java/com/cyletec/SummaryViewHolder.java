package com.cyletec;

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
}
