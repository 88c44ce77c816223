/*
 * Offers key to consumeBefore, runs applyRemaining on what is left, reports to consumeAfter, then
 * combines every part into the result.
 */
package com.cyletec

internal suspend fun LayoutStateHolder.durationCoroutine(key: OffsetMath): OffsetMath {
    val consumedBefore = consumer.consumeBefore(key)
    val remaining = key.combine(consumedBefore)
    val left = applyRemaining(remaining)
    val consumedAfter = consumer.consumeAfter(remaining.combine(left), left)
    return key.combine(left.combine(consumedAfter))
}
