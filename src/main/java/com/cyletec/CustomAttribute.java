/*
 * Value object holding a key and a value string, with equals, hashCode and toString all based on
 * both fields.
 */
package com.cyletec;

public final class CustomAttribute extends CustomAttributeBase {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CustomAttribute) {
            CustomAttribute other = (CustomAttribute) object;
            // Compares both fields with equals, so a null key or value on this instance throws
            // NullPointerException here.
            if (this.key.equals(other.key) && this.value.equals(other.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the key hash with the constant 1000003 before XOR-ing in the value hash, so equal
        // pairs always hash equally. A null field throws here as well.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("CustomAttribute{key=").append(this.key).append(", value="), this.value, "}");
    }
}
