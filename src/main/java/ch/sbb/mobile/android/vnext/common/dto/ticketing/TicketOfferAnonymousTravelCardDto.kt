/*
 * Pairs a required travel card type with an optional travel class in one value that can be put in
 * an Android Parcel and is mapped to JSON by Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType

import com.squareup.moshi.JsonClass

import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TicketOfferAnonymousTravelCardDto(
    val travelCardType: TravelCardType,
    val travelClass: TravelClass?,
) : Parcelable
