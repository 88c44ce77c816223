package com.cyletec

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Stand-in written from its caller (PaymentMethodsFragment, kind 6): the owner producer of a
 * purchase-scoped view model. Like the other purchase sheets' scoped lookups, the view model
 * lives in the fragment's activity.
 */
class ScopeOwnerProducer(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = fragment.requireActivity()
}
