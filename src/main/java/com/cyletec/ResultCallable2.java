/*
 * Wraps a ResultSource call in a Callable. Mode 0 returns loadPrimary, 1 returns loadSecondary and
 * any other value returns loadFallback, so the load runs only when call() is invoked.
 */
package com.cyletec;

import java.util.concurrent.Callable;

public final class ResultCallable2 implements Callable {
    public final int mode;
    public final ResultSource source;

    public ResultCallable2(ResultSource resultSource, int i) {
        this.mode = i;
        this.source = resultSource;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return this.source.loadPrimary();
            case 1:
                return this.source.loadSecondary();
            default:
                return this.source.loadFallback();
        }
    }
}
