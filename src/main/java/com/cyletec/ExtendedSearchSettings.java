/*
 * Reads extended search options from a dedicated shared preferences file: enabled transport types,
 * transport service filters and walk speed. Callers get an instance through the static service
 * key, whose factory builds one from a Context. The getters parse the stored strings and ints
 * again on every call, into enum lists or a nullable value.
 */
package com.cyletec;
import kotlin.collections.EmptySet;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ExtendedSearchSettings {
    public static final ServiceKey<ExtendedSearchSettings> DEFAULT_EVENT;
    public final SharedPreferences prefs;

    static {
        // Factory handed to the service key, which getInstance resolves through.
        Function1 defaults = (Function1) context -> new ExtendedSearchSettings((Context) context);
        ServiceKey event = new ServiceKey();
        event.factory = defaults;
        DEFAULT_EVENT = event;
    }

    public static ExtendedSearchSettings getInstance(Context context) {
        return DEFAULT_EVENT.get(context);
    }

    public ExtendedSearchSettings(Context context) {
        // Uses the application context; mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getApplicationContext().getSharedPreferences("ch.sbb.mobile.android.repository.ExtendedSearchPreferences", 0);
    }

    public final SharedPreferences getSharedPreferences() {
        return this.prefs;
    }

    public final List<ConnectionEnum> getEnabledTransportTypes() {
        SharedPreferences sharedPreferences = this.prefs;
        EmptySet none = EmptySet.INSTANCE;
        Set<String> stringSet = sharedPreferences.getStringSet("KEY_ENABLED_TRANSPORT_TYPES", none);
        if (stringSet != null) {
            Iterable<String> iterable = stringSet;
            ArrayList arrayList = new ArrayList<>();
            // Stored names that match no ConnectionEnum constant are skipped. The result order
            // follows the set's iteration order.
            for (String storedName : iterable) {
                ConnectionEnum[] values = ConnectionEnum.values();
                ConnectionEnum transportType = null;
                // first type whose name matches the stored value
                for (int i = 0; i < values.length; i++) {
                    ConnectionEnum candidate = values[i];
                    // Case-sensitive, since ignoreCase is false.
                    if (StringsKt.equals(candidate.name(), storedName, false)) {
                        transportType = candidate;
                        break;
                    }
                }
                if (transportType != null) {
                    arrayList.add(transportType);
                }
            }
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }

    public final List<TransportFilter> getTransportServiceFilters() {
        Set<String> stringSet = this.prefs.getStringSet("KEY_TRANSPORT_SERVICE_FILTERS", EmptySet.INSTANCE);
        if (stringSet == null) {
            return EmptyList.INSTANCE;
        }
        Iterable<String> iterable = stringSet;
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String name : iterable) {
            // valueOf throws IllegalArgumentException for a stored name with no matching constant.
            // So, unlike the transport types, one unknown entry fails the whole call.
            arrayList.add(TransportFilter.valueOf(name));
        }
        return arrayList;
    }

    public final Integer getWalkSpeed() {
        Integer walkSpeed = this.prefs.getInt("KEY_WALK_SPEED", 0);
        // 0 means unset, so a stored 0 and a missing key both give null.
        if (walkSpeed.intValue() == 0) {
            return null;
        }
        return walkSpeed;
    }
}
