package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import com.squareup.moshi.JsonClass

/**
 * @property placeReference       The reference of the place.
 * @property placeName            The name of the place to display to the user.
 * @property timeAimed            The scheduled time of arrival.
 * @property timeExpected         The estimated time of arrival.
 * @property displayTime          The time of arrival to display to the user.
 */
@JsonClass(generateAdapter = true)
internal data class M20240318TripSummaryArrivalAnchorPost(
    val placeReference: String,
    val placeName: String,
    val timeAimed: String,
    val timeExpected: String,
    val displayTime: String,
    val footpathDuration: String?,
    val placeCoordinates: M20240318CoordinatesDto,
)
