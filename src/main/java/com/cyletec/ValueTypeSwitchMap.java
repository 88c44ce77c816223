/*
 * Maps ValueType ordinals to switch case numbers 1 to 3 for NUMBER, STRING and BOOLEAN. Other
 * constants stay 0, and a missing constant is skipped rather than failing class setup.
 */
package com.cyletec;

public abstract class ValueTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$ValueType = new int[ValueType.values().length];

    static {
        try {
            $SwitchMap$com$cyletec$ValueType[ValueType.NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$ValueType[ValueType.STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$ValueType[ValueType.BOOLEAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
