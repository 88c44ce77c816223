/*
 * Suspend-style fetch keyed by a string, with a function argument and a continuation.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface DataFetcher {
    Object fetch(String str, Function1 function1, Continuation continuationImpl2);
}
