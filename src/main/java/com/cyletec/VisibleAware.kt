/*
 * Subclasses must handle resume from the parent and station loading; on resume the parent
 * fragment, cast to BaseFragment, refreshes visible state.
 */
package com.cyletec

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

abstract class VisibleAware<VB : ViewBinding> : BaseBindingFragment<VB> {

    constructor()

    constructor(@LayoutRes viewLayoutResId: Int) : super(viewLayoutResId)

    abstract fun onResumeFromParent()

    abstract fun loadStation(stationId: Long)

    override fun onResume() {
        super.onResume()
        (parentFragment as BaseFragment<*>).refreshVisibleState()
        // Requests a new layout pass of the root view after the parent refresh.
        binding.root.requestLayout()
    }
}
