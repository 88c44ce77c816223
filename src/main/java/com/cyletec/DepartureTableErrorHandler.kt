/*
 * Loads the departure board for a model and, only when loading throws, turns the exception into an
 * error result written into the view model's table state. Current-location models load through
 * loadDepartureBoard and others through fetchDepartures. A backend error whose action is
 * DELETE_INVALID_PLACE also removes the flagged departure or direction station from the filter
 * source.
 */
package com.cyletec

import com.cyletec.AlertStyle as ErrorSeverity
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.InvalidDidokBackendErrorDto
import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

class DepartureTableErrorHandler(
    private val model: DepartureTableModel,
    private val viewModel: DepartureTableViewModel,
) {
    suspend fun run() {
        val result = viewModel.tableState
        var error: AppError
        try {
            if (model.isFromCurrentLocation) {
                viewModel.loadDepartureBoard()
            } else {
                viewModel.fetchDepartures(model)
            }
            // Returning here skips the state update below, so the error result is written only
            // after a catch branch has assigned error.
            return
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic Exception branch so that it still
            // reaches the calling coroutine.
            throw e
        } catch (e: ValidationException3) {
            error = ErrorFactory.errorFromCode(
                "VXA-7018",
                true,
                ErrorSeverity.ERROR,
            )
        } catch (e: Exception) {
            error = ErrorFactory.fromThrowable(e)
            if (error.severity == BackendErrorDto.MobservAction.DELETE_INVALID_PLACE) {
                val throwable: Throwable? = error.throwable
                // The throwable is cast to BackendErrorWrapper to read which place the backend
                // flagged as invalid.
                val invalidPlace = (throwable as BackendErrorWrapper).getBackendError().invalidPlace

                // An invalid place other than DEPARTURE or DIRECTION, or a station without an
                // external id, gives null, and nothing is removed.
                val place = when (invalidPlace) {
                    InvalidDidokBackendErrorDto.InvalidPlace.DEPARTURE -> model.departureStation?.externalId
                    InvalidDidokBackendErrorDto.InvalidPlace.DIRECTION -> model.directionStation?.externalId
                    else -> null
                }

                if (place != null) {
                    val filterSource = this.viewModel.filterSource
                    // The removal is launched without waiting for it, so run goes on at once to
                    // publish the error.
                    AppScope.scope.launch {
                        filterSource.removePlace(place)
                    }
                }
            }
        }
        result.update(
            null,
            ErrorResult(error),
        )
    }
}
