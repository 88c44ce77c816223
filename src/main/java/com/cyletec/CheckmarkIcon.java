/*
 * A stateless checkmark icon config: one shared instance built from the thick checkmark drawable
 * and 30, with its label taken from the tab-with-tick accessibility string.
 */
package com.cyletec;

import android.content.Context;

public final class CheckmarkIcon extends IconConfig {
    public static final CheckmarkIcon INSTANCE = new CheckmarkIcon(DrawableResources3.ic_checkmark_thick, 30, null);

    public static final CheckmarkIcon DEFAULT = INSTANCE;

    @Override
    public final String resolveLabel(Context context) {
        String string = context.getString(StringResourceIds3.accessibility_for_tab_with_tick);
        string.getClass();
        return string;
    }

    @Override
    public final boolean equals(Object object) {
        // Every CheckmarkIcon equals every other, which matches the constant hashCode, so any
        // instance behaves as INSTANCE in sets and map keys.
        if (this == object) {
            return true;
        }
        if (!(object instanceof CheckmarkIcon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -939145472;
    }

    @Override
    public final String toString() {
        return "Checkmark";
    }

    public CheckmarkIcon(int drawableId, int intValue, Integer optionalValue) {
        super(drawableId, intValue, optionalValue);
    }
}
