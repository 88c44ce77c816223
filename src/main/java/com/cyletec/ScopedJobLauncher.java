/*
 * Runs one coroutine block at a time in its own scope and acts as that scope's exception handler.
 * dispose cancels any running job and starts a fresh one. pause and resume only cancel and clear
 * the job, so the block runs again only on the next dispose. Errors reaching the handler go to the
 * handler found in the constructor's context, or are rethrown when there is none.
 */
package com.cyletec;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function2;

public final class ScopedJobLauncher implements LifecycleCallbacks, ExceptionHandler {
    public final CoroutineContext context;
    public final Function2 block;
    public final kotlinx.coroutines.CoroutineScope scope;
    public kotlinx.coroutines.Job job;

    public ScopedJobLauncher(CoroutineContext context, Function2 block) {
        this.context = context;
        this.block = block;
        // Adding this to the context installs it as the scope's exception handler element, under
        // the key from getKey; the context field keeps the version without it.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context.plus(this));
    }

    @Override
    public final void dispose() {
        kotlinx.coroutines.Job existingJob = job;
        if (existingJob != null) {
            CancellationException cancellation = new CancellationException("Old job was still running!");
            cancellation.initCause(null);
            existingJob.cancel(cancellation);
        }
        // The new job replaces the stored reference, so at most one launched job is tracked at a
        // time.
        job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    public final void pause() {
        kotlinx.coroutines.Job existingJob = job;
        if (existingJob != null) {
            CancellationException cancellation = new CancellationException();
            // Unlike dispose, this cancellation carries a ScopeExitException cause and no message;
            // the job reference is cleared either way.
            cancellation.initCause(new ScopeExitException(1));
            existingJob.cancel(cancellation);
        }
        job = null;
    }

    @Override
    public final void resume() {
        kotlinx.coroutines.Job oldJob = job;
        if (oldJob != null) {
            CancellationException cancellation = new CancellationException();
            cancellation.initCause(new ScopeExitException(1));
            oldJob.cancel(cancellation);
        }
        job = null;
    }

    @Override
    public final CoroutineContext minusKey(Key2 key) {
        return ContextUtil.minusKey(this, key);
    }

    @Override
    public final Element2 get(Key2 key) {
        return ContextUtil.get(this, key);
    }

    @Override
    public final Key2 getKey() {
        return MultiFunctionHandler.kindTwo;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextUtil.plus(this, context);
    }

    /**
     * Folding over a single element applies the operation once, to initial and this.
     */
    @Override
    public final Object fold(Function2 operation, Object initial) { return operation.invoke(initial, this); }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // If the failing coroutine's context has an ErrorContextElement, it is wrapped with this
        // launcher in a CircleDrawTask and passed to addCleanupSuppressed along with the exception
        // before handling goes on.
        ErrorContextElement handler = (ErrorContextElement) context.get(ErrorContextElement.KEY);

        if (handler != null) {
            RealTimeMessageUtilsLibrary.addCleanupSuppressed(exception, new CircleDrawTask(13, handler, this));
        }

        // The lookup uses the constructor's context, not the scope's, so it cannot find this
        // launcher under the same key and recurse into itself. With no outer handler, the
        // exception is rethrown unchecked.
        ExceptionHandler outerHandler =
                (ExceptionHandler) this.context.get(MultiFunctionHandler.kindTwo);
        if (outerHandler == null) {
            throw sneakyThrow(exception);
        } else {
            outerHandler.handleException(context, exception);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
