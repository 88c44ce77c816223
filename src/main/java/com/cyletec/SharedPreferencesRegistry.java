/*
 * Keeps a context and a configuration object, and registers at most one preference-change listener
 * per preferences file name. Each listener is created with this registry and its file name, and is
 * stored in a map keyed by that name. The map both marks the file as registered and keeps the
 * listener reachable.
 */
package com.cyletec;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class SharedPreferencesRegistry {
    public final Context context;
    public final ArrayList listeners = new ArrayList();
    /**
     * Maps each file name to the listener registered for it. A key present here means registration
     * already happened.
     */
    public final HashMap preferencesByName = new HashMap();
    public final Result2 config;

    public SharedPreferencesRegistry(Context context, Result2 result2) {
        this.context = context;
        this.config = result2;
    }

    /**
     * Registers a change listener once per preferences file; "__default__" selects the
     * default shared preferences.
     */
    public final void registerListener(String name) {
        // Holding the lock on this makes the check and the put atomic, so two concurrent calls for
        // the same name register only one listener.
        synchronized (this) {
            HashMap preferencesByName = this.preferencesByName;
            if (preferencesByName.containsKey(name)) {
                return;
            }
            boolean isDefault = Objects.equals(name, "__default__");
            Context context = this.context;
            SharedPreferences preferences = isDefault
                    ? PreferenceManager.getDefaultSharedPreferences(context)
                    : context.getSharedPreferences(name, 0);
            PreferenceChangeListener listener = new PreferenceChangeListener(this, name);
            // SharedPreferences keeps only weak references to its listeners, so this map entry is
            // what keeps the listener alive.
            preferencesByName.put(name, listener);
            preferences.registerOnSharedPreferenceChangeListener(listener);
        }
    }
}
