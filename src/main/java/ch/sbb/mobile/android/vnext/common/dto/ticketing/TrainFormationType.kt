/*
 * Enumerates kinds of train formation elements; the annotation names UNKNOWN as the fallback, so
 * that constant must remain.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.SerializableEnum

@SerializableEnum(fallback = "UNKNOWN")
enum class TrainFormationType {
    FIRST, SECOND, FIRST_AND_SECOND, RESTAURANT, BAR, COUCHETTE, SLEEPER, LOCOMOTIVE, UNKNOWN;
}
