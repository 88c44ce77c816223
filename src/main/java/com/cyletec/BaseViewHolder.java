/*
 * Abstract RecyclerView view holder that only passes its item view to the superclass.
 */
package com.cyletec;

import android.view.View;

public abstract class BaseViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
