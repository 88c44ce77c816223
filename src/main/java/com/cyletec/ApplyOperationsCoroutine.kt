package com.cyletec

/**
 * Applies each operation to initialState under initialLock.
 */
class ApplyOperationsCoroutine(
    val operations: Array<PurchaseFlow>,
    val initialState: PassFetcher,
    val initialLock: SuspendRootState,
) : suspend (CoroutineHelpers) -> Unit {

    override suspend fun invoke(scope: CoroutineHelpers) {
        // Each operation is applied at its own position in the array.
        for ((index, op) in operations.withIndex()) {
            when (op) {
                PurchaseFlow.ADD -> {
                    initialState.add(initialLock, index)
                }
                PurchaseFlow.REMOVE -> {
                    initialState.remove(initialLock, index)
                }
                PurchaseFlow.NO_OP -> {
                    // No operation - nothing to apply
                }
            }
        }
    }
}
