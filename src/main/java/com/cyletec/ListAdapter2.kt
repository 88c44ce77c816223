package com.cyletec

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlin.reflect.KClass

/**
 * Pager adapter of the main tabs: one page per fragment class, each
 * page keeps the fragments shown in it on its own back stack.
 */
class ListAdapter2(activity: FragmentActivity, private val fragmentClasses: List<KClass<*>>) :
    FragmentStateAdapter(activity) {

    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    override fun getItemCount(): Int = fragmentClasses.size

    override fun createFragment(position: Int): Fragment =
        fragmentClasses[position].java.getDeclaredConstructor().newInstance() as Fragment

    /**
     * Drops every fragment shown in the page at position, back to the tab's first screen.
     */
    fun resetTab(position: Int) {
        val page = pageAt(position) ?: return
        val childManager = page.childFragmentManager
        if (childManager.backStackEntryCount > 0) {
            childManager.popBackStack(
                childManager.getBackStackEntryAt(0).id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * Shows fragment on top of the page at position, on the page's back stack under backStackName.
     */
    fun showFragment(position: Int, fragment: Fragment, backStackName: String) {
        val page = pageAt(position) ?: return
        val root = page.view ?: return
        if (root.id == android.view.View.NO_ID) {
            root.id = android.view.View.generateViewId()
        }
        page.childFragmentManager.beginTransaction()
            .add(root.id, fragment, backStackName)
            .addToBackStack(backStackName)
            .commit()
    }

    private fun pageAt(position: Int): Fragment? =
        fragmentManager.findFragmentByTag("f" + getItemId(position))
}
