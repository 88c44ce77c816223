/*
 * Carries a traveler's first and last name under the lowercase JSON keys firstname and lastname.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Both names are required, and a missing or null one makes reading throw.
 */
@JsonClass(generateAdapter = true)
data class MyRideJourneyTravelerDetailDto(
        @Json(name = "firstname")
        val firstName: String,
        @Json(name = "lastname")
        val lastName: String
)
