package com.cyletec

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Stand-in written from its callers: the owner producers of FareNetworkEditFragment's view model.
 * Kind 10 yields the fragment itself, kind 11 the store owner the wrapped producer returns.
 */
class FareNetworkOwnerProducer(private val source: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        11 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
        else -> source
    }
}
