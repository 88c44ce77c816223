package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Members of AccountManager from another version, moved out as they stand:
 * nothing in the build or the whole set calls them (updateAuthState, updateLoginState;
 * the properties authService and myRideRegistry nothing reads), and their task
 * classes (AuthStateUpdateTask, LoginStateUpdateTask, AuthService, MyRideRegistry) stand
 * nowhere. The logout steps of that version (refreshTravelers' try block, the auth store cleared in
 * its finally) are kept here too; AccountManager.refreshTravelers ends the SwissPass session in the
 * login client. This file stays out of the build.
 */
internal val AccountManager.authService
    get() = AuthService.getInstance(getApplication())

internal val AccountManager.myRideRegistry
    get() = MyRideRegistry.getInstance(getApplication())

internal suspend fun AccountManager.updateAuthState(context: Context, enabled: Boolean) {
    withContext(Dispatchers.IO, AuthStateUpdateTask(context, this, null, enabled))
}

internal suspend fun AccountManager.updateLoginState(enabled: Boolean) {
    withContext(Dispatchers.IO, LoginStateUpdateTask(this, enabled, null))
}

/** The other version's logout steps (refreshTravelers' try block and its auth store clear). */
internal suspend fun refreshTravelersLibrary(manager: AccountManager, context: Context) {
    // The steps run in order, and a failure in any of them skips the rest. Only exceptions
    // other than HandledException are reported.
    try {
        val accountService = AccountService.getInstance(context)
        coroutineScope(AccountServiceTask(accountService, null, 0))
        val traveler: TravelerModel = manager.myRideRepository.loadTraveler()
        withContext(Dispatchers.IO, TravelerTask(traveler, manager, null, 2))
        withContext(Dispatchers.IO, MyRideTask(manager.myRideRepository, null, 2))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.message
        if (e !is HandledException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    } finally {
        manager.authService.clear(true)
    }
}
