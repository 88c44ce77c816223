/*
 * A Kotlin coroutine continuation for DialogArgsFactory.execute. Its public fields hold execute's
 * locals and progress across suspension points, and invokeSuspend re-enters execute with this
 * object so it can resume where it stopped.
 */
package com.cyletec;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public ApiClient source;
    public TicketRepository target;
    public String key;
    public final DialogArgsFactory owner;
    public String currentKey;
    public Iterator iterator;
    public int index;
    public int state;
    public int count;
    public Object result;

    public SuspendContinuation2(DialogArgsFactory dialogArgsFactory, Continuation continuationImpl2) {
        super(continuationImpl2);
        owner = dialogArgsFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of state is set before re-entry, and the result is stored first so execute
        // can read it once it resumes.
        state |= Integer.MIN_VALUE;
        return owner.execute(null, null, null, null, this);
    }
}
