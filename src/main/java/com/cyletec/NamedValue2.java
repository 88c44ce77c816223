/*
 * Immutable name and value pair whose identity is the name alone, compared without regard to case.
 * Every constructor rejects a name equal to ConsentKey.INVALID by failing a requirement, then
 * stores the value boxed as an Object. Only the three-argument constructor records a ValueType;
 * the others leave kind null. Because equals and hashCode ignore the value, pairs named "Age" and
 * "AGE" count as one entry in a HashSet.
 */
package com.cyletec;

import java.util.Locale;
import kotlin.text.StringsKt;

public final class NamedValue2 {
    public final ValueType kind;
    public final String name;
    public final Object value;

    public NamedValue2(String name, double value) {
        if (name.equals(ConsentKey.INVALID)) {
            Requirements.fail("Failed requirement.");
            throw null;
        }
        this.name = name;
        this.value = value;
        this.kind = null;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this != obj) {
            Class otherClass = null;
            if (obj != null) {
                otherClass = obj.getClass();
            }
            // Requires exactly this class; a null argument leaves otherClass null and fails here.
            if (!NamedValue2.class.equals(otherClass)) {
                return false;
            }
            // Compares names ignoring case; values and kinds are never compared.
            if (!(obj instanceof NamedValue2) || !StringsKt.equals(this.name, ((NamedValue2) obj).name, true)) {
                result = false;
            } else {
                result = true;
            }
            return result;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Lower-casing with the root locale keeps hashCode consistent with the case-insensitive
        // equals, so "Age" and "AGE" hash alike.
        String str = this.name.toLowerCase(Locale.ROOT);
        str.getClass();
        return str.hashCode();
    }

    public NamedValue2(String name, String value) {
        name.getClass();
        value.getClass();
        if (name.equals(ConsentKey.INVALID)) {
            Requirements.fail("Failed requirement.");
            throw null;
        }
        this.name = name;
        this.value = value;
        this.kind = null;
    }

    public NamedValue2(String name, boolean value) {
        name.getClass();
        if (name.equals(ConsentKey.INVALID)) {
            Requirements.fail("Failed requirement.");
            throw null;
        }
        this.name = name;
        this.value = value;
        this.kind = null;
    }

    public NamedValue2(String name, int value) {
        name.getClass();
        if (name.equals(ConsentKey.INVALID)) {
            Requirements.fail("Failed requirement.");
            throw null;
        }
        this.name = name;
        this.value = value;
        this.kind = null;
    }

    /**
     * Puts the long value first, which keeps this constructor's signature distinct from the
     * others.
     */
    public NamedValue2(long value, String name) {
        name.getClass();
        if (name.equals(ConsentKey.INVALID)) {
            Requirements.fail("Failed requirement.");
            throw null;
        }
        this.name = name;
        this.value = value;
        this.kind = null;
    }

    public NamedValue2(String name, Object value, ValueType valueType) {
        // Here the value, not the name, is null-checked; a null name fails at the equals call
        // below.
        value.getClass();
        if (name.equals(ConsentKey.INVALID)) {
            Requirements.fail("Failed requirement.");
            throw null;
        }
        this.name = name;
        this.value = value;
        this.kind = valueType;
    }
}
