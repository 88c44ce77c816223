/*
 * Lets outside code complete a CompleterFuture exactly once with a value or an exception. After a
 * successful completion it drops its references. If the completer is garbage collected while the
 * future is still pending, it fails the future. If neither setter was ever called, it also
 * completes the cancellation future.
 */
package com.cyletec;

public final class FutureCompleter {
    public Object tag;
    public CompleterFuture future;
    public CancellationFuture cancellationFuture;
    /**
     * Becomes true as soon as either setter is called, even if the delegate rejects the result.
     */
    public boolean attemptedSetting;

    public final void set(Object obj) {
        this.attemptedSetting = true;
        CompleterFuture completerFuture = this.future;
        // References are cleared only when the delegate accepts the value. If the future was
        // already cleared or the delegate returns false, tag, future and cancellationFuture are
        // kept.
        if (completerFuture == null || !completerFuture.delegate.set(obj)) {
            return;
        }
        this.tag = null;
        this.future = null;
        this.cancellationFuture = null;
    }

    public final void setException(Throwable th) {
        this.attemptedSetting = true;
        CompleterFuture completerFuture = this.future;
        if (completerFuture == null || !completerFuture.delegate.setException(th)) {
            return;
        }
        this.tag = null;
        this.future = null;
        this.cancellationFuture = null;
    }

    @Override
    public final void finalize() {
        CompleterFuture completerFuture = this.future;
        // Fails a still-pending future so that its waiters are released. The message includes the
        // tag to help identify which completer was lost.
        if (completerFuture != null && !completerFuture.delegate.isDone()) {
            completerFuture.setFailure(new FutureFailure("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 1));
        }
        // If any set call was made, the cancellation future is left untouched, even when that call
        // was rejected.
        if (this.attemptedSetting) {
            return;
        }
        SettableFutureBase settableFuture = this.cancellationFuture;
        if (settableFuture != null) {
            settableFuture.set(null);
        }
    }
}
