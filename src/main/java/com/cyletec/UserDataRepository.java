/*
 * Declares the reactive sources for user auth data: two completions, a single session value,
 * maybe-valued key lookups and an update stream.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.core.Maybe;

public interface UserDataRepository {
    AsyncCompletion getCache();

    AsyncCompletion getStore();

    Single<UserAuthData> observeSessions();

    Maybe<String> observeKeys();

    Maybe<String> findByKey(String key);

    AsyncStream<UserAuthData> observeUpdates();
}
