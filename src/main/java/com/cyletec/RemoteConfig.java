/*
 * Reactive key-based configuration access: writes and clears signal completion through
 * Completable, and reads emit through Maybe, which may complete empty.
 */
package com.cyletec;

import java.time.Duration;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public interface RemoteConfig {

    Completable saveFlag(String key, boolean isRead);

    Maybe<Duration> getDuration(String key);

    Maybe<Duration> getDurationForUseCase(String key, String useCase);

    Maybe<Long> getLongValue(String key, String useCase);

    Completable clearKeys(String... key);

}
