/*
 * RecyclerView row holder for a report item that keeps the item's binding and its handler, using
 * the binding's root view as the row view.
 */
package com.cyletec;

public final class ItemViewHolder9 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ReportItemBinding binding;
    public final CompositeHandler handler;

    public ItemViewHolder9(ReportItemBinding reportItemBinding, CompositeHandler compositeHandler) {
        super(reportItemBinding.rootView);
        // A null handler throws here, before any field is set.
        compositeHandler.getClass();
        this.binding = reportItemBinding;
        this.handler = compositeHandler;
    }
}
