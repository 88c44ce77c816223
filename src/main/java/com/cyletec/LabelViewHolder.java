/*
 * RecyclerView view holder whose item view is a single TextView, kept in label for binding.
 */
package com.cyletec;

import android.widget.TextView;

public final class LabelViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView label;

    public LabelViewHolder(TextView childButton) {
        super(childButton);
        this.label = childButton;
    }
}
