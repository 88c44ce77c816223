package ch.sbb.mobile.android.vnext.common.model

/**
 * The class of travel a wagon offers, as the formation backend names it;
 * [value] is the class number shown on the wagon.
 */
enum class PassengerClass(val value: String) {
    FIRST("1"),
    SECOND("2"),
}
