package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.PlaceTypeLookup

/**
 * Kind of a place; [short] is the name stored in the database.
 */
enum class PlaceType(val short: String) {
    STATION("S"),
    ADDRESS("A"),
    POI("P"),
    COORDINATES("C"),
    UNKNOWN("U");

    companion object {
        /**
         * The type stored under [shortName], or UNKNOWN.
         */
        fun fromShortName(shortName: String): PlaceType = PlaceTypeLookup.fromShortName(shortName)
    }

    /** The name stored in the database, as [short]. */
    fun toShortString(): String = short
}
