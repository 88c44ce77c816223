/*
 * Modifier node with a mutable string; writeValue passes the current value, which may be null, to
 * the receiver under PropertyKeys.valueKey.
 */
package com.cyletec;

public final class StringValueWriter extends ModifierNode implements PropertyWriter {
    public String value;

    @Override
    public final void writeValue(PropertyReceiver json) {
        String value = this.value;
        Reader2[] reader2Arr = PropertyDelegates.properties;
        PropertyKey reader2 = PropertyKeys.valueKey;
        Reader2 reader22 = reader2Arr[15];
        json.set(reader2, value);
    }
}
