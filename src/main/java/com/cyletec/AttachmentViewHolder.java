package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of an attachment row (title, label and remove button) of SummationAdapter.
 */
public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
    public final RefundAttachmentBinding binding;

    public AttachmentViewHolder(RefundAttachmentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
