/*
 * Enum whose constants each carry a backend string code, which toString returns; fromString
 * matches that code case-insensitively and returns null for null or unknown input.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models

enum class BackendAboType private constructor(private val type: String) {
    HALBTAX("HTA"),
    GA("GA"),
    REGIONAL("REGIONAL_TRAVELCARD"),
    GENERIC("GENERIC_TRAVELCARD");

    override fun toString(): String {
        return type
    }

    companion object {
        @JvmStatic
        fun fromString(string: String?): BackendAboType? {
            return BackendAboType.values().firstOrNull { it -> it.type.equals(string, ignoreCase = true) }
        }
    }
}
