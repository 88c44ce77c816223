package com.cyletec;

/** View holder backed by a list item binding. */
public final class HeaderViewHolder extends BaseViewHolder {

    public final ListItemBinding binding;

    /**
     * Creates a HeaderViewHolder.
     *
     * @param binding the binding to use
     */
    public HeaderViewHolder(ListItemBinding binding) {
        // The binding's root view is handed to the superclass as the holder's item view.
        super(binding.root);
        this.binding = binding;
    }
}
