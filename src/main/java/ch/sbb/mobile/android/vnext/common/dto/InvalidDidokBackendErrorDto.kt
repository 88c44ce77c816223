/*
 * Describes a backend error that names which request place was invalid, among departure, arrival,
 * three via positions and direction, with optional texts and codes and a required retry flag.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import com.cyletec.SerializableEnum

@JsonClass(generateAdapter = true)
data class InvalidDidokBackendErrorDto(
    val title: String?,
    val message: String?,
    val hasRetry: Boolean,
    val serviceErrorCode: String?,
    val developerMessage: String?,
    val invalidPlace: InvalidPlace
) {
    @SerializableEnum
    enum class InvalidPlace {
        DEPARTURE,
        ARRIVAL,
        VIA_0,
        VIA_1,
        VIA_2,
        DIRECTION
    }
}
