/*
 * Travel-class options for all journeys; SerializableEnum names SECOND_ONLY as the fallback.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.SerializableEnum

@SerializableEnum(fallback = "SECOND_ONLY")
enum class MyRideTravelClassAllJourneys {
    FIRST_ONLY,
    SECOND_ONLY,
    BOTH
}
