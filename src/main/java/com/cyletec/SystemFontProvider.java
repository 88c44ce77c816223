/*
 * Resolves a request whose URI uses the systemfont scheme into a platform Font. The authority
 * names a family, which is created as a Typeface and turned into a Font through FontLookup.
 * Variation settings are applied when present. A different scheme, an unknown family, a failed
 * lookup or an IOException all return null.
 */
package com.cyletec;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Objects;

/**
 * A {@link FontFactoryBase} for system fonts.
 */
public final class SystemFontProvider extends FontFactoryBase {
    @Override
    public final Font createFont(FontRequestInfo context) {
        Uri uri = context.uri;
        // context.uri must not be null, since getScheme is called without a check.
        if (!Objects.equals(uri.getScheme(), "systemfont")) {
            uri = null;
        }
        String string = context.variationSettings; // Font variation settings
        String authority = uri == null ? null : uri.getAuthority();
        if (authority != null) {
            Typeface typeface = Typeface.create(authority, 0);
            // Typeface.create falls back to the default family for a name it cannot find, so this
            // comparison detects an unknown family.
            Typeface variationsDefault = Typeface.create(Typeface.DEFAULT, 0);
            if (typeface != null) {
                // A family that resolves to the default typeface is treated as missing
                if (typeface.equals(variationsDefault)) {
                    typeface = null;
                }
            }
            if (typeface != null) {
                Font font = FontLookup.fromTypeface(typeface);
                if (font != null) {
                    // Null or empty settings return the looked-up font unchanged.
                    if (TextUtils.isEmpty(string)) {
                        return font;
                    } else {
                        try {
                            return new Font.Builder(font).setFontVariationSettings(string).build();
                        } catch (IOException exception) {
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }
}
