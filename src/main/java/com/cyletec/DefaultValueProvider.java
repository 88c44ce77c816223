/*
 * Returns the same shared static ValueHolder5, built with 6, as the default value of this
 * ModifierNode.
 */
package com.cyletec;

public final class DefaultValueProvider extends ModifierNode implements ValueSupplier2 {
    public static final ValueHolder5 defaultValue = new ValueHolder5(6);
    public boolean enabled;
    @Override
    public final Object getDefaultValue() {
        return defaultValue;
    }
}
