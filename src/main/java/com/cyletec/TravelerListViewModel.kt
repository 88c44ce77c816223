package com.cyletec

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.FareNetworkTravelCardListItem
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.InternationalTravelCardListItem
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SingleTravelerListItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The co-travellers list of the profile (TravelerListFragment): the stored travelers as
 * SingleTravelerListItem rows, in the DepartureTableState the list's collector (SuspendTask2 kind
 * 14) renders: loading, the rows (SilentLoading while a reload runs over shown rows), or an error.
 */
class TravelerListViewModel(
    @JvmField val travelerRepository: TravelerDatabase,
) : ViewModel() {

    @JvmField
    val stateFlow = MutableStateFlow<DepartureTableState>(DepartureTableLoading.INSTANCE)

    val travelers: StateFlow<DepartureTableState> = stateFlow.asStateFlow()

    /** Reads the stored travelers again; the rows already shown stay while it runs. */
    fun loadTravelers() {
        stateFlow.value = stateFlow.value.toLoading()
        viewModelScope.launch(Dispatchers.IO) { readTravelers() }
    }

    /** Deletes the traveler and its travel cards, then reads the list again. */
    fun deleteTraveler(id: Long) {
        stateFlow.value = stateFlow.value.toLoading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                travelerRepository.deleteTraveler(id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                stateFlow.value = ErrorResult(AppError.fromThrowable(e))
                return@launch
            }
            readTravelers()
        }
    }

    private suspend fun readTravelers() {
        try {
            // A null where clause reads every stored traveler with its cards.
            val travelers = suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                TravelerDatabase.queryTravelers(travelerRepository, null, emptyArray<String>(), cont)
            } as List<*>
            stateFlow.value = CachedOutcome(travelers.filterIsInstance<TravelerModel>().mapNotNull { it.toListItem() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            stateFlow.value = ErrorResult(AppError.fromThrowable(e))
        }
    }

    private fun TravelerModel.toListItem(): SingleTravelerListItem? {
        val travelerId = id ?: return null
        return SingleTravelerListItem(
            travelerId,
            fullName,
            fareNetworkTravelCards.map { FareNetworkTravelCardListItem(it) }.toSet(),
            internationalTravelCards.map { InternationalTravelCardListItem(it) }.toSet(),
            getTravelCardType(false),
            this,
            isLoggedIn,
        )
    }

    companion object {
        @JvmStatic
        fun factory(context: Context): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                TravelerListViewModel(TravelerDatabase.HOLDER.get(context.applicationContext)) as T
        }
    }
}
