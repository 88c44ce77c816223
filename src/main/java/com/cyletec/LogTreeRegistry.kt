package com.cyletec

import java.util.Collections

/** Registry of planted log trees. */
public object LogTreeRegistry {
    /** The root tree; it can never be planted into the registry itself. */
    public val rootTree: CompositeObserver = CompositeObserver()

    init {
        ThreadLocal<String>()
    }

    private val trees = mutableListOf<CompositeObserver>()

    @Volatile
    private var treesSnapshot: Array<CompositeObserver> = emptyArray()

    /**
     * Adds the given trees and refreshes the snapshot of all planted trees.
     * Stops early if a tree is null or is [rootTree].
     */
    public fun plant(
        vararg element: CompositeObserver
    ) {
        // Every tree is checked before any is added, so one null or rootTree makes the call plant
        // nothing.
        element.forEach {
            if (it == null) {
                Logger5.info(message = "trees contained null")
                return
            }
            if (it === rootTree) {
                Logger5.info(message = "Cannot plant Timber into itself.")
                return
            }
        }
        // The snapshot is rebuilt under the same lock and published through a volatile field, so
        // readers need no lock.
        synchronized(trees) {
            Collections.addAll(trees, *element)
            treesSnapshot = trees.toTypedArray()
        }
    }
}
