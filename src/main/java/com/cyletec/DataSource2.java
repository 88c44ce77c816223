package com.cyletec;

import android.content.Context;

import java.util.Set;

/**
 * Settings lookups for all settings, for a context, or for the given keys.
 */
public interface DataSource2 {

    Completable2 getSettings();

    Completable2 getSettingsFor(Context context);

    Completable2 getSettingsForKeys(Set<String> keys);
}
