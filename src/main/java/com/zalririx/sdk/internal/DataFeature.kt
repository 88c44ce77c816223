package com.zalririx.sdk.internal

/**
 * One feature computed from a data window.
 */
internal data class DataFeature(
    val name: String,
    val value: Float,
)
