package util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Opens the target dialog over this fragment, under the given tag.
 */
fun Fragment.navigate(target: DialogFragment, tag: String) {
    target.show(childFragmentManager, tag)
}
