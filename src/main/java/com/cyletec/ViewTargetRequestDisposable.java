/*
 * start subscribes this object, and a lifecycle-aware target, to the lifecycle, then makes this
 * the view's current request and disposes the one it replaces. assertActive aborts with a
 * CancellationException once the view is detached. awaitLifecycle suspends until the lifecycle has
 * started. dispose cancels the job and unsubscribes both observers.
 */
package com.cyletec;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Ties an image request to its target view and an optional lifecycle; the request is
 * registered with the view's request manager and cancelled when the lifecycle is destroyed.
 */
public final class ViewTargetRequestDisposable implements ImageRequestDelegate, DestroyObserver {
    public final ImageLoadingService imageLoader;
    public final ImageRequestSpec request;
    public final ViewImageTarget target;
    public final LifecycleHandle lifecycle;
    public final JobHandle job;

    public ViewTargetRequestDisposable(ImageLoadingService imageLoader, ImageRequestSpec request, ViewImageTarget target, LifecycleHandle lifecycle, JobHandle job) {
        this.imageLoader = imageLoader;
        this.request = request;
        this.target = target;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void assertActive() {
        // When the view is detached, this request still replaces the manager's current one and
        // disposes the old one before the throw.
        ViewImageTarget target = this.target;
        if (target.view.isAttachedToWindow()) {
            return;
        }
        ViewRequestManager manager = ViewRequests.requestManagerFor(target.view);
        ViewTargetRequestDisposable current = manager.currentRequest;
        if (current != null) {
            current.dispose();
        }
        manager.currentRequest = this;
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    @Override
    public final Object awaitLifecycle(SuspendContinuation continuation) {
        // Without a lifecycle, or when awaitStarted finishes without suspending, Unit is returned
        // at once; COROUTINE_SUSPENDED is passed up so the caller suspends.
        LifecycleHandle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            Object result = LifecycleAwait.awaitStarted(lifecycle, continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the job and the lifecycle observers are released; manager.currentRequest is left
     * pointing at this, and the lifecycle steps are skipped when there is none.
     */
    public final void dispose() {
        job.cancel(null);
        ViewImageTarget target = this.target;
        boolean isObserver = target instanceof LifecycleListener;
        LifecycleHandle lifecycle = this.lifecycle;
        if (isObserver && lifecycle != null) {
            lifecycle.removeObserver((LifecycleListener) target);
        }
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    @Override
    public final void onDestroy(LifecycleSource owner) {
        // Goes through the view's request manager rather than disposing this object directly.
        ViewRequests.requestManagerFor(target.view).dispose();
    }

    @Override
    public final void start() {
        LifecycleHandle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        ViewImageTarget target = this.target;
        // Removing before adding keeps the target registered only once, even if start runs again.
        if (target instanceof LifecycleListener && lifecycle != null) {
            LifecycleListener listener = (LifecycleListener) target;
            lifecycle.removeObserver(listener);
            lifecycle.addObserver(listener);
        }
        ViewRequestManager manager = ViewRequests.requestManagerFor(target.view);
        ViewTargetRequestDisposable current = manager.currentRequest;
        if (current != null) {
            current.dispose();
        }
        manager.currentRequest = this;
    }
}
