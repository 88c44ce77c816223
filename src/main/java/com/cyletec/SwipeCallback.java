/*
 * Abstract RecyclerView adapter that asks subclasses for movement flags per int and Context, with
 * swipe directions defaulting to 0.
 */
package com.cyletec;

import android.content.Context;

public abstract class SwipeCallback extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public abstract int getMovementFlags(int i, Context context);

    public int getSwipeDirections(int i, Context context) {
        return 0;
    }
}
