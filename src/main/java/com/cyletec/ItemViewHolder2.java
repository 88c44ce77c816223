/*
 * RecyclerView holder that uses the binding's textView as its item view and keeps the binding.
 */
package com.cyletec;

public final class ItemViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextItemHolder binding;

    public ItemViewHolder2(TextItemHolder textItemHolder) {
        super(textItemHolder.textView);
        this.binding = textItemHolder;
    }
}
