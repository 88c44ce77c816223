/*
 * Pairs an optional longitude and latitude, each held as a whole-number BigInteger.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import java.math.BigInteger

@JsonClass(generateAdapter = true)
internal data class GeoCoordinatesDto(
    val longitude: BigInteger?,
    val latitude: BigInteger?
)
