/*
 * RecyclerView view holder that keeps its adapter and binding, and uses the binding's root as its
 * item view.
 */
package com.cyletec;

import android.widget.FrameLayout;

/**
 * View holder wrapping a binding.
 */
public final class BindingViewHolder6 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final MultiTypeAdapter adapter;
   public final ItemViewBinding binding;

   public BindingViewHolder6(MultiTypeAdapter adapter, ItemViewBinding binding) {
      // The cast throws ClassCastException if the binding's root is not a FrameLayout.
      super((FrameLayout) binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
