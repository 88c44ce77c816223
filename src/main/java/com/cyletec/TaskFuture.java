/*
 * Runs one task for a TaskBackedFuture and passes the outcome to it. Kind 0 holds a
 * ResultSupplier2 whose fetchResult yields a CallbackFuture that setResult hands to the outer
 * future's setFuture; kind 1 holds a plain Callable whose value goes to setValue. Any Throwable
 * from compute is rethrown unchanged, and setFailure passes a failure to setException in both
 * kinds.
 */
package com.cyletec;

import java.util.concurrent.Callable;

public final class TaskFuture extends FutureBase {
    public final int kind;
    public final TaskBackedFuture future;
    public final Object task;

    public TaskFuture(TaskBackedFuture future, ResultSupplier2 task) {
        this.kind = 0;
        this.future = future;
        this.task = task;
    }

    public TaskFuture(TaskBackedFuture future, Callable callable) {
        this.kind = 1;
        this.future = future;
        // Rejects a null callable with NullPointerException; the ResultSupplier2 constructor makes
        // no such check.
        callable.getClass();
        this.task = callable;
    }

    @Override
    public final boolean isDone() {
        int i = this.kind;
        AbstractResultFuture target = this.future;
        switch (i) {
            case 0:
                break;
            default:
                break;
        }
        // Both kinds answer from the outer future whatever the switch above does.
        return target.isDone();
    }

    @Override
    public final void setFailure(Throwable th) {
        int i = this.kind;
        AbstractResultFuture target = this.future;
        switch (i) {
            case 0:
                break;
            default:
                break;
        }
        target.setException(th);
    }

    @Override
    public final void setResult(Object obj) {
        switch (this.kind) {
            case 0:
                this.future.setFuture((CallbackFuture) obj);
                return;
            default:
                this.future.setValue(obj);
                return;
        }
    }

    /**
     * The generic T lets a checked Throwable be thrown without wrapping or declaring it; the
     * method never returns, and the RuntimeException return type only lets compute write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final Object compute() throws DataFailure {
        try {
            int i = this.kind;
            Object obj = this.task;
            switch (i) {
                case 0:
                    ResultSupplier2 resultSupplier2 = (ResultSupplier2) obj;
                    CallbackFuture result = resultSupplier2.fetchResult();
                    // A null CallbackFuture is reported through ErrorReporter2 and null is
                    // returned instead of an exception being thrown.
                    if (result != null) {
                        return result;
                    }
                    ErrorReporter2.report(LenientFormatter.format("AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", resultSupplier2));
                    return null;
                default:
                    return ((Callable) obj).call();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final String pendingToString() {
        switch (this.kind) {
            case 0:
                return ((ResultSupplier2) this.task).toString();
            default:
                return ((Callable) this.task).toString();
        }
    }
}
