package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.content.Context
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.DateTimeUtils
import com.cyletec.DatePattern
import com.squareup.moshi.JsonClass
import com.cyletec.StringResourceIds3
import kotlinx.parcelize.Parcelize

/**
 * A past journey.
 * @property journeyId Journey identifier
 * @property departureStationName Departure station name
 * @property checkinTime Departure time
 * @property arrivalStationName Arrival station name
 * @property checkoutTime Arrival time
 * @property travelClass Travel class
 * @property useCase CICO or BIBO journey
 * @property dogCount Number of dogs for this journey
 * @property bikeCount Number of bikes for this journey
 * @property route displayed as departureStationName + " – " + arrivalStationName
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class JourneyDto(
    val journeyId: String,
    val departureStationName: String,
    val checkinTime: String,
    val arrivalStationName: String,
    val checkoutTime: String,
    val travelClass: TravelClass,
    val dogCount: Int?,
    val bikeCount: Int?,
    val useCase: JourneyUseCase?,
) : Parcelable {
    /**
     * Computed once at construction. It is not a constructor property, so it is not parceled, not
     * written to JSON, and not part of equals.
     */
    val route: String = "$departureStationName – $arrivalStationName"

    /**
     * Joins the time range and the travel-class label with ", ". checkinTime and checkoutTime must
     * be ISO date-time strings.
     */
    fun buildSummary(context: Context): String {
        val departureTime = checkinTime.formatTime(context)
        val arrivalTime = checkoutTime.formatTime(context)
        return buildList {
            // Only BIBO picks the be-in/be-out format. CICO and a null useCase both use
            // check-in/check-out.
            val timeFormat = when (this@JourneyDto.useCase) {
                JourneyUseCase.BIBO -> context.getString(
                    StringResourceIds3.myride_past_trip_be_in_be_out_format,
                    departureTime,
                    arrivalTime,
                )

                else -> context.getString(
                    StringResourceIds3.easyride_past_trip_check_in_check_out_format,
                    departureTime,
                    arrivalTime,
                )
            }
            add(timeFormat)
            add(context.getString(travelClass.stringRes))
        }.joinToString()
    }

    companion object {
        /**
         * Keeps only hour and minute, localized through the given context.
         */
        private fun String.formatTime(context: Context): String =
            DateTimeUtils.formatDateTimeLocalized(
                DateTimeUtils.parseIsoDateTime(this),
                DatePattern.PATTERN_HOUR_MINUTE,
                context,
            )
    }
}
