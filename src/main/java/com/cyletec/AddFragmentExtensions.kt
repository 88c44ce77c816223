package com.cyletec

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Kotlin forms of FragmentUtils.showDialog, written from their callers: adds the dialog to the
 * fragment's parent fragment manager under the tag.
 */
fun Fragment.addFragment(dialog: DialogFragment, tag: String) = FragmentUtils.showDialog(this, dialog, tag)

@JvmName("addDialogFragment")
fun addFragment(fragment: Fragment, dialog: DialogFragment, tag: String) = FragmentUtils.showDialog(fragment, dialog, tag)

/**
 * Adds the fragment into the given container of the parent fragment manager, on the back stack,
 * as BaseBindingFragment.addFragmentToContainer does for its own container.
 */
fun Fragment.addFragment(fragment: Fragment, tag: String, containerId: Int) =
    BaseBindingFragment.addFragment(fragment, tag, true, parentFragmentManager, containerId)
