package com.cyletec

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Kotlin forms of FragmentUtils.showDialog, written from their callers: adds the dialog to the
 * fragment's parent fragment manager under the tag.
 */
fun Fragment.addFragment(dialog: DialogFragment, tag: String) = FragmentUtils.showDialog(this, dialog, tag)

fun addFragment(fragment: Fragment, dialog: DialogFragment, tag: String) = FragmentUtils.showDialog(fragment, dialog, tag)
