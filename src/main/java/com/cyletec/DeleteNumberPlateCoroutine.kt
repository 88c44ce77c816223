/*
 * Deletes a number plate and reports the outcome to the view model. When the widget manager
 * reports the plate as saved, the backend service deletes it. Otherwise a NumberPlateStoreTask
 * runs on the IO dispatcher. Either way the view state is set to Success and a LicencePlateState
 * event is posted. Cancellation is rethrown, and any other exception is turned into an app error
 * and posted as ErrorItem2.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteNumberPlateCoroutine(
    @JvmField
    val presenter: NumberPlateEditViewModel,
    @JvmField
    val plateNumber: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val isNumberPlateSaved = presenter.widgetManager.isNumberPlateSaved()
            if (isNumberPlateSaved) {
                // The plate number passed in is sent unchanged to the backend delete call.
                ApiClients.numberPlateService(BackendRepository.apiClient).deleteNumberPlate(plateNumber)
            } else {
                withContext(Dispatchers.IO, NumberPlateStoreTask(presenter.numberPlateStore, plateNumber, null, 4))
            }
            presenter.viewState.value = ViewState.Success
            presenter.events.post(LicencePlateState(presenter.numberPlate))
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not swallowed by the general catch
            // below and reported as an error item.
            throw e
        } catch (e2: Exception) {
            val appError = ErrorFactory.fromException(e2)
            // The failure path also resets the view state to Success; the error reaches the screen
            // only through the posted ErrorItem2 event.
            presenter.viewState.value = ViewState.Success
            presenter.events.post(ErrorItem2(appError))
        }
    }
}
