/*
 * Adapts a Converter to ValueTransform, converting either one RawValue or a list of them depending
 * on mode.
 */
package com.cyletec;

import java.util.List;

public final class ConvertingMapper implements ValueTransform {

    public final int mode;
    public final Converter converter;

    public ConvertingMapper(Converter converter, int mode) {
        this.mode = mode;
        this.converter = converter;
    }

    @Override
    public final Object apply(Object input) {
        // Mode 0 expects a single RawValue and any other mode expects a List of RawValue; a wrong
        // input type fails with a ClassCastException.
        switch (mode) {
            case 0 -> {
                RawValue value = (RawValue) input;
                return converter.convert(value);
            }
            default -> {
                List<RawValue> values = (List<RawValue>) input;
                return converter.convert(values);
            }
        }
    }
}
