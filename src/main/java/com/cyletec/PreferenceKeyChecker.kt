package com.cyletec

import android.content.Context

/** Decides from a condition and a set of keys whether a shared preferences file holds stored entries. */
class PreferenceKeyChecker(
    val context: Context,
    val prefsName: String,
    keyNames: Set<String>,
    val condition: ReservationStore,
    val fallbackSource: ResumableLambda
) {
    /**
     * Opened on first use, which only happens once the condition has passed, so a failing
     * condition never reads the file.
     */
    val prefs by lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /** Keys to look for; null when any stored entry counts. */
    val keys: Set<String>? =
        if (keyNames === PreferenceKeySets.ALL_KEYS) null else keyNames.toSet()

    /**
     * Returns false when the wrapped [condition] fails. Otherwise returns whether the preferences hold any entry
     * at all (no key set) or contain at least one of the given keys.
     */
    suspend fun matchesStoredKeys(input: Any?): Boolean {
        if (!condition.invoke(input)) {
            return false
        }
        val storedKeys = keys
        return when (storedKeys) {
            // With no key set, any stored entry counts, so an empty file gives false.
            null -> prefs.all.isNotEmpty()
            else -> storedKeys.any(prefs::contains)
        }
    }
}
