/*
 * Static helper that passes a touch-modal flag straight to PopupWindow.setTouchModal.
 */
package com.cyletec;

import android.widget.PopupWindow;

public abstract class PopupWindowHelper {

    public static void setTouchModal(PopupWindow popupWindow, boolean isTouchable) {
        popupWindow.setTouchModal(isTouchable);
    }
}
