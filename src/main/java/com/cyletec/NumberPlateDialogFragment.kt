/*
 * Dialog that shows NumberPlateDetailFragment as its content, built from the dialog's own
 * arguments, and tells the caller when it closes. A plate passed in ARG_NUMBER_PLATE_DETAIL makes
 * it an edit dialog; without one it adds a plate.
 */
package com.cyletec
import ch.sbb.mobile.android.vnext.R.dimen as Dimens
import ch.sbb.mobile.android.vnext.R.string as ProfileStrings

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel

class NumberPlateDialogFragment : DialogWithContentFragment() {

    companion object {
        @JvmField
        val TAG: String = NumberPlateDialogFragment::class.java.canonicalName!!
    }

    /**
     * The content margin returned by getMarginRes.
     */
    val contentMarginRes: Int = Dimens.dp8

    override fun getMarginRes(): Int? =
        contentMarginRes

    override fun getTitle(): String {
        val arguments = requireArguments()
        val title = when {
            BaseState.getParcelableCompat(arguments, "ARG_NUMBER_PLATE_DETAIL", NumberPlateModel::class.java) != null ->
                getString(ProfileStrings.label_edit_number_plate)
            else -> getString(ProfileStrings.label_add_number_plate)
        }

        return title
    }

    override fun dismissIfCancelable() {
        // Dismisses only while the dialog is cancelable; otherwise the call does nothing.
        if (!isNotCancelable()) {
            super.dismissIfCancelable()
        }
    }

    override fun getContentTag(): String = NumberPlateDetailFragment.CANONICAL_NAME

    override fun createContentFragment(): BaseBindingFragment<*> {
        val arguments = requireArguments()
        // A missing request key reads as empty.
        val callerRequestKey = arguments.getString("ARG_REQUEST_KEY", "")
        val numberPlateToEdit = arguments.getParcelableCompat("ARG_NUMBER_PLATE_DETAIL", NumberPlateModel::class.java)
        val existingNumberPlates = when {
            // From API 33 the typed getter is used; a missing list is passed on as empty.
            Build.VERSION.SDK_INT >= 33 -> arguments.getParcelableArrayList("ARG_EXISTING_NUMBER_PLATES", NumberPlateItem::class.java)
            else -> arguments.getParcelableArrayList<NumberPlateItem>("ARG_EXISTING_NUMBER_PLATES")
        }
        val isLoggedIn = arguments.getBoolean("ARG_IS_LOGGED_IN")

        return NumberPlateDetailFragment.newInstance(callerRequestKey, numberPlateToEdit, existingNumberPlates ?: emptyList(), isLoggedIn)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val callerRequestKey = requireArguments().getString("ARG_REQUEST_KEY", "")
        // An empty key sends no result. Otherwise an empty bundle only signals that the dialog
        // closed.
        if (callerRequestKey.isNotEmpty()) {
            parentFragmentManager.setFragmentResult(callerRequestKey, Bundle())
        }
    }
}
