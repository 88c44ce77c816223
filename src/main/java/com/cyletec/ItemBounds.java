/*
 * Holds a mutable position and length plus a fixed variant number that records which constructor
 * built the object. Only variant 0 gets a readable toString.
 */
package com.cyletec;

import android.view.View;

public final class ItemBounds {
    /**
     * Shared instance of variant 0 whose position and length are both zero.
     */
    public static final ItemBounds EMPTY = new ItemBounds(0, 0, 0);
    public int position;
    public int length;
    public final int variant;

    public ItemBounds(int position, int length, int i2) {
        this.variant = i2;
        this.position = position;
        this.length = length;
    }

    /**
     * Position and length stay 0 until they are assigned later.
     */
    public ItemBounds(int i2) {
        this.variant = i2;
    }

    public ItemBounds(CacheFactory cacheFactory) {
        // The CacheFactory argument is ignored; only the variant is set.
        this.variant = 2;
    }

    public ItemBounds(BoundsOwner boundsOwner, int position, int length) {
        this.variant = 9;
        this.position = position;
        this.length = length;
    }

    public void captureBounds(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // The view's left edge goes into position and its top edge into length. Right and bottom
        // are read but not stored.
        this.position = view.getLeft();
        this.length = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public String toString() {
        // Variant 0 prints, for example, "ItemBounds[position = 4, length = 12]". Every other
        // variant uses Object's default form.
        switch (this.variant) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append(ItemBounds.class.getSimpleName()).append("[position = ").append(this.position).append(", length = ");
                return dl1.o(sb, this.length, "]");
            default:
                return super.toString();
        }
    }
}
