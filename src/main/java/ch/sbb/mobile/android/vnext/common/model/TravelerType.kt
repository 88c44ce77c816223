/*
 * Kinds of traveler; the annotation names PERSON as fallback and ignores case.
 */
package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.SerializableEnum as EnumFallback

@EnumFallback(fallback = "PERSON", ignoreCase = true)
enum class TravelerType {
    PERSON,
    BICYCLE,
    DOG
}
