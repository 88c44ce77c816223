package com.cyletec

/**
 * Written from its callers: maps an input between inputStart and inputEnd linearly onto
 * outputStart..outputEnd, holding the end values outside that range.
 */
class RangeInterpolator(
    private val outputStart: Float,
    private val outputEnd: Float,
    private val inputStart: Int,
    private val inputEnd: Int,
) {

    fun value(input: Int): Float {
        if (inputEnd == inputStart) return if (input < inputStart) outputStart else outputEnd
        val fraction = ((input - inputStart).toFloat() / (inputEnd - inputStart)).coerceIn(0F, 1F)
        return outputStart + (outputEnd - outputStart) * fraction
    }
}
