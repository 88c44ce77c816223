package com.cyletec;

/**
 * Holds two values.
 */
public final class PairHolder {
    /**
     * Both fields are public and mutable, and stay null until assigned.
     */
    public AbstractImmutableName first;
    public AbstractImmutableName second;
}
