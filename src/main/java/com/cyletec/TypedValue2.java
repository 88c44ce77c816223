package com.cyletec;

import java.util.Objects;

/**
 * A value holding either text or binary data.
 */
public final class TypedValue2 {

    /**
     * The kind of the value: 0 for text, 1 for binary data.
     *
     * @see #text
     */
    public final int kind;

    /**
     * The text value; {@code null} when the value holds binary data.
     */
    public final String text;

    /**
     * The binary value; {@code null} when the value holds text.
     */
    public final byte[] binary;

    /**
     * Initializes a new value containing a string.
     *
     * @param value
     *   The string.
     */
    public TypedValue2( String value) {
        this.kind = 0;
        this.text = value;
        this.binary = null;
    }

    /**
     * The kind is stored as given, with no check that it is 0 or 1.
     */
    public TypedValue2( int type,  String text) {
        this.kind = type;
        this.text = text;
        this.binary = null;
    }

    /**
     * Initializes a new value containing binary data.
     *
     * @param value
     *   The non-<code>null</code> binary data.
     */
    public TypedValue2( byte[] value) {
        Objects.requireNonNull(value);
        this.kind = 1;
        this.text = null;
        this.binary = value;
    }

}
