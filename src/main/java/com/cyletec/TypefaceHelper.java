/*
 * Static pass-through to Typeface.create with a base typeface, weight and italic flag.
 */
package com.cyletec;

import android.graphics.Typeface;

public abstract class TypefaceHelper {
    public static Typeface createTypeface(Typeface typeface, int i, boolean z) {
        return Typeface.create(typeface, i, z);
    }
}
