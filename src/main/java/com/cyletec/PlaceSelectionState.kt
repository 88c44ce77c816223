package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.Place

/**
 * The explore screen's origin and destination and how the origin was chosen (the view model's
 * origin state). Java readers use the fields from/to, or start/destination under the other names.
 */
data class PlaceSelectionState(
    @JvmField val from: Place,
    @JvmField val source: SelectionSource,
    @JvmField val to: Place?,
) {
    @JvmField
    val start: Place = from

    @JvmField
    val destination: Place? = to
}
