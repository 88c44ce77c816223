package com.cyletec

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Written from its caller (MapDialogFragment; MapControlClickListener, the dialog's click kinds of
 * another version, flips the aerial toggle and refreshes): loads the map style of the dialog through
 * MapStyleLoader. [combinedState] is the load state (DepartureTableLoading, CachedOutcome of the
 * [MapStyleResult], ErrorResult), [refreshTrigger] counts the refreshes.
 */
class MapViewModel(private val context: Context) : ViewModel() {

    private var repository: MapStyleRepository? = null
    private var loadJob: Job? = null

    /** Whether the aerial layer is shown instead of the bright or dark map. */
    var aerial: Boolean = false

    private val state = MutableStateFlow<DepartureTableState>(DepartureTableLoading.INSTANCE)
    val combinedState: StateFlow<DepartureTableState> = state.asStateFlow()

    private val refreshCount = MutableStateFlow(0)
    val refreshTrigger: StateFlow<Int> = refreshCount.asStateFlow()

    /** Opens the style store of the given context; a second call keeps the first store. */
    fun open(context: Context) {
        if (repository == null) {
            repository = MapStyleRepository(context)
        }
    }

    /** Loads the style again; a load still running is cancelled first. */
    fun refresh() {
        val styles = repository ?: MapStyleRepository(context).also { repository = it }
        refreshCount.value = refreshCount.value + 1
        loadJob?.cancel()
        state.value = DepartureTableLoading.INSTANCE
        loadJob = viewModelScope.launch {
            state.value = try {
                CachedOutcome(MapStyleLoader(context, aerial, styles).load(this))
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorResult(ErrorFactory.fromThrowable(e))
            }
        }
    }

    /** Switches between the aerial and the plain map and reloads the style. */
    fun toggleAerial() {
        aerial = !aerial
        refresh()
    }

    class Factory(context: Context) : ViewModelProvider.Factory {
        private val appContext = context.applicationContext

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MapViewModel(appContext) as T
    }
}
