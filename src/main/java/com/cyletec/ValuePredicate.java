package com.cyletec;

/**
 * Written from its implementors (AndPredicate, DispatchAdapter, StreamFunctionAdapter): a test on
 * one value. The implementors name the test matches or test; each one answers the other.
 */
public interface ValuePredicate {

    default boolean matches(Object value) {
        return test(value);
    }

    default boolean test(Object value) {
        return matches(value);
    }
}
