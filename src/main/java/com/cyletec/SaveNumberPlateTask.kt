package com.cyletec

import androidx.core.content.contentValuesOf
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import ch.sbb.mobile.android.vnext.common.dto.numberplates.CreateNumberPlateRequestDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.UpdateNumberPlateRequestDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateMappers
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The plate save that NumberPlateEditViewModel.submit() launches on IO (the Java launch form:
 * view model, plate, continuation). Logged in, the plate goes to the user service (added without
 * an id, updated with one); logged out, it is kept in the local "NumberPlates" store, a new plate
 * under a random id. The view state is Success again either way; the stored plate goes to
 * plateSaved, a failure to saveErrors.
 */
class SaveNumberPlateTask(
    @JvmField
    val viewModel: NumberPlateEditViewModel,
    @JvmField
    val plate: NumberPlateModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val saved = if (viewModel.navigator.isLoggedIn()) saveRemote() else saveLocal()
            viewModel.viewState.value = ViewState.Success
            viewModel.plateSavedEvents.trySend(saved)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.viewState.value = ViewState.Success
            viewModel.saveErrorEvents.trySend(e)
        }
    }

    /** The answer lists all plates: the saved one is matched by its id, a new one by its number. */
    private suspend fun saveRemote(): NumberPlateModel {
        val service = ApiClientFactory.create<UserService>(ApiClient.serviceFactory)
        val id = plate.id
        val response = if (id == null) {
            service.addNumberPlate(CreateNumberPlateRequestDto(plate.numberPlate, plate.description))
        } else {
            service.updateNumberPlate(id, UpdateNumberPlateRequestDto(plate.numberPlate, plate.description))
        }
        return NumberPlateMappers.toNumberPlateModel(
            response.numberPlates.single { it.identifier == id || (id == null && it.number == plate.numberPlate) }
        )
    }

    /** The columns PlateListLoader reads; a row with the same id is replaced. */
    private fun saveLocal(): NumberPlateModel {
        val stored = if (plate.id == null) plate.copy(id = UUID.randomUUID().toString()) else plate
        viewModel.repository.insertRow(
            contentValuesOf(
                "id" to stored.id,
                "number_plate" to stored.numberPlate,
                "description" to stored.description,
            )
        ) ?: throw IllegalStateException("number plate not stored")
        return stored
    }
}
