package com.cyletec

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateMappers
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The plate list of PlateSelectionDialog: the user's number plates, with the one the caller has
 * selected marked, and the add button row below them.
 */
public class PlateListLoader(
    private val dataSource: TicketRepository,
    private val session: Cache,
    selectedPlateId: String?,
) : ViewModel() {

    /** The plates' load state; its data is the loaded plates (ClickListenerFactory reads them). */
    public class PlateState(@JvmField val state: MutableStateFlow<DepartureTableState>)

    @JvmField
    val plateStateHolder = PlateState(MutableStateFlow(DepartureTableLoading.INSTANCE))

    private val selectedPlate = MutableStateFlow(selectedPlateId)

    /** The rows of the list: one per plate, the selected one marked, then the add button. */
    public val numberPlateLoader: Flow<List<PlateListItem>> =
        combine(plateStateHolder.state, selectedPlate) { state, selected ->
            @Suppress("UNCHECKED_CAST")
            val plates = (state.getData() as List<NumberPlateModel>?).orEmpty()
            plates.map { PlateItem(it, it.id != null && it.id == selected) } + PlateAddButtonItem.INSTANCE
        }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val state = plateStateHolder.state
            state.value = state.value.toLoading()
            state.value = try {
                CachedOutcome(fetchNumberPlates())
            } catch (e: Exception) {
                ErrorResult(ErrorFactory.fromThrowable(e))
            }
        }
    }

    /** Logged in, the plates come from the user service; logged out, from the local store. */
    private suspend fun fetchNumberPlates(): List<NumberPlateModel> {
        val plates = if (session.isLoggedIn()) {
            ApiClientFactory.create<UserService>(ApiClient.serviceFactory)
                .getNumberPlates()
                .numberPlates
                .map(NumberPlateMappers::toNumberPlateModel)
        } else {
            withContext(Dispatchers.IO) {
                dataSource.query(arrayOf("id", "number_plate", "description"), null, null, null).use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(NumberPlateModel(cursor.getString(0), cursor.getString(1), cursor.getString(2)))
                        }
                    }
                }
            }
        }
        // Ordered by number, as the Park and Rail offer orders them.
        return plates.sortedBy { it.numberPlate }
    }

    companion object {
        /**
         * Builds the loader over the "NumberPlates" store; the selected plate is the dialog's
         * ARG_SELECTED_PLATE_ID argument (fragment arguments are the saved state's defaults).
         */
        @JvmStatic
        fun Factory(context: Context): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                PlateListLoader(
                    TicketRepository(context, "NumberPlates"),
                    Cache.FACTORY.get(context),
                    createSavedStateHandle().get<String>("ARG_SELECTED_PLATE_ID"),
                )
            }
        }
    }
}
