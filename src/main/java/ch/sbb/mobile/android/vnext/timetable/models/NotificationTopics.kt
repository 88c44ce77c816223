/*
 * Lists notification topic kinds; fromString maps anything other than DISTURBANCE, compared
 * case-insensitively, to CHANGE_ASSISTANCE_AND_DISTURBANCE.
 */
package ch.sbb.mobile.android.vnext.timetable.models

enum class NotificationTopics {
    DISTURBANCE,
    CHANGE_ASSISTANCE_AND_DISTURBANCE;

    fun fromString(str: String) : NotificationTopics {
        return if (DISTURBANCE.toString().equals(str, true)) {
            DISTURBANCE
        } else {
            CHANGE_ASSISTANCE_AND_DISTURBANCE
        }
    }
}
