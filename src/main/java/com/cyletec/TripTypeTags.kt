package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType

/**
 * The fragment tag of the child screen of each trip type. The
 * screens add and pop their child fragments under this tag, so one trip type always gives one tag.
 */
object TripTypeTags {

    @JvmStatic
    fun tagFor(tripType: TicketTripType): String = "${TripTypeTags::class.java.name}_${tripType.name}"

    @JvmStatic
    fun forTripType(tripType: TicketTripType): String = tagFor(tripType)
}
