/*
 * Models first and second travel class, each with a display string resource and a wire value that
 * toString returns.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models

import ch.sbb.mobile.android.vnext.sbbresources.R

enum class TravelClass(val stringRes: Int, private val stringRepresentation: String) {

    FIRST(R.string.erste, "FIRST_CLASS"),
    SECOND(R.string.zweite, "SECOND_CLASS");


    companion object {
        private val oldStringRepresentationsFirstClass: List<String> =
            listOf("1", "ERSTE", "FIRST")
        @JvmStatic
        fun fromString(classString: String?): TravelClass {
            // The match is case-sensitive: "FIRST_CLASS", "1", "ERSTE" or "FIRST" give FIRST,
            // while null, "first" or any other text gives SECOND.
            return if (FIRST.stringRepresentation == classString || oldStringRepresentationsFirstClass.contains(
                    classString
                )
            )
                FIRST else SECOND
        }
    }

    override fun toString(): String {
        return stringRepresentation
    }
}
