/*
 * Holds the locals and resume state of CounterHolder.acquire across a suspension, including the
 * input stream, the file lock and the acquisition flag.
 */
package com.cyletec;

import java.io.FileInputStream;
import java.nio.channels.FileLock;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileLockContinuation extends ContinuationImpl {

    public final CounterHolder owner;
    public Mutex2 lockState;
    public FileInputStream stream;
    public FileLock lock;
    public boolean acquired;
    public int suspendState;
    public Object result;

    public FileLockContinuation(CounterHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The top bit is set before acquire is entered again with this object as its continuation,
        // and the resumed value stays in result.
        suspendState |= Integer.MIN_VALUE;
        return this.owner.acquire(null, this);
    }
}
