package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/** Day history section title row holder, written from its caller (MultiTypeAdapter kind 3). */
public final class DayHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public DayHeaderViewHolder(TextRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
