package com.cyletec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun PreferenceKeyChecker.clearMigratedKeys() {
    // We delete the keys that we know and, if the preferences are empty after it, the whole file
    val editor = prefs.edit()
    // A non-null but empty key set removes nothing, because let returns Unit and clear() is not
    // reached.
    keys?.let { // if we don't have specific keys to delete, delete all
        it.forEach { key ->
            editor.remove(key)
        }
    } ?: editor.clear()
    // commit() writes synchronously. If it fails, no file is deleted and keys are left intact.
    if (editor.commit().not()) {
        ErrorThrower.fail("Unable to delete migrated keys from SharedPreferences.")
        return
    }
    if (prefs.all.isEmpty()) {
        // With no context the file is never deleted, even when it is empty.
        context?.deleteSharedPreferences(prefsName)
    }
    keys?.clear()
}

internal suspend fun <T> DataStoreContinuation<T>.run() = invoke()

/**
 * Fetching runs on Dispatchers.Default, off the caller's dispatcher.
 */
suspend fun tryRefundTicketHint(tickets: TicketsViewModel) = withContext(Dispatchers.Default) {
    tickets.fetchRemoteTickets()
}
