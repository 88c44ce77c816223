/*
 * Mutable record of a name, a code and an item list. Equality and hash cover all three fields, and
 * a null field equals only a null field.
 */
package com.cyletec;

import java.util.List;
import java.util.Objects;

public final class NamedValueHolder {
    public String name;
    public String code;
    public List items;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedValueHolder)) {
            return false;
        }
        NamedValueHolder namedValueHolder = (NamedValueHolder) obj;
        return Objects.equals(this.name, namedValueHolder.name) && Objects.equals(this.code, namedValueHolder.code) && Objects.equals(this.items, namedValueHolder.items);
    }

    @Override
    public final int hashCode() {
        // The fields are public and mutable, so changing one while the object sits in a hash-based
        // collection changes its hash and hides it from lookups.
        return Objects.hash(this.name, this.code, this.items);
    }
}
