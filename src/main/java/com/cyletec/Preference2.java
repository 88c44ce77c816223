/*
 * Value object pairing a string key with a Long value, with equality, hashing and text all built
 * from both fields.
 */
package com.cyletec;

public final class Preference2 {
    public final String key;
    public final Long value;

    public Preference2(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference2)) {
            return false;
        }
        Preference2 preference2 = (Preference2) obj;
        // Both fields are compared with equals, so a null key or value in this instance throws
        // NullPointerException.
        if (!this.key.equals(preference2.key) || !this.value.equals(preference2.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the key hash by 31 and adds the value hash; for example, a key hash of 1 and
        // a value hash of 2 give 33.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
