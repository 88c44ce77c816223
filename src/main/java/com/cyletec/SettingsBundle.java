/*
 * Immutable holder for one SettingsValue, built directly or through its Builder. toByteArray hands
 * the whole bundle to ProtoSerializer.
 */
package com.cyletec;

public final class SettingsBundle {

    private final SettingsValue value;
    private static final SettingsBundle defaultInstance = new Builder().build();

    public static final class Builder {

        /**
         * A builder whose setValue is never called builds a bundle with a null value.
         */
        private SettingsValue value = null;

        public SettingsBundle build() {
            return new SettingsBundle(this.value);
        }

        public Builder setValue(SettingsValue value) {
            this.value = value;
            return this;
        }
    }

    public SettingsBundle(SettingsValue value) {
        this.value = value;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public SettingsValue getValue() {
        return this.value;
    }

    public byte[] toByteArray() {
        return ProtoSerializer.serialize(this);
    }
}
