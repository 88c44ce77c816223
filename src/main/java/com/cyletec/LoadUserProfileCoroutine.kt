package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.UserProfileDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadUserProfileCoroutine(
    private val swissPass: SwissPassViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Success state and the card-link trigger come only after the profile is stored in preferences
     * and saved on IO. An exception at any step, other than cancellation, is reported as an Error state instead.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = swissPass.screenState

        try {
            val userProfile: UserProfileDto =
                ServiceFactory.create(UserProfileApiProvider.config).getUserProfile()
            swissPass.preferences.setUserProfile(userProfile)

            // Stores the loaded profile on the IO dispatcher
            withContext(Dispatchers.IO, SaveUserProfileBlock(swissPass.swissPassService, userProfile, null, 11))

            // These updates run after the save has finished.
            swissPass.viewState.value = userProfile
            stateFlow.updateState(null, ViewState.Success)
            swissPass.cardLinkResult.trigger.post(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            stateFlow.updateState(null, ViewState.Error(ErrorFactory.fromThrowable(e), true))
        }
    }
}
