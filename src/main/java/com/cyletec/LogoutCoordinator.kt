/*
 * Runs logout: each registered handler may hold it, and the first that does has its message shown
 * as a toast on the main thread. Otherwise travelers are refreshed through the account manager. A
 * separate call refreshes travelers only while the session is authorized.
 */
package com.cyletec

import android.content.Context
import android.widget.Toast
import ch.sbb.mobile.android.vnext.SbbApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogoutCoordinator(
    private val context: Context,
    private val authManager: CompositeAccountManager
) {
    suspend fun logout() {
        val app = context.applicationContext as SbbApplication

        // Stops at the first handler that returns a LogoutPending, so later handlers are not
        // asked.
        val pending = LogoutHandlers.all.values.firstNotNullOfOrNull { handler ->
            handler.onLogoutRequested(app) as? LogoutPending
        }

        if (pending != null) {
            withContext(Dispatchers.Main) {
                runPendingLogout(context, pending)
            }
        } else {
            CompositeAccountManager.refreshTravelers(authManager, context)
        }
    }

    suspend fun refreshIfAuthorized() {
        if (authManager.authSession.state.value == AuthState.AUTHORIZED) {
            CompositeAccountManager.refreshTravelers(authManager, context)
        }
    }
}

/** The held logout: the feature's popup text is shown and the user stays logged in. */
private fun runPendingLogout(context: Context, pending: LogoutPending) {
    val message = pending.message.resolve(context) ?: return
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
