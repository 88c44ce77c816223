package com.cyletec

import android.view.View

/**
 * Stand-in written from its caller (ErrorDialogFragment): the click listener of the error dialog's
 * link button (kind 0, result 3) and positive button (kind 1, result 1). The result goes out when the
 * dialog is dismissed; an asynchronous positive button sends it at once and keeps the dialog open
 * with its buttons disabled while the caller works.
 */
class ErrorButtonClickListener(
    private val fragment: ErrorDialogFragment,
    private val isAsyncPositiveButton: Boolean,
    private val binding: ErrorDialogBinding,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.resultBundle.putInt("KEY_ERROR_DIALOG_RESULT", 3)
            fragment.dismissAllowingStateLoss()
            return
        }
        fragment.resultBundle.putInt("KEY_ERROR_DIALOG_RESULT", 1)
        if (isAsyncPositiveButton) {
            binding.positive.isEnabled = false
            binding.negative.isEnabled = false
            binding.link.isEnabled = false
            fragment.sendResult()
        } else {
            fragment.dismissAllowingStateLoss()
        }
    }
}
