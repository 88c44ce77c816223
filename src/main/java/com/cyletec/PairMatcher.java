/*
 * Checks a pair against getFirst and getSecond with Kotlin's null-safe equality, so null matches
 * only null.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public interface PairMatcher {

    Object getFirst();

    Object getSecond();

    default boolean matches(final Object left, final Object right) {
        return Intrinsics.areEqual(left, this.getFirst()) && Intrinsics.areEqual(right, this.getSecond());
    }
}
