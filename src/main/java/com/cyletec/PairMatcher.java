package com.cyletec;

public interface PairMatcher {

    Object getFirst();

    Object getSecond();

    default boolean matches(final Candidate left, final Candidate right) {
        return mh4.b(left, this.getFirst()) && mh4.b(right, this.getSecond());
    }
}
