package com.cyletec;

/**
 * Takes a continuation as its last parameter, so Kotlin callers see it as a suspending fetch keyed
 * by a string.
 */
public interface DataFetcher {
    Object fetch(String str, Function1 function1, ContinuationImpl2 continuationImpl2);
}
