/*
 * Abstract RecyclerView view holder that only forwards its item view to the base constructor.
 */
package com.cyletec;

import android.view.View;

public abstract class ItemViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemViewHolder4(View view) {
        super(view);
    }
}
