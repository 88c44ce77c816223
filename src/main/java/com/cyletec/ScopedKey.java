/*
 * Value key that combines a FormatHolder with an optional FormatScope. Equality compares both
 * fields, and scope may be null.
 */
package com.cyletec;

import java.util.Objects;

public final class ScopedKey {

    public final FormatHolder format;
    public final FormatScope scope;

    public ScopedKey(FormatHolder format, FormatScope scope) {
        this.format = format;
        this.scope = scope;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof ScopedKey)) {
            return false;
        }
        return this.format.equals(((ScopedKey)object0).format) && Objects.equals(this.scope, ((ScopedKey)object0).scope);
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Format's hash is multiplied by 31 twice (961), then scope's hash is added, or nothing
        // when scope is null. Format must be non-null for both hashCode and equals.
        return this.scope == null ? this.format.hashCode() * 0x1F * 0x1F : this.scope.hashCode() + this.format.hashCode() * 0x1F * 0x1F;
    }
}
