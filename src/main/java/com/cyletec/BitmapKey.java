/*
 * Key of an image and a string, compared by value with both fields.
 */
package com.cyletec;

import android.graphics.Bitmap;

import java.util.Objects;

public final class BitmapKey {
    public Bitmap image;
    public String key;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        BitmapKey bitmapKey = (BitmapKey) obj;

        if (!Objects.equals(image, bitmapKey.image)) return false;
        return Objects.equals(key, bitmapKey.key);
    }

    @Override
    public final int hashCode() {
        // A null image counts as 0. A null key leaves the image hash unchanged; otherwise the hash
        // is 31 × imageHash + keyHash, so equal keys give equal hashes.
        int result = (image != null ? image.hashCode() : 0);
        if (key != null) {
            result = 31 * result + key.hashCode();
        }
        return result;
    }
}
