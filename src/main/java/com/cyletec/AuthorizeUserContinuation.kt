/*
 * Finishes a login by loading the stored login result, clearing journey suggestions when a
 * different account signs in, syncing travel card data on the IO dispatcher, saving the login and
 * clamping the stored walk speed. It then authorizes permanently and starts a traveler refresh in
 * the caller's scope. Next it sets the state to AUTHORIZED and refreshes account benefits.
 * Cancellation is rethrown. Any other exception calls onLoginFailed and posts an error event,
 * except error code 20002, which posts nothing.
 */
package com.cyletec

import com.cyletec.AlertStyle as ErrorSeverity
import android.content.Context
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * refreshTravelers decides whether invoke waits for the traveler refresh to finish before
 * reporting AUTHORIZED.
 */
class AuthorizeUserContinuation(
    private val context: Context,
    private val authViewModel: AuthManager,
    private val refreshTravelers: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val session = authViewModel.session
        try {
            val swissPassManager = SwissPassManager.getInstance(context) as SwissPassManager
            val loginResultData: LoginResultData =
                swissPassManager.loadLoginResult()
                    ?: run {
                        val err = LoginFailedError()
                        // When the device clock is flagged as wrong, the failure carries the
                        // incorrect-time warning so the user sees the likely cause.
                        if (!authViewModel.timeCorrect.value) {
                            err.setMessage(context.getString(R.string.warning_incorrect_time_message))
                        }
                        throw err
                    }
            val swissPassId = requireNotNull(loginResultData.swissPassId)
            // This is read before saveLogin, so it still holds the previous account's id. Null
            // means no earlier login: suggestions are kept, and onAuthorized receives false.
            val cachedUserId = session.prefs.getString("lastSwissPassId", null)
            withContext(Dispatchers.IO) {
                if (cachedUserId != null &&
                    cachedUserId != swissPassId
                ) {
                    authViewModel.journeySearchDb.clearAllSuggestions(null)
                }
            }
            val swissPassUserData: TravelCardType =
                withContext(Dispatchers.IO) {
                    authViewModel.syncPreparationPeriod(loginResultData)
                }
            session.saveLogin(
                requireNotNull(loginResultData.swissPassId),
                loginResultData.profile,
                swissPassUserData,
            )
            val connectionSearch = authViewModel.connectionSearch

            // Clamp walk speed: special users get 50-200, normal users get 100-200.
            // A missing walk speed is stored as 0.
            val isSpecialUser = session.prefs.getBoolean("KEY_IS_SPECIAL_USER", false)
            val minSpeed = if (isSpecialUser) 50 else 100
            // For example, 30 becomes 50 for a special user and 100 otherwise, and 250 becomes
            // 200; a null speed stays null.
            val clamped = connectionSearch.getWalkSpeed()?.coerceIn(minSpeed, 200)
            val editor = connectionSearch.prefs.edit()
            editor.putInt("KEY_WALK_SPEED", clamped ?: 0)
            editor.apply()

            authViewModel.authService.authorize(permanent = true)
            // The job runs concurrently with the rest of invoke and is handed to
            // refreshAccountBenefits below, which receives it whether or not it was joined.
            val travelersJob = scope.launch {
                authViewModel.refreshTravelers()
            }
            if (refreshTravelers) {
                travelersJob.join()
            }
            authViewModel.authState.value = AuthState.AUTHORIZED
            (context.applicationContext as SbbApplication).onAuthorized(swissPassId == cachedUserId)

            withContext(Dispatchers.IO) {
                authViewModel.refreshAccountBenefits(travelersJob)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            authViewModel.onLoginFailed(context)
            // onLoginFailed has already run, so code 20002 still goes through failure handling but
            // shows no error.
            if ((e as? ErrorCodeException)?.code == 20002) return
            if (e is LoginFailedError) {
                authViewModel.errorEvents.post(e)
            } else {
                authViewModel.errorEvents.post(
                    ErrorFactory.create(
                        "VXA-7034",
                        false,
                        ErrorSeverity.ERROR,
                    ),
                )
            }
        }
    }
}
