package com.cyletec;

import io.reactivex.rxjava3.core.Completable;

/**
 * Stand-in written from its callers: the check-in user source AccountManager resolves once and then
 * pauses, resumes or deletes the account through.
 */
public interface CheckInSource {

    Completable pause();

    Completable resume();

    Completable deleteAccount();
}
