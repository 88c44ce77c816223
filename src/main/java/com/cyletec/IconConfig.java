/*
 * Abstract icon description whose constructor decodes a bit mask into tint, padding, size and
 * enabled state; subclasses supply the label.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.drawable.Drawable;

import ch.sbb.mobile.android.vnext.R;

public abstract class IconConfig {

    public final int iconResId;

    public final boolean enabled;

    public final int sizeDp;

    public final Integer tintColor;

    public final Integer paddingRes;

    // Each bit of defaults selects the default value of one optional field.
    public IconConfig(int iconResId, int defaults, Integer paddingRes) {

        // tintColor and paddingRes hold resource ids, not resolved values. Example: defaults 0x16
        // gives the white color resource, dp4 padding, sizeDp 10 and enabled true; without bit 4,
        // the caller's paddingRes, possibly null, is kept.
        Integer tintColor = (defaults & 2) != 0 ? Integer.valueOf(android.R.color.white) : null;

        Integer padding = (defaults & 4) != 0 ? Integer.valueOf(R.dimen.dp4) : paddingRes;

        int sizeDp = (defaults & 8) != 0 ? 0 : 10;

        boolean enabled = (defaults & 0x10) != 0;

        this.iconResId = iconResId;

        this.tintColor = tintColor;

        this.paddingRes = padding;

        this.sizeDp = sizeDp;

        this.enabled = enabled;
    }

    public Drawable createDrawable(Context context) {

        return ContextUtils.getDrawable(iconResId, context);
    }

    public abstract String resolveLabel(Context context);
}
