package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public interface PairMatcher {

    Object getFirst();

    Object getSecond();

    default boolean matches(final Candidate left, final Candidate right) {
        return Intrinsics.areEqual(left, this.getFirst()) && Intrinsics.areEqual(right, this.getSecond());
    }
}
