package com.cyletec

import kotlin.math.abs

// Pointer handler of a circular step picker. A drag that starts on the indicator
// is followed while it stays pressed; its angle around the centre (clamped to
// 10..350 degrees) is mapped to the nearest entry of stepValues. A new step is
// reported with haptic feedback unless it differs from nothing or jumps across
// the gap between the ends of the dial.
class AngleSnapEffect(
    private val diameter: Float,
    private val stepCount: Int,
    private val stepValues: List<Int>,
    private val haptics: IndicationSetter,
    private val onStepChanged: Function1<Int, Unit>,
    private val indicatorSize: MutableState<Dp>,
    private val containerSize: MutableState<Dp>,
    private val secondaryCenter: MutableState<Float>,
    private val centerState: MutableState<Int>,
) {
    suspend fun run(t: TimedDensityScope) {
        val diameter = diameter
        val down = PointerGestures.awaitFirstDown(t)
        val slotPx = t.density.toDp(24)
        val containerPx = t.density.toDp(64)
        val totalPaddingPx = containerPx - slotPx
        // The hit margin is half of 64 minus 24, never below zero, and is added on each side of
        // the indicator.
        val maxDp = Dp(totalPaddingPx / 2.0f)
        val zeroDp = Dp(0f)
        val containerDp = if (maxDp < zeroDp) zeroDp else maxDp
        // The position packs x as float bits in the high 32 bits and y in the low 32 bits.
        val downX = t.toDp(java.lang.Float.intBitsToFloat((down.position shr 32).toInt()))
        val radius = diameter / 2.0f
        val downX2 = downX - radius
        val downY = t.toDp(java.lang.Float.intBitsToFloat((down.position and 0xffffffffL).toInt())) - radius
        val half = slotPx / 2.0f
        val currentDiameter = indicatorSize
        val maxX = currentDiameter.value.value - half - containerDp.value
        var outerValid = false
        // The drag only counts when it starts within the indicator's touch area.
        if (Dp.compareDp(downX2, currentDiameter.value.value + half + containerDp.value) <= 0 && Dp.compareDp(downX2, maxX) >= 0) {
            val secondaryCurrent = containerSize.value.value
            val maxY = secondaryCurrent - half - containerDp.value
            outerValid = Dp.compareDp(downY, containerSize.value.value + half + containerDp.value) <= 0 && Dp.compareDp(downY, maxY) >= 0
        }
        if (!outerValid) return
        while (true) {
            val pointer = (t.awaitPhase(PointerPass.Main) as ValueSource3).pointers.firstOrNull() ?: return
            if (!pointer.pressed) return
            pointer.consume()
            val position = pointer.position
            val cx = t.toPx(diameter) / 2.0f
            val cy = t.toPx(diameter) / 2.0f
            val offset = Offset.pack(position, java.lang.Float.floatToRawIntBits(cy).toLong() and 0xffffffffL or (java.lang.Float.floatToRawIntBits(cx).toLong() shl 32))
            val dxPx = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
            val dyPx = java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt())
            // atan2(dx, -dy) puts 0 degrees straight up and grows clockwise in screen coordinates,
            // where y points down.
            val angleRad = Math.atan2(dxPx.toDouble(), -dyPx.toDouble()).toFloat()
            val angleDeg = Math.toDegrees(angleRad.toDouble()).toFloat()
            // Adding 360 shifts atan2's -180..180 range to 0..360. The 20-degree gap at the top is
            // clamped to its nearer edge.
            val normalized = ((angleDeg + 360.0f) % 360.0f).let { base ->
                when {
                    base in 10.0f..350.0f -> base
                    base < 10.0f -> 10.0f
                    base > 350.0f -> 350.0f
                    else -> base
                }
            }
            // For example, 180 degrees gives (180 - 10) / 340 = 0.5, so with stepCount 10 the
            // stepIndex is 5.
            val fraction = MathClamp.clamp((normalized - 10.0f) / 340.0f, 0.0f, 1.0f)
            val stepIndex = MathRound.round(stepCount * fraction)
            val currentCenter = secondaryCenter.value
            // A move from above 0.7 to below 0.3, or the reverse, is a jump across the gap and is
            // not reported.
            val suppressStart = currentCenter.toFloat() > 0.7f && fraction < 0.3f
            val suppressEnd = currentCenter.toFloat() < 0.3f && fraction > 0.7f
            // When stepValues is empty, the raw stepIndex is used.
            val nearest = stepValues.minByOrNull { abs(it - stepIndex) } ?: stepIndex
            if (!suppressStart && !suppressEnd && nearest != centerState.value) {
                haptics.set(16)
                onStepChanged.invoke(nearest)
            }
        }
    }
}
