/*
 * Holds a required style and URL, read from JSON through RokasDtoJsonAdapter. Equality and hashing
 * cover both fields, and style is compared through RokasStyleDto's own equals.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RokasDto(val style: RokasStyleDto, val url: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RokasDto) return false

        if (style != other.style) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = style.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "RokasDto(style=$style, url=$url)"
    }
}
