/*
 * A popup window that passes context, attributes, default style attribute and style resource to
 * the platform constructor.
 */
package com.cyletec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class StyledPopupWindow extends PopupWindow {
    public StyledPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
