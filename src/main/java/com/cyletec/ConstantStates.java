/*
 * Holds shared option keys, each created with its default value, plus helpers. One helper reads
 * the bitmap config option from request options. The others put a constant image factory on an
 * image request builder, as either its primary or its secondary image.
 */
package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

// Option keys with their default values.
public abstract class ConstantStates {
    public static final OptionKey EMPTY_DEFAULT_KEY = new OptionKey(EmptyDefaults.VALUE);
    public static final OptionKey BITMAP_CONFIG_KEY = new OptionKey(ImageDefaults.DEFAULT_BITMAP_CONFIG);
    public static final OptionKey FIRST_NULLABLE_KEY = new OptionKey(null);
    public static final OptionKey FIRST_ENABLED_KEY;
    public static final OptionKey SECOND_NULLABLE_KEY;
    public static final OptionKey SECOND_ENABLED_KEY;
    public static final OptionKey DISABLED_KEY;

    static {
        Boolean enabled;
        // The assignment also stores TRUE in enabled, so SECOND_ENABLED_KEY below gets the same
        // default.
        FIRST_ENABLED_KEY = new OptionKey(enabled = Boolean.TRUE);
        SECOND_NULLABLE_KEY = new OptionKey(null);
        SECOND_ENABLED_KEY = new OptionKey(enabled);
        DISABLED_KEY = new OptionKey(Boolean.FALSE);
    }

    public static final void setSecondaryImage(ImageRequestBuilder builder, BitmapDrawable drawable) {
        // A null drawable yields a factory that carries a null image rather than leaving the
        // builder untouched.
        ImageWrapper image = drawable != null ? DrawableConversions.asImage(drawable) : null;
        builder.secondaryImage = new ConstantImageFactory(image, 16);
    }

    public static final Bitmap.Config getBitmapConfig(RequestOptions options) {
        // The cast assumes the value stored under BITMAP_CONFIG_KEY is a Bitmap.Config, as its
        // default ImageDefaults.DEFAULT_BITMAP_CONFIG is.
        return (Bitmap.Config) OptionReader.read(options, BITMAP_CONFIG_KEY);
    }

    public static final void setPrimaryImage(ImageRequestBuilder builder, BitmapDrawable drawable) {
        ImageWrapper image = drawable != null ? DrawableConversions.asImage(drawable) : null;
        builder.primaryImage = new ConstantImageFactory(image, 16);
    }
}
