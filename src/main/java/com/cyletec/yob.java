package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

/**
 * Stand-in for a merged lambda class (R8's name), written from its callers in
 * UserProfileRepository: kind 14 builds the monitoring-disabled settings of a record (observeMdbs),
 * 15 the stored device id (deviceIdStream), 16 the legacy-settings migration (initialSync), 17
 * drops the sync time (refreshRecord), 18 reads a record's settings, 19 keeps unsynced records
 * (pendingSettings), 20 and 21 accept any error, 22 the sync time (observeInstants).
 */
@SuppressWarnings("rawtypes")
public final class yob implements Function, Predicate, ValueTransform {
    public final int kind;

    public yob(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        SettingsRecord record = (SettingsRecord) value;
        switch (this.kind) {
            case 14:
                return UserProfileRepository.accessWithMonitoringDisabled(record);
            case 15:
                return Maybe.fromOptional(Optional.ofNullable(record.getDeviceId()));
            case 16:
                return UserProfileRepository.accessMdbFromMeta(record);
            case 17:
                return UserProfileRepository.accessWithoutSyncTime(record);
            case 18:
                return record.getSettings();
            case 22:
                return Maybe.fromOptional(Optional.ofNullable(record.getSyncedAt()));
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    @Override
    public boolean test(Object value) {
        switch (this.kind) {
            case 19:
                return ((SettingsRecord) value).isUnsynced();
            case 20:
                return UserProfileRepository.accessIgnoreError((Throwable) value);
            case 21:
                return UserProfileRepository.accessIgnoreAnyError((Throwable) value);
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
