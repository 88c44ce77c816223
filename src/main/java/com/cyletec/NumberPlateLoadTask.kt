package com.cyletec

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateMappers
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The plate load that NumberPlateListViewModel.loadPlates() launches on IO (the Java launch form,
 * as SaveNumberPlateTask). Logged in, the plates come from the user service; logged out, from the
 * local "NumberPlates" store (the columns SaveNumberPlateTask writes). The state's data are the
 * list rows (NumberPlateListViewModel.mapToItems); a failure is the state's error.
 */
class NumberPlateLoadTask(
    @JvmField
    val viewModel: NumberPlateListViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.plateState
        @Suppress("UNCHECKED_CAST")
        state as kotlinx.coroutines.flow.MutableStateFlow<DepartureTableState>
        state.value = state.value.toLoading()
        state.value = try {
            CachedOutcome(NumberPlateListViewModel.mapToItems(viewModel, ArrayList(fetchNumberPlates())))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(ErrorFactory.fromThrowable(e))
        }
    }

    private suspend fun fetchNumberPlates(): List<NumberPlateModel> =
        if (viewModel.navigator.isLoggedIn()) {
            ApiClientFactory.create<UserService>(ApiClient.serviceFactory)
                .getNumberPlates()
                .numberPlates
                .map(NumberPlateMappers::toNumberPlateModel)
        } else {
            viewModel.repository.query(arrayOf("id", "number_plate", "description"), null, null, null).use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        add(NumberPlateModel(cursor.getString(0), cursor.getString(1), cursor.getString(2)))
                    }
                }
            }
        }
}
