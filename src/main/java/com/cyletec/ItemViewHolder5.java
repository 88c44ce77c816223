/*
 * RecyclerView view holder that keeps a TransportHintBinding and passes the binding's field b to
 * the superclass as the item view.
 */
package com.cyletec;

public final class ItemViewHolder5 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public final TransportHintBinding binding;

  public ItemViewHolder5(TransportHintBinding binding) {
    super(binding.b);
    this.binding = binding; }
}
