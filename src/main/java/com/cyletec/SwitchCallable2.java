/*
 * Defers a read from a ContentSource until call() runs, so the read can be submitted as a
 * Callable. A callType of 0 returns getFirst().
 */
package com.cyletec;

import java.util.concurrent.Callable;

public final class SwitchCallable2 implements Callable {

    public final int callType;

    public final ContentSource contentSource;

    public SwitchCallable2(ContentSource contentSource, int callType) {
        this.callType = callType;
        this.contentSource = contentSource;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int type = this.callType;
        ContentSource contentSource = this.contentSource;
        switch (type) {
            case 0:
                return contentSource.getFirst();
            // Any non-zero callType, including negative values, returns getSecond().
            default:
                return contentSource.getSecond();
        }
    }
}
