/*
 * Moshi model for an arrival point. delay and footpathDuration are nullable, and both
 * LocalDateTime times need a matching adapter on the Moshi instance.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.post

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
class M20231103TripSummaryArrivalAnchor(
    val placeReference: String,
    val placeName: String,
    val timeAimed: LocalDateTime,
    val timeExpected: LocalDateTime,
    val displayTime: String,
    val delay: String?,
    val footpathDuration: String?
)
