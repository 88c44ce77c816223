package com.cyletec

import kotlinx.coroutines.CoroutineScope as LaunchScope

/**
 *
 * Suspending block that hands the item's id, together with the target, to the handler
 *
 */
class DelayedRefreshCoroutine(
    private val handler: ItemHandler,
    private val target: HandlerTarget,
    private val item: PendingItem,
    private val kind: Int
) : suspend (LaunchScope) -> Unit {

    /**
     * Every kind makes the same call: the item's id is wrapped in ItemId and passed to the handler
     * together with the target.
     */
    override suspend fun invoke(scope: LaunchScope) {
        when (kind) {
            0 -> handler.handle(target, ItemId(item.id))
            else -> handler.handle(target, ItemId(item.id))
        }
    }
}
