/*
 * Interface for building Typefaces, either from a default style alone or from a labeled value with
 * a style variant and default style.
 */
package com.cyletec;

import android.graphics.Typeface;

public interface TypefaceProvider {

    Typeface createDefaultTypeface(int defaultStyle, TypefaceStyle styleVariant);

    Typeface createTypeface(LabeledValue labeledValue, TypefaceStyle styleVariant, int defaultStyle);
}
