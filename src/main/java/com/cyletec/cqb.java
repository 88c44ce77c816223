package com.cyletec;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for a merged lambda class (R8's name), written from its callers in
 * UserProfileRepository: kind 0 stores a device id and emits it, 1 drops the cached device id on
 * error, 2 falls back to clearing the store, 3 registers the monitoring-disabled settings, 4
 * registers pending settings and continues the sync, 5 runs the shared sync for an emitter.
 */
@SuppressWarnings("rawtypes")
public final class cqb implements Function, Consumer, CompletableOnSubscribe {
    public final UserProfileRepository repository;
    public final int kind;

    public cqb(UserProfileRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return UserProfileRepository.accessKeyedStore(this.repository, (String) value);
            case 2:
                return UserProfileRepository.accessFallbackOnError(this.repository, (Throwable) value);
            case 3:
                return UserProfileRepository.accessSyncMdb(this.repository, (UserSettings) value);
            case 4:
                return UserProfileRepository.accessRegisterThenContinue(this.repository, (UserSettings) value);
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    @Override
    public void accept(Object value) {
        UserProfileRepository.accessClearDeviceId(this.repository, (Throwable) value);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        UserProfileRepository.accessSubscribeSync(this.repository, emitter);
    }
}
