/*
 * RecyclerView holder for a preference row that caches child views by id in a SparseArray. The
 * cache is prefilled at construction and grows through findCachedView as other ids are looked up.
 * The holder also keeps the row's background and the title's text colors as they were at creation;
 * titleColors stays null when there is no title view.
 */
package com.cyletec;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceItemViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray viewCache;
    public final Drawable background;
    public ColorStateList titleColors;
    public boolean selectable;
    public boolean dividerVisible;

    public PreferenceItemViewHolder(View itemView) {
        super(itemView);
        viewCache = new SparseArray(4);
        TextView title = (TextView) itemView.findViewById(android.R.id.title);
        viewCache.put(android.R.id.title, title);
        viewCache.put(android.R.id.summary, itemView.findViewById(android.R.id.summary));
        viewCache.put(android.R.id.icon, itemView.findViewById(android.R.id.icon));
        viewCache.put(ViewIds7.icon_frame, itemView.findViewById(ViewIds7.icon_frame));
        viewCache.put(android.R.id.icon_frame, itemView.findViewById(android.R.id.icon_frame));
        background = itemView.getBackground();
        if (title != null) {
            titleColors = title.getTextColors();
        }
    }

    /**
     * A null entry, whether from a prefilled id whose view is missing or an id never found, is
     * looked up again on each call; only found views are cached.
     */
    public View findCachedView(int id) {
        SparseArray cache = viewCache;
        View cached = (View) cache.get(id);
        if (cached != null) {
            return cached;
        }
        View found = itemView.findViewById(id);
        if (found != null) {
            cache.put(id, found);
        }
        return found;
    }
}
