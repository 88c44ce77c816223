package com.cyletec;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

/**
 * Holds the state of CounterHolder.acquire between suspensions: the lock, its stream and the
 * acquired flag.
 */
public final class FileLockContinuation extends ContinuationImpl2 {

    public final CounterHolder owner;
    public Mutex2 lockState;
    public FileInputStream stream;
    public FileLock lock;
    public boolean acquired;
    public int suspendState;
    public Object result;

    public FileLockContinuation(CounterHolder owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the sign bit and keeps the lower bits, then re-enters acquire with this
        // continuation.
        suspendState |= Integer.MIN_VALUE;
        return this.owner.acquire(null, this);
    }
}
