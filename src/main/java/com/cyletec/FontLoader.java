package com.cyletec;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource by id for the card views.
 */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface getFont(int fontId, Context context) {
        return ResourcesCompat.getFont(context, fontId);
    }
}
