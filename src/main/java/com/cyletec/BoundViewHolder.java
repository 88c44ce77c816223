/*
 * RecyclerView holder that keeps an item's presenter, binding and listener together; the binding's
 * root view is the holder's item view.
 */
package com.cyletec;

public final class BoundViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemPresenter presenter;

    public BoundViewHolder(ItemPresenter presenter, ItemBinding binding, ItemListener listener) {
        super(binding.root);
        // Calling getClass throws at construction if listener is null.
        listener.getClass();
        this.presenter = presenter;
        this.binding = binding;
        this.listener = listener;
    }

    public final ItemBinding binding;
    public final ItemListener listener;
}
