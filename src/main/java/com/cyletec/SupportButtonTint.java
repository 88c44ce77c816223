/*
 * Contract for reading a button's tint list and for setting its tint list and PorterDuff tint
 * mode.
 */
package com.cyletec;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportButtonTint {
    ColorStateList getSupportButtonTintList();
    void setSupportButtonTintList(ColorStateList tint);
    void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}
