/*
 * One class with two roles, selected by kind. As a ValueTransform over a SyncRepository, it maps a
 * DependencyHolder to sync for kind 0 and to forceSync for any other kind. As a Supplier over a
 * SessionManager, it defers a checkout or timeline call until get runs.
 */
package com.cyletec;

import com.cyletec.internal.SessionManager;

import io.reactivex.rxjava3.functions.Supplier;

@SuppressWarnings("rawtypes")
public final class MappedFunction implements ValueTransform, Supplier {
    public final int kind;
    public final SyncRepository repository;

    public MappedFunction(SyncRepository syncRepository, int i) {
        this.kind = i;
        this.repository = syncRepository;
    }

    /**
     * Left null by the SyncRepository constructor, which in turn leaves repository null. So get
     * needs an instance built with a SessionManager, and apply needs one built with a
     * SyncRepository.
     */
    public SessionManager manager;

    /**
     * The deferred steps of internal/SessionManager: 0 and 3 process the cached checkout waypoint
     * (performCheckOut, and after a checkout waypoint is saved), 1 cancels it, 2 fetches the
     * check-in from the user timeline.
     */
    public MappedFunction(SessionManager manager, int i) {
        this.kind = i;
        this.repository = null;
        this.manager = manager;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
            case 3:
                return SessionManager.callProcessCachedCheckOut(manager);
            case 1:
                return SessionManager.callCancelCachedCheckOut(manager);
            case 2:
                return SessionManager.callObserveUserTimeline(manager);
            default:
                // Kinds outside 0 to 3 fail here instead of returning null.
                throw new IllegalStateException("MappedFunction kind " + this.kind + " has no source");
        }
    }

    @Override
    public final Object apply(Object loc) {
        int i = this.kind;
        SyncRepository syncRepository = this.repository;
        DependencyHolder locationPreference = (DependencyHolder) loc;
        switch (i) {
            case 0:
                return syncRepository.sync(locationPreference);
            // Any kind but 0, for example 1 or 2, forces the sync.
            default:
                return syncRepository.forceSync(locationPreference);
        }
    }
}
