/*
 * Two reduction kinds, mapped to and from JSON by constant name.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Reduction {
    NONE,
    HALF_FARE
}
