package com.cyletec

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.FareNetworkDto
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The view model of FareNetworkEditFragment (built by ComponentFactory3 kind 0), written from the
 * screen: the fare network travel card of [traveler] being entered. The fare networks are loaded
 * from the backend; the card is a chosen network, all zones or a list of zones, and a travel
 * class. The screen hands the card back as its result (getTypedResult).
 */
class FareNetworkViewModel(
    private val apiClient: ApiClient,
    @JvmField val travelerDatabase: TravelerDatabase,
    @JvmField val traveler: TravelerModel,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** The networks of the last load, in the order the choose dialog lists them. */
    @JvmField
    var fareNetworks: List<FareNetworkDto> = emptyList()

    /** The class tab (SwitchableListener kind 1 sets it). */
    @JvmField
    val travelClassState = MutableStateFlow(savedStateHandle.get<TravelClass>(KEY_TRAVEL_CLASS) ?: TravelClass.SECOND)

    private val selectedNetwork = MutableStateFlow(savedStateHandle.get<FareNetworkDto>(KEY_NETWORK))
    private val allZones = MutableStateFlow(savedStateHandle.get<Boolean>(KEY_ALL_ZONES) ?: true)
    private val zones = MutableStateFlow(savedStateHandle.get<String>(KEY_ZONES).orEmpty())

    private val readStateFlow = MutableStateFlow<ViewState>(ViewState.Loading(false))

    /** The load of the fare networks: loading, success or the error (with a retry). */
    val readState: StateFlow<ViewState> = readStateFlow.asStateFlow()

    /** The chosen network (null: none yet), for the picker's text. */
    val fareNetworksResult: StateFlow<FareNetworkDto?> = selectedNetwork.asStateFlow()

    /** Whether the card is valid in all zones of the network (the radio group). */
    val editMode: StateFlow<Boolean> = allZones.asStateFlow()

    /** The same flag, for the zone input, which only single zones need. */
    val isAllZonesSelected: StateFlow<Boolean> = allZones.asStateFlow()

    /** The zones as entered. */
    val zonesText: StateFlow<String> = zones.asStateFlow()

    /** A network is chosen and, without all zones, at least one zone entered. */
    val isSaveButtonEnabled: StateFlow<Boolean> =
        combine(selectedNetwork, allZones, zones) { network, all, text ->
            network != null && (all || parseZones(text).isNotEmpty())
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Nothing entered yet: leaving the screen needs no confirmation. */
    val isUnchanged: StateFlow<Boolean> =
        combine(selectedNetwork, allZones, zones, travelClassState) { network, all, text, travelClass ->
            network == null && all && text.isBlank() && travelClass == TravelClass.SECOND
        }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    init {
        viewModelScope.launch { travelClassState.collect { savedStateHandle[KEY_TRAVEL_CLASS] = it } }
        reload()
    }

    /** Loads the fare networks again (first load and the error view's retry). */
    fun reload() {
        readStateFlow.value = ViewState.Loading(false)
        viewModelScope.launch {
            try {
                fareNetworks = apiClient.fetchFareNetworks()
                // A chosen network is refreshed from the loaded list (its name may have changed).
                selectedNetwork.value?.let { chosen ->
                    fareNetworks.firstOrNull { it.easyRideId == chosen.easyRideId }?.let { setNetwork(it) }
                }
                readStateFlow.value = ViewState.Success
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                readStateFlow.value = ViewState.Error(AppError.fromThrowable(e))
            }
        }
    }

    /** The network at [index] of the choose dialog's list. */
    fun selectNetwork(index: Int) {
        fareNetworks.getOrNull(index)?.let { setNetwork(it) }
    }

    private fun setNetwork(network: FareNetworkDto) {
        selectedNetwork.value = network
        savedStateHandle[KEY_NETWORK] = network
    }

    fun setAllZones(all: Boolean) {
        allZones.value = all
        savedStateHandle[KEY_ALL_ZONES] = all
    }

    fun setZones(text: String) {
        zones.value = text
        savedStateHandle[KEY_ZONES] = text
    }

    /** The entered card; only called with the save button enabled (a network chosen). */
    fun getTypedResult(): FareNetworkTravelCardModel {
        val network = requireNotNull(selectedNetwork.value)
        val all = allZones.value
        return FareNetworkTravelCardModel(
            null,
            network.id,
            network.easyRideId,
            network.name,
            network.zalririxId,
            all,
            travelClassState.value,
            if (all) null else parseZones(zones.value),
        )
    }

    private fun parseZones(text: String): Set<String> =
        text.split(ZONE_SEPARATORS).map { it.trim() }.filter { it.isNotEmpty() }.toCollection(LinkedHashSet())

    private companion object {
        const val KEY_NETWORK = "KEY_FARE_NETWORK"
        const val KEY_ALL_ZONES = "KEY_ALL_ZONES"
        const val KEY_ZONES = "KEY_ZONES"
        const val KEY_TRAVEL_CLASS = "KEY_TRAVEL_CLASS"

        /** Zones are entered as a list: commas, slashes or spaces between them. */
        val ZONE_SEPARATORS = Regex("[,;/\\s]+")
    }
}
