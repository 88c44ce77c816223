package com.cyletec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId

/**
 * Stand-in written from its caller (OevgDetailDialog): builds the detail dialog's
 * TravelCardContractViewModel for one packet and contract state.
 */
class OevgDetailViewModelFactory(
    private val packetId: OevgPacketId,
    private val contractState: TravelCardContractState,
    private val apiClient: ApiClient,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TravelCardContractViewModel(packetId, contractState, apiClient) as T
}
