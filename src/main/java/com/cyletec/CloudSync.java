package com.cyletec;

import java.time.Instant;
import java.util.function.Consumer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * Stand-in written from its callers (UserProfileRepository implements it, ServiceLocator4.getCloudSync
 * builds that repository, CheckInManager2 edits the stored check-in through it): the user-settings
 * store that is kept in sync with the device-settings backend.
 */
public interface CloudSync {

    Completable syncAll();

    Completable observeMdbs();

    Completable syncCompletable();

    Single<String> deviceIdStream();

    Completable loadLatest();

    LocalStoreEditor edit();

    Maybe<Instant> observeInstants();

    Single<UserSettings> observeMdbState();

    Completable clearRetry();

    /**
     * One pending change of the stored user settings: setField calls accumulate on one builder,
     * save writes them, apply writes them and joins the backend sync.
     */
    interface LocalStoreEditor {

        LocalStoreEditor setField(Consumer<UserSettings.Builder> builderConsumer);

        Completable save();

        Completable apply();
    }
}
