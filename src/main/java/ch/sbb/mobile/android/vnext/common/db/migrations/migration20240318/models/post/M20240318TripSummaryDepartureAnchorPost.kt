package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318Quay
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318TransportDesignation
import com.squareup.moshi.JsonClass

/**
 * @property placeReference       The reference of the place.
 * @property placeName            The name of the place to display to the user.
 * @property timeAimed            The scheduled time of departure.
 * @property timeExpected         The estimated time of departure.
 * @property displayTime          The time of departure to display to the user.
 * @property displayDate          The date of departure to display to the user.
 * @property quay                 The quay of departure to display to the user.
 * @property footpathDuration     The footpath duration.
 * @property transportDesignation The transport designation to display to the user.
 */
@JsonClass(generateAdapter = true)
internal data class M20240318TripSummaryDepartureAnchorPost(
    val placeReference: String,
    val placeName: String,
    val timeAimed: String,
    val timeExpected: String,
    val displayTime: String,
    val displayDate: String,
    val quay: M20240318Quay?,
    val footpathDuration: String?,
    val transportDesignation: M20240318TransportDesignation,
    val direction: String,
    val placeCoordinates: M20240318CoordinatesDto,
)
