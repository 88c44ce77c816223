package com.cyletec

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Closes the dialogs a fragment manager shows, found by their tag.
 */
object SbbDialogBinder {

    @JvmStatic
    fun dismiss(fragmentManager: FragmentManager, tag: String?) {
        (fragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    @JvmStatic
    fun remove(fragmentManager: FragmentManager, tag: String?) {
        val fragment = fragmentManager.findFragmentByTag(tag) ?: return
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
