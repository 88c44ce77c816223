/*
 * Routes one result into a SessionRepository static step chosen by actionId, each id casting the
 * result to the type its step expects. fetch always hands off to the delayed sync step with the
 * given tag and time-to-live.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Completable;

import java.time.Duration;
import java.util.Set;

import com.cyletec.internal.HttpResponseMapper;
import com.cyletec.internal.SessionRepository;
import retrofit2.Response;

public final class ResponseMapper2 implements ValueTransform, HttpResponseMapper.CachedFetch {

    public final SessionRepository owner;
    public final int actionId;

    public ResponseMapper2(SessionRepository owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public Object apply(Object result) {
        // Id 4, and any id outside 0 to 7, falls through to signOutIfDisabled, which casts to
        // Boolean; a result of another type throws ClassCastException.
        switch (actionId) {
            case 0 -> { return SessionRepository.loadSessionIfNeeded(owner, (Session2) result); }
            case 1 -> { return SessionRepository.loadTagsWhen(owner, (Boolean) result); }
            case 2 -> { return SessionRepository.fetchSyncRequest(owner, (Session2) result); }
            case 3 -> { return SessionRepository.handleFetchResponse(owner, (Response) result); }
            case 5 -> { return SessionRepository.replaceTags(owner, (Set) result); }
            case 6 -> { return SessionRepository.pushProfileCompletable(owner, (LocationConfig) result); }
            case 7 -> { return SessionRepository.updateSession(owner, (Session2) result); }
        }
        return SessionRepository.signOutIfDisabled(owner, (Boolean) result);
    }

    @Override
    public Completable fetch(Object current, String tag, Duration ttl) {
        return SessionRepository.syncWithDelay(owner, (SyncRequest) current, tag, ttl);
    }
}
