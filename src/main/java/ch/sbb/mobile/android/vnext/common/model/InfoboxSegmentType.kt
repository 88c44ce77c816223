/*
 * Segment styles for an infobox, with NORMAL named as the serialization fallback.
 */
package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.SerializableEnum

@SerializableEnum(ignoreCase = true, fallback = "NORMAL")
enum class InfoboxSegmentType {
    NORMAL, RED, DASHED_RED
}
