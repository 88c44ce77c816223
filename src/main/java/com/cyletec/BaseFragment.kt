package com.cyletec

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * Base fragment that can ask its visible child fragments to refresh themselves.
 *
 */
abstract class BaseFragment<VB : ViewBinding> : BaseBindingFragment<VB> {
    /**
     * Constructs a new instance.
     *
     * @param layoutRes the layout to load for this fragment
     */
    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

    constructor() : super()

    fun notifyVisibleChildren() {
        // childFragmentManager lists only direct children, not fragments nested inside them.
        val fragments = this.childFragmentManager
        val allFragments = fragments.fragments
        val childFragment = Utils.newArrayList(allFragments)
        for (ch in allFragments) {
            // isVisible requires the child to be added, not hidden, and its view attached and
            // shown.
            if (ch.isVisible) {
                childFragment.add(ch)
            }
        }
        // Only children implementing VisibleAware are refreshed, and the rest are skipped.
        for (visibleAware in childFragment.filterIsInstance<VisibleAware<*>>()) {
            visibleAware.onResumeFromParent()
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // Methods
    ///////////////////////////////////////////////////////////////////////////

    abstract fun refreshVisibleState()

    abstract fun releaseResources()

    abstract fun setUserVisible(visible: Boolean)
}
