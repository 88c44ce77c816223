/*
 * Saves a number plate, creating it when it has no id and updating it otherwise. Logged-out users
 * get a local entity written on the IO dispatcher. Logged-in users go through the API, and the
 * saved plate is picked from the response. Success and failure both set the view state to Success
 * and differ only in the event posted; cancellation is rethrown.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.numberplates.CreateNumberPlateRequestDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.UpdateNumberPlateRequestDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NumberPlatesViewModel.saveNumberPlate(numberPlateModel: NumberPlateModel) {
    val num = numberPlateModel.plateId
    val description = numberPlateModel.description
    val value = numberPlateModel.numberPlate
    try {
        val saved: NumberPlateModel
        if (!this.repository.isLoggedIn()) {
            // Without a login the plate is only stored locally
            val model = if (num == null) {
                // New local plates get a random UUID; a null plate value throws here and ends up
                // as ShowError.
                NumberPlateModel(UUID.randomUUID().toString(), value!!, description)
            } else {
                numberPlateModel
            }
            val entity = NumberPlateEntity(requireNotNull(model.plateId), model.numberPlate, model.description)
            withContext(Dispatchers.IO) { localStore.save(entity) }
            saved = model
        } else {
            val response = if (num == null) {
                this.apiService.addNumberPlate(CreateNumberPlateRequestDto(value, description))
            } else {
                this.apiService.updateNumberPlate(num, UpdateNumberPlateRequestDto(value, description))
            }
            // For an update the id matches; for a create num is null, so the plate value must
            // match exactly one entry, or single throws.
            saved = response.numberPlates.single { it.id == num || it.numberPlate == value }.toNumberPlateModel()
        }
        this.viewState.value = ViewState.Success
        this.events.post(NumberPlateSaved(saved))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val error = ErrorModel.from(e)
        this.viewState.value = ViewState.Success
        this.events.post(ShowError(error))
    }
}
