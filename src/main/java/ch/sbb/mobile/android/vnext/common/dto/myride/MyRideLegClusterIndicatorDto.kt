package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.co4

/**
 * Both properties are non-nullable, so every instance holds an indicator and rokasLegIdentifier.
 */
@co4(generateAdapter = true)
data class MyRideLegClusterIndicatorDto(
    val indicator: MyRideClusterIndicatorStatus,
    val rokasLegIdentifier: String
)
