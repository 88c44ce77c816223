package com.cyletec

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.google.android.material.tabs.TabLayout

/**
 * Stand-in written from its caller (common SbbTabLayout): the tab selection listener of a tab
 * layout bound to a ViewPager2 of fragments. It tells the page fragment tagged "f<position>" in
 * the host fragment's child fragment manager that its tab was selected or deselected; a page not
 * yet attached is told when it attaches.
 */
class TabChangeListener(view: View) : TabLayout.OnTabSelectedListener {

    interface TabAware {
        fun onSelected() = Unit
        fun onDeselected() = Unit
    }

    private val fragmentManager: FragmentManager? = try {
        FragmentManager.findFragment<Fragment>(view).childFragmentManager
    } catch (e: Exception) {
        null
    }

    private var pendingPosition = -1

    private val attachListener = FragmentOnAttachListener { _, fragment ->
        if (pendingPosition != -1 && fragment.tag == "f$pendingPosition") {
            (fragment as? TabAware)?.onSelected()
            pendingPosition = -1
        }
    }

    init {
        fragmentManager?.addFragmentOnAttachListener(attachListener)
    }

    fun release() {
        fragmentManager?.removeFragmentOnAttachListener(attachListener)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragmentManager?.also { fm ->
            val tabIndex = tab.position
            fm.findFragmentByTag("f$tabIndex")?.also { fragment ->
                pendingPosition = -1
                (fragment as? TabAware)?.onSelected()
            } ?: run {
                pendingPosition = tabIndex
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        fragmentManager?.also { fm ->
            (fm.findFragmentByTag("f${tab.position}") as? TabAware)?.onDeselected()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
