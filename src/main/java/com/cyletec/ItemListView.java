/*
 * Either constructor builds the same transition: setOrdering(1), then a VisibilityTransition with
 * argument 2, a Fade, and a VisibilityTransition with argument 1.
 */
package com.cyletec;

import android.content.Context;
import android.util.AttributeSet;
import androidx.transition.Fade;

public final class ItemListView extends TransitionGroup {
    public ItemListView() {
        initItems();
    }

    public ItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initItems();
    }

    public final void initItems() {
        setOrdering(1);
        addTransition(new VisibilityTransition(2));
        addTransition(new Fade());
        addTransition(new VisibilityTransition(1));
    }
}
