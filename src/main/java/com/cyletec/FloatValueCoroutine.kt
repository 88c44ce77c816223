/*
 * Animates a float holder to a value, or scrolls a semantics node vertically through its
 * scroll-by-offset action and returns the y distance that action reports.
 */
package com.cyletec

internal suspend fun FloatAnimationHolder.floatValue(value: Float) {
    animation.animateTo(value)
}

internal suspend fun SemanticsScrollTarget.scrollVerticallyBy(value: Float): Float {
    val config = node.config
    val scrollByOffset = checkNotNull(
        config.values.get(SemanticsActionKeys.scrollByOffset) as (suspend (PackedOffset) -> PackedOffset)?
    )
    // Fails when the node lacks the required scroll property
    node.config.require(SemanticsPropertyKeys.verticalScrollRange)
    // The high 32 bits carry x = 0 and the low 32 bits the delta's float bits; the result's y is
    // read back from its low bits in the same way.
    val offsetBits = (0.0f.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
    val result = scrollByOffset(PackedOffset(offsetBits))
    return Float.fromBits((result.packedValue and 0xffffffffL).toInt())
}
