/*
 * Session lifecycle observer that registers itself with a connection state's tracker and forwards
 * attach, resume, pause and stop to the repository. Each is launched as a coroutine on the
 * repository's scope, a SessionAction with its own kind. The active flag gates resume, pause and
 * stop: it starts false, so they launch nothing until it is set true, and stop clears it.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import io.reactivex.rxjava3.core.Scheduler;

public final class SessionStatusObserver {

    public final AtomicBoolean active = new AtomicBoolean(false);
    public final AtomicBoolean attached = new AtomicBoolean(false);
    public final Repository repository;

    public SessionStatusObserver(Repository repository) {
        this.repository = repository;
    }

    public final void attach(ConnectionState connectionState) {
        // attached becomes true at once and nothing in this class resets it; active is left
        // untouched.
        attached.set(true);

        // Locks service, then tracker.lock inside it; the tracker is created lazily under the
        // first lock, so only one is made per connection state.
        synchronized (connectionState.service) {
            if ((AppStateTracker) connectionState.tracker == null) {
                connectionState.tracker = new AppStateTracker();
            }
            AppStateTracker tracker = (AppStateTracker) connectionState.tracker;
            synchronized (tracker.lock) {
                tracker.sessionObservers.add(this);
            }
        }

        Repository repo = repository;
        SessionAction runnable = new SessionAction(repo, null, 3);
        BuildersKt.launch(repo.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, runnable);
    }

    public final void resume() {
        AtomicBoolean active = this.active;
        boolean statusObserver = active.get();
        // resume and pause read active without changing it, so each repeated call launches another
        // action.
        if (!statusObserver) return;

        Repository repo = repository;
        SessionAction runnable = new SessionAction(repo, null, 5);
        BuildersKt.launch(repo.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, runnable);
    }

    public final void pause() {
        AtomicBoolean active = this.active;
        boolean statusObserver = active.get();
        if (!statusObserver) return;

        Repository repo = repository;
        SessionAction runnable = new SessionAction(repo, null, 0);
        BuildersKt.launch(repo.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, runnable);
    }

    public final void stop() {
        AtomicBoolean active = this.active;
        // getAndSet(false) lets only the first stop after activation launch kind 4, even under
        // concurrent calls; later calls see false and return.
        boolean statusObserver = active.getAndSet(false);
        if (!statusObserver) return;

        Repository repo = repository;
        SessionAction runnable = new SessionAction(repo, null, 4);
        BuildersKt.launch(repo.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, runnable);
    }
}
