/*
 * Wraps a binding for RecyclerView: the binding's root frame becomes the item view, and the
 * selected flag and listener are kept for binding code; a null listener throws
 * NullPointerException in the constructor.
 */
package com.cyletec;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final PaymentMethodViewHolder binding;
    public final boolean selected;
    public final ViewModelHolder2 listener;

    public FrameViewHolder(PaymentMethodViewHolder binding, boolean selected, ViewModelHolder2 listener) {
        super((FrameLayout) binding.rootFrame);
        listener.getClass();
        this.binding = binding;
        this.selected = selected;
        this.listener = listener;
    }
}
