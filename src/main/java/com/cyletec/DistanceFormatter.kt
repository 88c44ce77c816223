package com.cyletec

import java.util.Locale
import kotlin.math.roundToInt

/**
 * Written from its caller (ActionDispatcher2, the park-and-rail map status shown beside the
 * distance label): a distance in metres as text, whole metres below one kilometre ("850 m") and
 * kilometres with one decimal from there on ("1.2 km").
 */
object DistanceFormatter {

    fun format(distanceMeters: Float): String =
        if (distanceMeters < 1000f) {
            "${distanceMeters.roundToInt()} m"
        } else {
            String.format(Locale.getDefault(), "%.1f km", distanceMeters / 1000f)
        }
}
