package com.cyletec

import androidx.lifecycle.ViewModel
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferInformation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Written from its callers (TicketOffersSummationFragment, TicketInfoPresenter): the rows of the
 * ticket summation screen, built from the offer view model's selected ticket variant the way
 * PurchaseConfirmationFragment3 builds them (one TravelerItem per traveler, then the price summary),
 * paired with the reservation items that could not be booked; and the offer information the rows
 * link to.
 */
class TicketOffersSummationViewModel : ViewModel() {

    private val summationResult = MutableStateFlow<Pair<List<Any>, List<String>>?>(null)

    /** Null until the first variant has been handed in; the fragment drops the null. */
    val ticketOfferToSummationResult: StateFlow<Pair<List<Any>, List<String>>?> = summationResult.asStateFlow()

    /** The offer information of the shown variant, read when a row's information link is clicked. */
    @JvmField
    val offerInformation = InformationState()

    fun finishLoading(
        variant: TicketVariantDto,
        validFromNow: Boolean,
        unavailableItems: List<String>,
        information: List<TicketOfferInformation>
    ) {
        val model = variant.toSummationModel(false)
        val rows: List<Any> = model.travelers.map { TravelerItem(it, validFromNow) } + TicketSummationSummaryItem(model.summary)
        offerInformation.state.value = information
        summationResult.value = rows to unavailableItems
    }

    class InformationState {
        @JvmField
        val state = MutableStateFlow<List<TicketOfferInformation>>(emptyList())
    }
}
