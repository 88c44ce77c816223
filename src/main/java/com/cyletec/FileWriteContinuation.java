/*
 * Holds the state of one suspended writeFile call, keeping the stream and the offset across the
 * suspension. Each resume stores the result and calls writeFile again with this object.
 */
package com.cyletec;

import java.io.FileOutputStream;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.reactivex.rxjava3.core.Scheduler;

public final class FileWriteContinuation extends ContinuationImpl {

    public int labelState;
    public Object result;
    public FileOutputStream outputStream;
    public long offset;

    public FileWriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // -2147483648 sets only the sign bit of labelState and leaves the lower bits as they were.
        this.labelState |= -2147483648;
        return Scheduler.writeFile(null, this);
    }
}
