package com.cyletec

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Blocking progress dialog written from its caller (ManagePaymentMethodDialog, while a rename or
 * delete runs): an indeterminate progress bar beside the message, not cancelable. The caller shows
 * it under a tag and removes it by that tag when loading ends.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val context = requireContext()
        val padding = resources.getDimensionPixelSize(R.dimen.dp16)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context).apply { isIndeterminate = true })
            addView(TextView(context).apply {
                text = requireArguments().getString(ARG_MESSAGE)
                setPaddingRelative(padding, 0, 0, 0)
            })
        }
        return MaterialAlertDialogBuilder(context)
            .setView(content)
            .setCancelable(false)
            .create()
    }

    companion object {
        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        const val ARG_MESSAGE = "ARG_MESSAGE"

        @JvmStatic
        fun getInstance(requestKey: String, message: String): ProgressDialogFragment =
            ProgressDialogFragment().apply {
                arguments = bundleOf(
                    ARG_REQUEST_KEY to requestKey,
                    ARG_MESSAGE to message,
                )
            }
    }
}
