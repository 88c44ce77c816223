/*
 * Three cache-handling options as plain constants, with no fields or methods.
 */
package com.cyletec;

public enum CacheMode
{
    USE_CACHE,

    SKIP_CACHE_LOOKUP,

    IGNORE_CACHE_EXPIRATION
}
