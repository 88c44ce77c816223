package com.cyletec

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Stand-in written from its callers: the bottom sheet dialog that BaseDialogFragment2 creates for
 * itself, with the flag the fragment sets on it.
 */
class BottomSheetDialogImpl(
    val fragment: BaseDialogFragment2<*>,
    context: Context,
    theme: Int,
) : BottomSheetDialog(context, theme) {

    var isDismissible: Boolean = false

    /** The fragment may consume back first (DepartureTableDetailFragment closes its suggestion list). */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
