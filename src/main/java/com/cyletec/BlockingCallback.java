package com.cyletec;

import java.util.concurrent.CountDownLatch;

public final class BlockingCallback
        extends CountDownLatch
        implements Function2,
        Runnable2 {
    public Throwable error;

    public final void accept(Object t) {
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
