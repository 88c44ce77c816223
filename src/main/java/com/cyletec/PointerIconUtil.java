package com.cyletec;

import android.view.PointerIcon;
import android.view.View;

/**
 * For setting pointer icons.
 */
public abstract class PointerIconUtil {

    /**
     * Set the pointer icon of a view.
     * @param view the view to set the pointer icon of
     * @param pointerIcon the pointer icon to set
     */
    public static void setPointerIcon(final View view, final PointerIcon pointerIcon) {
        // View.setPointerIcon exists only on API level 24 and later.
        view.setPointerIcon(pointerIcon);
    }
}
