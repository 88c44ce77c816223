/*
 * Looks up the row's two texts, two icons and edit view once in the constructor and keeps them in
 * fields for reuse.
 */
package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ListItemViewHolder {
    public final ImageView editIcon;
    public final ImageView primaryIcon;
    public final TextView primaryText;
    public final ImageView secondaryIcon;
    public final TextView secondaryText;

    public ListItemViewHolder(View view) {
        // findViewById returns null for an id that the row layout lacks, so any of these fields
        // may be null.
        this.primaryText = (TextView) view.findViewById(android.R.id.text1);
        this.secondaryText = (TextView) view.findViewById(android.R.id.text2);
        this.primaryIcon = (ImageView) view.findViewById(android.R.id.icon1);
        this.secondaryIcon = (ImageView) view.findViewById(android.R.id.icon2);
        this.editIcon = (ImageView) view.findViewById(ViewIds.edit_query);
    }
}
