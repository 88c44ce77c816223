/*
 * Suspending callback that receives a SuspendCallback together with the coroutine Continuation to
 * resume.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;

public interface SuspendingConsumer {
    Object accept(SuspendCallback suspendCallback, Continuation continuation);
}
