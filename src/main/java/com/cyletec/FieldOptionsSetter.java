/*
 * Singleton FieldEncoder that never encodes: every encode call throws the error
 * Utils.classCastError builds for the value, and the static block runs once when the class loads.
 */
package com.cyletec;

public final class FieldOptionsSetter implements FieldEncoder {
    public static final FieldOptionsSetter INSTANCE = new FieldOptionsSetter();

    // Registers the field options for tags 1, 2 and 3.
    static {
        Utils.unmodifiableCopy(Utils.to(Option.class, new DataSpecHolder(1, SigningMode.DEFAULT)));

        Utils.unmodifiableCopy(Utils.to(Option.class, new DataSpecHolder(2, SigningMode.DEFAULT)));

        Utils.unmodifiableCopy(Utils.to(Option.class, new DataSpecHolder(3, SigningMode.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Utils.classCastError(value);
    }
}
