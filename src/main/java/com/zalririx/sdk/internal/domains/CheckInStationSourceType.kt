/*
 * Each station-source kind is given a lowercase string label.
 */
package com.zalririx.sdk.internal.domains

internal enum class CheckInStationSourceType(value: String) {
    BEACON("beacon"),
    POSITION("position");
}
