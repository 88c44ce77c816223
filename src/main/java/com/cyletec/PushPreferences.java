/*
 * Stores push-notification state in two private SharedPreferences files. The first holds the
 * registration id, sync state and timestamps, the ETag and the per-type enabled flags; the second
 * holds the last registered push token. Reads fall back to defaults for absent keys, notably true
 * for the enabled flags. The trips-migration flag lives both on disk and in a MutableStateFlow
 * seeded from disk in the constructor, so observers can follow it. A static block puts
 * ContextFactory3.FACTORY into the ServiceKey published as DEFAULT_DESCRIPTOR.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.time.Instant;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Allows to store/query push notification settings, registration and sync state for the user.
 */
public final class PushPreferences {

    public static final ServiceKey<PushPreferences> DEFAULT_DESCRIPTOR;

    public final SharedPreferences prefs;
    public final SharedPreferences tokenPrefs;
    public final MutableStateFlow unsyncedTripsMigrated;

    static {
        Function1 entries = ContextFactory3.FACTORY;
        ServiceKey descriptor = new ServiceKey();
        descriptor.factory = entries;
        DEFAULT_DESCRIPTOR = descriptor;
    }

    public PushPreferences(final Context context) {
        // Both files are opened through the application context with MODE_PRIVATE, and the passed
        // context itself is not stored.
        this.prefs = context.getApplicationContext()
                .getSharedPreferences("ch.sbb.mobile.android.vnext.push.PUSH_PREFERENCES", Context.MODE_PRIVATE);
        this.tokenPrefs = context.getApplicationContext()
                .getSharedPreferences("ch.sbb.mobile.android.vnext.push.PUSH_PREFERENCES_TOKEN", Context.MODE_PRIVATE);
        this.unsyncedTripsMigrated = StateFlowKt.MutableStateFlow(prefs.getBoolean(
                "KEY_UNSYNCED_TRIPS_AFTER_MIGRATION_TO_TRIPS_V2", false));
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public SharedPreferences getPushTokenPreferences() {
        return tokenPrefs;
    }

    @Nullable
    public String getRegistrationId() {
        return prefs.getString("REGISTRATION_ID", null);
    }

    @Nullable
    public LastSyncStateModel getSyncState() {
        // The stored name is matched case-sensitively against the enum names. A missing key (null)
        // or an unknown name falls back to Successful, with the timestamp defaulting to 0 and the
        // status code to 200.
        String raw = prefs.getString("KEY_SYNC_STATE", null);
        PushTokenSyncResult state = PushTokenSyncResult.Successful;
        PushTokenSyncResult match = null;
        for (PushTokenSyncResult candidate : PushTokenSyncResult.values()) {
            if (StringsKt.equals(candidate.name(), raw, false)) {
                match = candidate;
                break;
            }
        }
        if (match == null) {
            if (state == null) {
                Log2.log(StringConcat.join("No match found for '", raw, "' in ",
                        Reflection.getOrCreateKotlinClass(PushTokenSyncResult.class).getSimpleName(),
                        ", no fallback provided"));
                return null;
            }
        } else {
            state = match;
        }
        long lLong = prefs.getLong("KEY_SYNC_TIMESTAMP", 0L);
        int iStatusCode = prefs.getInt("KEY_SYNC_RESPONSE_STATUS_CODE", 200);
        return new LastSyncStateModel(state, iStatusCode, lLong);
    }

    public boolean isCommuteDisruptionPushEnabled() {
        return prefs.getBoolean("COMMUTE_DISRUPTION_PUSH_ENABLED", true);
    }

    /**
     * Pushes for saved trips and tickets (the disruption flag; default true).
     */
    public boolean isTripPushEnabled() {
        return prefs.getBoolean("DISRUPTION_PUSH_ENABLED", true);
    }

    /**
     * True when either the disruption flag or the change-assistant flag is set, each defaulting to
     * true; the commute flag plays no part.
     */
    public boolean isAnyPushEnabled() {
        return prefs.getBoolean("DISRUPTION_PUSH_ENABLED", true)
                || prefs.getBoolean("CHANGE_ASSISTANT_PUSH_ENABLED", true);
    }

    public void setCommuteDisruptionPushEnabled(final boolean isCommuteDisruptionEnabled) {
        StringUtils.putBoolean(prefs, "COMMUTE_DISRUPTION_PUSH_ENABLED", isCommuteDisruptionEnabled);
    }

    public void setDisruptionPushEnabled(final boolean isDisruptionEnabled) {
        StringUtils.putBoolean(prefs, "DISRUPTION_PUSH_ENABLED", isDisruptionEnabled);
    }

    public void setUnsyncedTripsMigrated(final boolean migrated) {
        StringUtils.putBoolean(prefs, "KEY_UNSYNCED_TRIPS_AFTER_MIGRATION_TO_TRIPS_V2", migrated);
        // true reaches the flow at once through a compareAndSet retry loop, which repeats only if
        // another writer changed the value between the read and the swap.
        if (migrated) {
            MutableStateFlow state;
            Object current;
            // retry until the state holder accepts the new value
            do {
                state = unsyncedTripsMigrated;
                current = state.getValue();
            } while (!state.compareAndSet(current, migrated));
        } else {
            // False instead updates the holder in the background 10 s later and leaves it
            // unchanged here (UnsyncedTripsUpdateTask stood nowhere: its job is that update).
            NextScheduleCalculator.start(AppScopes.scope, 10000L, (scope, continuation) -> {
                unsyncedTripsMigrated.setValue(migrated);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public void setNotificationSettingsSyncDirty(final boolean isDirty) {
        StringUtils.putBoolean(prefs, "KEY_NOTIFICATION_SETTINGS_SYNC_DIRTY", isDirty);
    }

    public void setSyncEtag(final String etag) {
        prefs.edit().putString("KEY_SYNC_ETAG", etag).apply();
    }

    /**
     * The two writes go to different files through apply(), which persists asynchronously, so they
     * are not stored as one unit.
     */
    public void saveRegistration(final String registrationId, final String pushToken) {
        prefs.edit().putString("REGISTRATION_ID", registrationId).apply();
        tokenPrefs.edit().putString("LAST_REGISTERED_PUSH_TOKEN", pushToken).apply();
    }

    @Nullable
    public Instant getLastSyncSuccess() {
        // 0, which is also the default for a missing key, means no recorded success and gives
        // null; any other value is read as epoch milliseconds.
        long j = prefs.getLong("KEY_SYNC_LAST_SUCCESS", 0L);
        return j == 0L
            ? null
            : Instant.ofEpochMilli(j);
    }
}
