/*
 * Supplier that returns one of two BackgroundServices members when called: kind 0 gives the job
 * set, and any other kind gives the work runner. The member is read at call time, not when the
 * object is built.
 */
package com.cyletec;

public final class ResultCallable implements Lazy2 {
    public final BackgroundServices owner;
    public final int kind;

    public ResultCallable(BackgroundServices backgroundServices, int i) {
        this.kind = i;
        this.owner = backgroundServices;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        BackgroundServices backgroundServices = this.owner;
        switch (i) {
            case 0:
                return backgroundServices.getJobSet();
            default:
                return backgroundServices.getWorkRunner();
        }
    }
}
