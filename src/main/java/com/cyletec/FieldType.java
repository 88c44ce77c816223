/*
 * Lists the field value types, each paired with its fallback default: zero, false, an empty string
 * or empty byte sequence, and null for ENUM and MESSAGE.
 */
package com.cyletec;

public enum FieldType {
    INT(0),
    LONG((long) 0L),
    FLOAT((float) 0F),
    DOUBLE((double) 0D),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(LiteralByteSequence.EMPTY),
    ENUM(null),
    MESSAGE(null);

    /**
     * The default default value for each type.
     */
    private final Object defaultDefault;

    private FieldType(final Object defaultDefault) {
        this.defaultDefault = defaultDefault;
    }

    public Object getDefaultDefault() {
        return defaultDefault;
    }
}
