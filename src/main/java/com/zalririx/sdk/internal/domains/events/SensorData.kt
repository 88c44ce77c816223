package com.zalririx.sdk.internal.domains.events

import com.google.gson.annotations.SerializedName as c_2

/**
 * x, y, z and uptime are stored as given, with no range or unit checks.
 */
data class SensorData(
    @c_2("x")
    val x: Double,

    @c_2("y")
    val y: Double,

    @c_2("z")
    val z: Double,

    @c_2("uptime")
    val uptime: Long,
)
