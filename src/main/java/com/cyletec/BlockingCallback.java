/*
 * A countdown latch that also acts as an RxJava error consumer and completion action, so a thread
 * can await() until either callback has counted it down.
 */
package com.cyletec;

import java.util.concurrent.CountDownLatch;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class BlockingCallback
        extends CountDownLatch
        implements Consumer,
        Action {
    public Throwable error;

    public final void accept(Object t) {
        // The argument is cast to Throwable and stored before countDown(), so a thread released
        // from await() can read it; any other type throws ClassCastException.
        this.error = (Throwable) t;
        this.countDown();
    }

    public final void run() {
        this.countDown();
    }

    public BlockingCallback(int count) {
        super(count);
    }
}
