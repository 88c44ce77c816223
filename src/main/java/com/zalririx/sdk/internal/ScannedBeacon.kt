package com.zalririx.sdk.internal

import kotlinx.serialization.Serializable

/**
 * A beacon seen during a scan, by its iBeacon identity.
 */
@Serializable
internal data class ScannedBeacon(
    val uuid: String,
    val major: Int,
    val minor: Int,
)
