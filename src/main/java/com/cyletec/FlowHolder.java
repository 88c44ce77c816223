package com.cyletec;

import java.util.concurrent.CancellationException;

/**
 * Cancellable handle with start, cancel, completion waiting, completion handlers and child
 * attachment.
 */
public interface FlowHolder extends Element2 {

    Object awaitCompletion(dk1 continuation);

    void cancel(CancellationException cause);

    boolean isCancelled();

    boolean start();

    db2 addCompletionHandler(cs3 onCancelling);

    db2 addHandler(boolean invokeImmediately, boolean onCancelling, StatusBoxClickAction onComplete);

    boolean isActive();

    CancellationException getCancellationException();

    ChildLink attachChild(hm4 child);
}
