package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.SerializableEnum as mba

/**
 * Keep this string equal to a constant name; renaming INVISIBLE breaks it.
 */
@mba(fallback = "INVISIBLE")
enum class MyRideClusterIndicatorStatus {
    VISIBLE,
    INVISIBLE
}
