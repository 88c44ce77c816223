/*
 * Worker whose threads come from the given ThreadFactory; it adds nothing to RxJava's
 * NewThreadWorker.
 */
package com.cyletec;

import io.reactivex.rxjava3.internal.schedulers.NewThreadWorker;
import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryExecutor extends NewThreadWorker {
    public ThreadFactoryExecutor(ThreadFactory factory) {
        super(factory);
    }
}
