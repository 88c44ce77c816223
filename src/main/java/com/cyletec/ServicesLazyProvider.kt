package com.cyletec

import androidx.fragment.app.Fragment

/**
 * Supplies a fragment's lazily created dependency; the tracker of the fragment's context.
 */
class ServicesLazyProvider(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = Tracker.getInstance(fragment.requireContext())
}
