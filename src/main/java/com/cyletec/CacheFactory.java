package com.cyletec;

import kotlin.UNINITIALIZED_VALUE;

/**
 * The marker a lazy value holds until its initializer has run.
 */
public final class CacheFactory {
    public static final Object UNINITIALIZED = UNINITIALIZED_VALUE.INSTANCE;

    private CacheFactory() {
    }
}
