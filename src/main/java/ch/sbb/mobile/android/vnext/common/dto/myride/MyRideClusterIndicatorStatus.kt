/*
 * Two-value visibility status whose annotation names INVISIBLE as the fallback.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.SerializableEnum

@SerializableEnum(fallback = "INVISIBLE")
enum class MyRideClusterIndicatorStatus {
    VISIBLE,
    INVISIBLE
}
