package com.cyletec
import com.cyletec.CommonUtils3.wrapNullable
import com.cyletec.CombinedFlow as NumberPlateLoader

import kotlinx.coroutines.Dispatchers
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

public class PlateListLoader(
    private val api: ApiClient,
    private val dataSource: DataSource2,
    private val network: Cache,
    initialValue: String,
) : ViewModel() {

    private val plateStateFlow = wrapNullable(DepartureTableLoading.INSTANCE)
    private val plateStateHolder = StateFlowHolder(plateStateFlow)

    public val numberPlateLoader: NumberPlateLoader = NumberPlateLoader(
        plateStateHolder,
        wrapNullable(initialValue),
        ConfigSource(3, null, 3),
        1,
    )

    init {
        CoroutineBuilders.launch(viewModelScope, Dispatchers.IO) {
            plateStateHolder.updateState {
                fetchNumberPlates()
            }
        }
    }

    private suspend fun fetchNumberPlates(): List<NumberPlateModel> {
        // Online, plates come from the remote service; offline, they come from the local data
        // source.
        val plates = if (network.isConnected()) {
            ServiceRegistry.get(ApiClient.serviceKey).getNumberPlates().numberPlates
                .map {
                    FileCopier.toModel(it)
                }
        } else {
            CoroutineBuilders.withContext(Dispatchers.IO) {
                dataSource.getAll()
            }.map {
                NumberPlateModel(it.id, it.numberPlate, it.description)
            }
        }
        // Favorites come first; the sort is stable, so each group keeps its fetched order, and a
        // null isFavorite counts as not favorite.
        return plates
            .sortedByDescending { it.isFavorite == true }
    }
}
