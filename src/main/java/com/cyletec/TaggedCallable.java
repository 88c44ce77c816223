package com.cyletec;

/**
 * This type adds no members beyond Function3.
 */
public interface TaggedCallable extends Function3 {}
