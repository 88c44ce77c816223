/*
 * RecyclerView view holder whose item view is the binding's root; it keeps the binding and the
 * factory, and getClass makes a null factory throw NullPointerException.
 */
package com.cyletec;

public final class TabItemAdapter extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ServiceHolder viewHolderFactory;
    public final ItemBinding parentAdapter;

    public TabItemAdapter(ItemBinding parentAdapter, ServiceHolder viewHolderFactory) {
        super(parentAdapter.root);

        viewHolderFactory.getClass();
        this.parentAdapter = parentAdapter;
        this.viewHolderFactory = viewHolderFactory;
    }
}
