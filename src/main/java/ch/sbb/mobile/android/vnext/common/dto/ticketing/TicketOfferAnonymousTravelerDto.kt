/*
 * Wraps an optional travel card value that can be put in an Android Parcel and is mapped to JSON
 * by Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TicketOfferAnonymousTravelerDto(
    val travelCard: TicketOfferAnonymousTravelCardDto?,
) : Parcelable
