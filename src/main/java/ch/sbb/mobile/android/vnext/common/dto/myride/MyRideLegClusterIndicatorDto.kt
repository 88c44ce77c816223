/*
 * Pairs a non-null cluster indicator status with a non-null rokasLegIdentifier string.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRideLegClusterIndicatorDto(
    val indicator: MyRideClusterIndicatorStatus,
    val rokasLegIdentifier: String
)
