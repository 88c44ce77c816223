/*
 * Holds a ReportItemBinding for a RecyclerView row, giving the binding's root view to ViewHolder
 * as the item view.
 */
package com.cyletec;

public final class BindingViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ReportItemBinding binding;

    public BindingViewHolder3(ReportItemBinding reportItemBinding) {
        super(reportItemBinding.rootView);
        this.binding = reportItemBinding;
    }
}
