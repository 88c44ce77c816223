/*
 * Shows one content fragment inside a bottom sheet's `FragmentContainerView`. Subclasses supply
 * the fragment and its tag. On first creation, `onViewCreated` adds that fragment and records the
 * transaction on the child back stack. `isNotCancelable` lets visible child fragments handle back
 * first, then pops inner back stack entries. `getScrollView` exposes the child's scroll view only
 * while that child is resumed and scrollable.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView

public abstract class DialogWithContentFragment : BaseBottomSheetDialogFragment<FragmentContainerBinding>() {

	val backEnabled: Boolean = true
	val clipChildren: Boolean = true

	final override fun getContentLayoutId(): Int = R.layout.dialog_with_content_fragment

	abstract fun createContentFragment(): BaseBindingFragment<*>?

	abstract fun getContentTag(): String

	/**
	 * Returns null when the child is not resumed or is not a `ScrollableFragment`.
	 */
	final override fun getScrollView(): View? =
		viewBinding!!.contentFragment.getFragment<BaseBindingFragment<*>?>().takeIf { it?.isResumed == true }
			.let { it as? ScrollableFragment }?.scrollView

	final override fun createViewBinding(view: View): FragmentContainerBinding {
		// The layout root serves as both the binding root and `contentFragment`, so the root must
		// be a `FragmentContainerView`.
		view as FragmentContainerView
		return FragmentContainerBinding(view, view)
	}

	override fun getMarginRes(): Int? = null

	final override fun isNotCancelable(): Boolean {
		val allChildFragments = childFragmentManager.fragments
		val allVisibles = allChildFragments.filter { it.isVisible }
		val allVisibleChildBaseFragments = allVisibles.filterIsInstance<BaseBindingFragment<*>>()
		if (allVisibleChildBaseFragments.any { it.onBackPressed() }) {
			return true
		}
		// The threshold is 1 because the initial content transaction is itself one entry; with two
		// entries the dialog pops one and stays open.
		if (childFragmentManager.backStackEntryCount > 1) {
			childFragmentManager.popBackStack()
			return true
		}
		return false
	}

	override fun isFullWidth(): Boolean = backEnabled

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Restored child fragments come back through the fragment manager, so adding again here
		// would duplicate the content.
		if (savedInstanceState == null) {
			childFragmentManager.beginTransaction().run {
				createContentFragment()?.let { add(R.id.contentFragment, it, getContentTag()) }
				addToBackStack(getContentTag())
				commitAllowingStateLoss()
			}
		}
		// This runs on every view creation, so a subclass override of `isClipChildren` always
		// applies.
		viewBinding!!.contentFragment.clipChildren = isClipChildren
	}

	open val isClipChildren: Boolean
		get() = clipChildren
}
