package com.cyletec

import android.view.View

/**
 * Click listener of the duplicate-tickets dialog's buttons, written from its callers: kind 0 (buy
 * again) sets the result to 1, which the purchase flows read as "resume allowing duplicates";
 * kind 1 (cancel) keeps the result 0. Both then dismiss the dialog, which posts the result.
 */
class DuplicateTicketsButtonListener(
    private val dialog: DuplicateTicketsErrorDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            dialog.resultBundle = BundleUtils.of(1, "RESULT_KEY")
        }
        dialog.dismiss()
    }
}
