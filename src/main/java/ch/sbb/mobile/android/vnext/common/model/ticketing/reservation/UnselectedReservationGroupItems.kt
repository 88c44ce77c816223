/*
 * Wraps a reservation type with the item ids left unselected and converts them into the DTO form
 * used for the selection detail.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation

import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationGroupSelectionDetailDto

import kotlinx.parcelize.Parcelize

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType

@Parcelize
class UnselectedReservationGroupItems(
    private val type: ReservationType,
    private val items: List<String>
) : Parcelable {

    /**
     * Passes the stored type and id list straight into a new DTO on each call.
     */
    fun toSelectionDetailDto() = ReservationGroupSelectionDetailDto(type, items)
}
