/*
 * Contract for a cancellable asynchronous result that also acts as an output channel, offering
 * cancel, await, select, direct result access, child listing and iteration.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

public interface AsyncResult extends OutputChannel {
    public static final ChannelDefaults KEY = ChannelDefaults.INSTANCE;

    void cancel(CancellationException cancellationException);

    Object awaitValue(TicketSyncContinuation ticketSyncContinuation);

    ChildCollection getChildren();

    ResultIterator iterator();

    Object getResult();

    Object selectResult(Continuation suspendLambda);
}
