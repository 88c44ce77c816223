/*
 * Declares one method that takes a value and a Kotlin Continuation and returns Object.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;

public interface SuspendCallback {
    Object resume(Object value, Continuation continuation);
}
