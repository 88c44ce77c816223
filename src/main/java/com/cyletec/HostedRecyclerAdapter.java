/*
 * RecyclerView view holder that wraps an ItemBinding and uses its root as the item view.
 */
package com.cyletec;

public final class HostedRecyclerAdapter extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public final ItemBinding binding;

  public HostedRecyclerAdapter(ItemBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
