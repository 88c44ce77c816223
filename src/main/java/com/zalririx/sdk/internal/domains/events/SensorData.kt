/*
 * Holds one three-axis sensor sample with its uptime reading, each property serialized under its
 * own name.
 */
package com.zalririx.sdk.internal.domains.events

import com.google.gson.annotations.SerializedName

data class SensorData(
    @SerializedName("x")
    val x: Double,

    @SerializedName("y")
    val y: Double,

    @SerializedName("z")
    val z: Double,

    @SerializedName("uptime")
    val uptime: Long,
)
