package com.cyletec;

/**
 * Stand-in written from its callers: the two-argument function the rx operator copies call
 * (GenerateFlowable's generator, SeededReduceObserver's reducer) and the merged lambda classes
 * implement as apply(first, second).
 */
public interface Combiner {
    Object apply(Object first, Object second);
}
