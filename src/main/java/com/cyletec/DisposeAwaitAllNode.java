/*
 * Watches one of several jobs for an await-all. A failure resumes the shared continuation with the
 * exception. A success counts down a counter held in the shared AwaitAll, and the last success
 * resumes the continuation with every item's value. The disposer slot is read and written as a
 * volatile field through Unsafe.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;

public final class DisposeAwaitAllNode extends AbstractDisposable {
    public static final AtomicReferenceFieldUpdater disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(DisposeAwaitAllNode.class, Object.class, "_disposer$volatile");
    public static final long disposerOffset;
    private volatile Object _disposer$volatile;
    public DisposableHandle handle;
    public final AwaitAll awaitState;
    public final Continuation continuation;

    static {
        try {
            // The disposer slot is read and written through Unsafe at this offset.
            disposerOffset = UnsafeAccess.UNSAFE.objectFieldOffset(DisposeAwaitAllNode.class.getDeclaredField("_disposer$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public DisposeAwaitAllNode(AwaitAll awaitAll, Continuation continuation2) {
        this.awaitState = awaitAll;
        this.continuation = continuation2;
    }

    @Override
    public final void onCompletion(Throwable th) {
        if (th != null) {
            Continuation continuation2 = this.continuation;
            CompletedExceptionally completedExceptionally = new CompletedExceptionally(false, th);
            // A non-null marker means this call won the resume; only then is the resume completed
            // and the disposer, if already set, disposed.
            CancelledMarker marker = continuation2.tryResume(completedExceptionally, null);
            if (marker != null) {
                continuation2.completeResume(marker);
                DisposeNode disposer = getDisposer();
                if (disposer != null) {
                    disposer.dispose();
                    return;
                }
                return;
            }
            return;
        }
        AtomicIntegerFieldUpdater remainingUpdater = AwaitAll.remainingUpdater;
        // The counter is shared by all nodes of the same AwaitAll, so only the completion that
        // takes it to 0 resumes. Starting from 3, it goes to 2, then 1, then 0, and the third
        // success resumes.
        if (remainingUpdater.decrementAndGet(this.awaitState) == 0) {
            Continuation continuation22 = this.continuation;
            ValueProvider[] items = this.awaitState.items;
            // Values are collected in items order, not in the order the jobs finished.
            ArrayList arrayList = new ArrayList(items.length);
            for (ValueProvider item : items) {
                arrayList.add(item.getValue());
            }
            continuation22.resumeWith(arrayList);
        }
    }

    @Override
    public final boolean isSelfDisposing() {
        return false;
    }

    public final DisposeNode getDisposer() {
        disposerUpdater.getClass();
        return (DisposeNode) UnsafeAccess.UNSAFE.getObjectVolatile(this, disposerOffset);
    }

    public final void setDisposer(DisposeNode disposeNode) {
        disposerUpdater.getClass();
        UnsafeAccess.UNSAFE.putObjectVolatile(this, disposerOffset, disposeNode);
    }
}
