/*
 * Holds one journey's station names, raw check-in/check-out time strings and travel class, and can
 * be parcelled and mapped to JSON. It also builds display text: route joins the two stations, and
 * getPastTripSummary formats both times to hour and minute through formatTime, then appends the
 * travel class label.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import android.content.Context
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.base.AppConstants
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.utils.DateUtils
import ch.sbb.mobile.android.vnext.featureeasyride.EasyRideStrings
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * [architecture]
 * Part of DTO classes
 */
@Parcelize
@JsonClass(generateAdapter = true)
internal data class JourneyDto(
    val journeyId: String,
    val departureStationName: String,
    val checkinTime: String,
    val arrivalStationName: String,
    val checkoutTime: String,
    val travelClass: TravelClass
) : Parcelable {

    /**
     * Computed once from the constructor values; being outside the primary constructor, it takes
     * no part in equals or parcelling and is recomputed on unparcel.
     */
    val route = "$departureStationName – $arrivalStationName"

    fun formatTime(timeString: String, context: Context): String =
        DateUtils.format(DateUtils.parse(timeString), AppConstants.PATTERN_HOUR_MINUTE, context)

    fun getPastTripSummary(context: Context): String {

        val checkin = formatTime(checkinTime, context)
        val checkout = formatTime(checkoutTime, context)

        val list: List<String> = buildList {
            add(
                context.getString(
                    EasyRideStrings.easyride_past_trip_check_in_check_out_format,
                    checkin,
                    checkout
                )
            )
            // A class without a string resource adds nothing, so the summary is then the time part
            // alone.
            travelClass.stringRes?.let { travelClassTextStringRes ->
                add(context.getString(travelClassTextStringRes))
            }
        }
        // Uses the default ", " separator, e.g. time text "A" and class label "B" give "A, B".
        return list.joinToString()
    }
}
