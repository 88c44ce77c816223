/*
 * Contract for a coroutine context element that can be started, awaited, cancelled and checked for
 * active or cancelled state. It also takes completion handlers and can attach child links.
 */
package com.cyletec;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface FlowHolder extends kotlin.coroutines.CoroutineContext.Element {

    Object awaitCompletion(Continuation continuation);

    void cancel(CancellationException cause);

    boolean isCancelled();

    boolean start();

    db2 addCompletionHandler(Function1 onCancelling);

    db2 addHandler(boolean invokeImmediately, boolean onCancelling, StatusBoxClickAction onComplete);

    boolean isActive();

    CancellationException getCancellationException();

    ChildLink attachChild(hm4 child);
}
