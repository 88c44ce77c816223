/*
 * Parcelable value for one selectable reservation option in a group, carrying display texts,
 * selection and enabled flags, travel class, optional accommodation preferences, price and
 * purchase token, so it can pass through Android bundles.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation

import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReservationGroupItem(
    val id: String,
    val title: String,
    val subtitle: String?,
    val selected: Boolean,
    val enabled: Boolean,
    val unselectedWarning: String?,
    val travelClass: TravelClass,
    val accommodation: InternationalTicketAccommodationPreferences?,
    val price: PriceModel?,
    val purchaseToken: String?,
    val legGroupId: String?,
) : Parcelable
