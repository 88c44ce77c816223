package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.ticketing.offerselection.OfferSelection

/**
 * An offer of the offer selection list and whether it is the selected one.
 */
data class OfferSelectionItem(
    val offerSelection: OfferSelection,
    val isSelected: Boolean,
)
