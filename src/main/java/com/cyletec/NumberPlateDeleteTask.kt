package com.cyletec

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The plate deletion that NumberPlateEditViewModel.delete() launches on IO (the Java launch form, as
 * SaveNumberPlateTask; the other version's DeleteNumberPlateCoroutine did the same over members that stand
 * nowhere). Logged in, the plate is deleted through the user service; logged out, its row leaves the local
 * "NumberPlates" store. The view state is Success again either way; the deleted id goes to plateDeleted, a
 * failure to saveErrors.
 */
class NumberPlateDeleteTask(
    @JvmField
    val viewModel: NumberPlateEditViewModel,
    @JvmField
    val plateId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (viewModel.navigator.isLoggedIn()) {
                ApiClientFactory.create<UserService>(ApiClient.serviceFactory).deleteNumberPlate(plateId)
            } else {
                viewModel.repository.delete("id = ?", arrayOf(plateId))
            }
            viewModel.viewState.value = ViewState.Success
            viewModel.plateDeletedEvents.trySend(plateId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.viewState.value = ViewState.Success
            viewModel.saveErrorEvents.trySend(e)
        }
    }
}
