/*
 * A plain RelativeLayout subclass with only the Context constructor, so it can be created in code
 * but not inflated from XML layouts.
 */
package com.cyletec;

import android.content.Context;
import android.widget.RelativeLayout;

public final class RelativeContainer extends RelativeLayout {
    public RelativeContainer(Context context) {
        super(context);
    }
}
