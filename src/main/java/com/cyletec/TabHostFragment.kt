/*
 * Hosts one tab's navigation stack in its child fragment manager. On first creation it builds the
 * initial fragment from the class stored in the arguments and adds it under its canonical name as
 * the tag. The tag is kept in saved state so later back-stack pops can find it. A pending
 * navigation is shown after popping back to the initial fragment; if that fragment is not in
 * place, the navigation stays in pendingTab. commitInitFragment pops any tab back to its initial
 * fragment.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.R.layout as TabLayouts
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.cyletec.FragmentContainerBinding as ContainerBinding

class TabHostFragment : BaseBindingFragment<ContainerBinding>(TabLayouts.fragment_tab) {

    /**
     * Restored from saved state before super.onCreate; stays null on first creation until the
     * initial fragment is added.
     */
    var initFragmentTag: String? = null

    var pendingTab: PendingNavigation<*>? = null

    override fun onBackPressed(): Boolean = tryPopChildFragment(1)

    override fun createBinding(view: View): ContainerBinding =
        ContainerBinding(
            view as FragmentContainerView,
            1,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        initFragmentTag = savedInstanceState?.getString(KEY_INIT_FRAGMENT_TAG)

        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            // On API 33 and later the typed getSerializable is used; older versions cast the
            // untyped result.
            val initFragmentClass: Class<*> = (if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(ARG_INIT_FRAGMENT, Class::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable(ARG_INIT_FRAGMENT) as Class<*>?
            }) ?: run {
                // Without an initial fragment class, onCreate returns early and also skips
                // applying a pending tab.
                Logger5.illegalArgument("Required value was null.")
                return
            }
            // Needs an accessible no-argument constructor on the class stored by newInstance.
            val fragment = initFragmentClass.getDeclaredConstructor().newInstance() as Fragment
            val canonicalName = fragment.javaClass.canonicalName!!
            initFragmentTag = canonicalName
            addFragmentToContainer(fragment, canonicalName, childFragmentManager)
        }

        pendingTab?.let { applyPendingTab(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_INIT_FRAGMENT_TAG, initFragmentTag)
    }

    /**
     * Shows the pending fragment once the initial fragment is in place; otherwise keeps it pending.
     */
    fun applyPendingTab(pending: PendingNavigation<*>) {
        // Once state is saved no transaction may be committed, so pendingTab is left as it was.
        if (isStateSaved) return
        // Flag 0 keeps the entry named by the tag and pops only those above it; executing the
        // pending transactions makes the pop take effect before the lookup below.
        childFragmentManager.popBackStack(initFragmentTag, 0)
        val fragmentManager = childFragmentManager
        fragmentManager.executePendingTransactions()
        var remaining: PendingNavigation<*>? = pending
        // When the initial fragment is not found, the navigation is kept in pendingTab for a later
        // call.
        if (childFragmentManager.findFragmentByTag(initFragmentTag) != null) {
            val fragment = pending.payload as Fragment
            val tag = pending.tag as String
            // Dialogs are added on top; other fragments replace the container's content.
            if (fragment is DialogFragment) {
                FragmentUtils.addFragmentSafely(this, fragment, tag, childFragmentManager)
            } else {
                replaceWithTransitions(fragment, tag, null, childFragmentManager)
            }
            remaining = null
        }
        pendingTab = remaining
    }

    companion object {
        private const val KEY_INIT_FRAGMENT_TAG = "STATE_INIT_FRAGMENT_TAG"
        private const val ARG_INIT_FRAGMENT = "ARG_INIT_FRAGMENT"

        /** A host whose initial fragment is a new [initFragment] (a tab's first screen). */
        @JvmStatic
        fun newInstance(initFragment: Class<*>): TabHostFragment = TabHostFragment().apply {
            // A Class object is Serializable, so it can travel in the arguments bundle.
            arguments = Bundle().apply { putSerializable(ARG_INIT_FRAGMENT, initFragment) }
        }

        @JvmStatic
        fun commitInitFragment(fragment: TabHostFragment) {
            // A host that has not yet set its initial tag is left alone, as is one whose state is
            // already saved.
            val tag = fragment.initFragmentTag ?: return
            if (!fragment.isStateSaved) {
                fragment.childFragmentManager.popBackStack(tag, 0)
            }
        }
    }
}
