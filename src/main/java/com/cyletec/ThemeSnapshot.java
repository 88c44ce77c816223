/*
 * Captures a color state list, a configuration and a theme hash code together.
 */
package com.cyletec;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeSnapshot {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;

    public ThemeSnapshot(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colors = colorStateList;
        this.configuration = configuration;
        // A null theme is stored as 0, so it cannot be told apart from a theme whose hash code is
        // 0.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
