/*
 * Describes a saved trip for JSON transfer. appId, anonymous, reconstructionContext, deleted and
 * alternativeSelected are required; every other property may be null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedTripDto(
    val myJourneyId: String?,
    val appId: String,
    val anonymous: Boolean,
    val orderItemIds: Set<String>?,
    val subscriptionId: String?,
    val reconstructionContext: String,
    val lastChangeDate: String?,
    val deleted: Boolean,
    val alternativeSelected: Boolean,
)
