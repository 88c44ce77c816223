/*
 * Sends a cancellation to one of three kinds of handle chosen by an integer tag. Kind 0 cancels a
 * ScheduledFuture without interrupting it, kind 1 passes the cause to a user-supplied function,
 * and any other kind disposes a DisposableRef. toString labels each case the same way.
 */
package com.cyletec;

import java.util.concurrent.ScheduledFuture;
import kotlin.jvm.functions.Function1;

public final class CancellationHandler implements ThrowableConsumer {
    public final int kind;
    public final Object handle;

    public CancellationHandler(Object handle, int kind) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final void onCancel(Throwable cause) {
        switch (this.kind) {
            case 0:
                ((ScheduledFuture) this.handle).cancel(false);
                return;
            case 1:
                ((Function1) this.handle).invoke(cause);
                return;
            default:
                ((DisposableRef) this.handle).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) this.handle) + "]";
            case 1:
                // This case prints the function's simple class name and this handler's
                // SectionTitle.hexAddress value, not the function itself.
                return "CancelHandler.UserSupplied[" + ((Function1) this.handle).getClass().getSimpleName() + "@" + SectionTitle.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + ((DisposableRef) this.handle) + "]";
        }
    }
}
