/*
 * Wraps a single string with value equality, where two TextValues are equal when
 * EqualityHelper.equal accepts their texts.
 */
package com.cyletec;

import java.util.Arrays;

public final class TextValue implements TextSource {
    /**
     * Wraps a null text. Arrays.hashCode treats null as 0, so its hash is 31 * 1 + 0 = 31.
     */
    public static final TextValue EMPTY = new TextValue(null);
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextValue)) {
            return false;
        }
        return EqualityHelper.equal(this.text, ((TextValue) obj).text);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.text});
    }
}
