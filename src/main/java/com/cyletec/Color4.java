/*
 * Immutable colour of four long channels, with a copy that replaces chosen channels and
 * per-channel equality and hashing.
 */
package com.cyletec;

public final class Color4 {
    public final long red;
    public final long green;
    public final long blue;
    public final long alpha;

    public Color4(long red, long green, long blue, long alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    // A value of 16 means "unspecified" and keeps the current value.
    public final Color4 copy(long j, long j2, long j3, long j4) {
        // Example: copy(16, 5, 16, 16) on (1, 2, 3, 4) gives (1, 5, 3, 4); a channel cannot be set
        // to 16 through copy.
        long redValue = j != 16 ? j : this.red;
        long greenValue = j2 != 16 ? j2 : this.green;
        long blueValue = j3 != 16 ? j3 : this.blue;
        long alphaValue = j4 != 16 ? j4 : this.alpha;
        return new Color4(redValue, greenValue, blueValue, alphaValue);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Color4)) {
            return false;
        }
        Color4 other = (Color4) obj;
        return ry0.c(this.red, other.red) && ry0.c(this.green, other.green) && ry0.c(this.blue, other.blue) && ry0.c(this.alpha, other.alpha);
    }

    public final int hashCode() {
        int i = ry0.g;
        // Folds red, green and blue through TextUtils2.hashLong with multiplier 31, then adds
        // alpha's hash.
        return Long.hashCode(this.alpha) + TextUtils2.hashLong(TextUtils2.hashLong(Long.hashCode(this.red) * 31, this.green, 31), this.blue, 31);
    }
}
