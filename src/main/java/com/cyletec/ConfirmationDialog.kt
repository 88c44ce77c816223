package com.cyletec

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Confirmation dialog written from its callers (RefundFormFragment, ManagePaymentMethodDialog): a
 * title or message with a primary and an optional secondary button. The primary button reports
 * under the request key, and a cancel (the secondary button, back) reports there that nothing was
 * confirmed; parseConfirmationResult reads that result back.
 */
class ConfirmationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val requestKey = args.getString(ARG_REQUEST_KEY).orEmpty()
        val builder = MaterialAlertDialogBuilder(requireContext())
        args.getString(ARG_TITLE)?.let { builder.setTitle(it) }
        args.getString(ARG_MESSAGE)?.let { builder.setMessage(it) }
        val primary = args.getString(ARG_BUTTON_PRIMARY)
            ?: args.getInt(ARG_BUTTON_PRIMARY_RES).takeIf { it != 0 }?.let { getString(it) }
        val secondary = args.getString(ARG_BUTTON_SECONDARY)
            ?: args.getInt(ARG_BUTTON_SECONDARY_RES).takeIf { it != 0 }?.let { getString(it) }
        builder.setPositiveButton(primary) { _, _ -> deliverResult(requestKey, true) }
        if (secondary != null) {
            builder.setNegativeButton(secondary) { dialog, _ -> dialog.cancel() }
        }
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        deliverResult(requireArguments().getString(ARG_REQUEST_KEY).orEmpty(), false)
    }

    private fun deliverResult(requestKey: String, confirmed: Boolean) {
        val result = bundleOf(RESULT_CONFIRMED to confirmed)
        parentFragmentManager.setFragmentResult(requestKey, result)
        val host = parentFragment
        if (host != null && host.isAdded && host.parentFragmentManager !== parentFragmentManager) {
            host.parentFragmentManager.setFragmentResult(requestKey, result)
        }
    }

    fun showIn(fragment: Fragment) {
        show(fragment.childFragmentManager, requireArguments().getString(ARG_REQUEST_KEY))
    }

    companion object {
        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_BUTTON_PRIMARY = "ARG_BUTTON_PRIMARY"
        const val ARG_BUTTON_SECONDARY = "ARG_BUTTON_SECONDARY"
        const val ARG_BUTTON_PRIMARY_RES = "ARG_BUTTON_PRIMARY_RES"
        const val ARG_BUTTON_SECONDARY_RES = "ARG_BUTTON_SECONDARY_RES"
        const val RESULT_CONFIRMED = "RESULT_CONFIRMED"

        @JvmStatic
        fun newRawInstance(
            requestKey: String,
            title: String?,
            primaryButtonLabel: String,
            secondaryButtonLabel: String? = null,
            message: String? = null,
        ): ConfirmationDialog = ConfirmationDialog().apply {
            arguments = bundleOf(
                ARG_REQUEST_KEY to requestKey,
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_BUTTON_PRIMARY to primaryButtonLabel,
                ARG_BUTTON_SECONDARY to secondaryButtonLabel,
            )
        }

        @JvmStatic
        fun getInstance(
            requestKey: String,
            message: String,
            @StringRes primaryButtonRes: Int,
            @StringRes secondaryButtonRes: Int,
        ): ConfirmationDialog = ConfirmationDialog().apply {
            arguments = bundleOf(
                ARG_REQUEST_KEY to requestKey,
                ARG_MESSAGE to message,
                ARG_BUTTON_PRIMARY_RES to primaryButtonRes,
                ARG_BUTTON_SECONDARY_RES to secondaryButtonRes,
            )
        }

        @JvmStatic
        fun parseConfirmationResult(bundle: Bundle, onConfirmed: () -> Unit) {
            if (bundle.getBoolean(RESULT_CONFIRMED)) {
                onConfirmed()
            }
        }
    }
}
