/*
 * Holds two required strings, bright and dark, and is nested inside RokasDto as its style. Two
 * instances with the same pair are equal and share a hash code.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RokasStyleDto(val bright: String, val dark: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RokasStyleDto) return false

        if (bright != other.bright) return false
        if (dark != other.dark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bright.hashCode()
        result = 31 * result + dark.hashCode()
        return result
    }

    override fun toString(): String {
        return "RokasStyleDto(bright=$bright, dark=$dark)"
    }
}
