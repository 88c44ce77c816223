/*
 * Immutable value holding a nullability qualifier, the collection of types it applies to, and a
 * definitelyNotNull flag. equals, hashCode and toString all cover these three fields.
 */
package com.cyletec;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultQualifiers {
    public final boolean definitelyNotNull;
    public final gd6 nullabilityQualifier;
    public final Collection qualifierApplicabilityTypes;

    public DefaultQualifiers(gd6 gd6Var, Collection collection, boolean z) {
        this.nullabilityQualifier = gd6Var;
        this.qualifierApplicabilityTypes = collection;
        this.definitelyNotNull = z;
    }

    /**
     * Two instances are equal when all three fields match; the qualifier and the collection are
     * compared with the null-tolerant areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DefaultQualifiers)) {
                return false;
            }
            DefaultQualifiers defaultQualifiers = (DefaultQualifiers) obj;
            if (!Intrinsics.areEqual(this.nullabilityQualifier, defaultQualifiers.nullabilityQualifier) || !Intrinsics.areEqual(this.qualifierApplicabilityTypes, defaultQualifiers.qualifierApplicabilityTypes) || this.definitelyNotNull != defaultQualifiers.definitelyNotNull) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Reads both object fields without null checks, so a null qualifier or collection throws
        // here. For example, collection hash 5, qualifier hash 2 and flag true give (5 + 62) * 31
        // + 1 = 2078.
        return ((this.qualifierApplicabilityTypes.hashCode() + (this.nullabilityQualifier.hashCode() * 31)) * 31) + (this.definitelyNotNull ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JavaDefaultQualifiers(nullabilityQualifier=");
        sb.append(this.nullabilityQualifier);
        sb.append(", qualifierApplicabilityTypes=");
        sb.append(this.qualifierApplicabilityTypes);
        sb.append(", definitelyNotNull=");
        return TextUtils2.appendToString(sb, this.definitelyNotNull, ')');
    }

    /**
     * Derives definitelyNotNull from the qualifier itself: it is true only when the qualifier's
     * field a equals fd6.NOT_NULL.
     */
    public DefaultQualifiers(gd6 gd6Var, Collection collection) {
        this(gd6Var, collection, gd6Var.a == fd6.NOT_NULL);
    }
}
