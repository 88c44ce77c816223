package com.cyletec

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The base the ticket sheets name (ExternalTicketFragment, NativeTicketFragment, WebTicketFragment):
 * BaseBindingFragment over whatever binding their createBinding returns.
 */
typealias BaseSheetFragment = BaseBindingFragment<ViewBinding>

/**
 * The behavior of the sheet dialog that hosts a ticket sheet (BaseDialogFragment2 builds a
 * BottomSheetDialog), or null when the sheet is not hosted in one.
 */
val BaseBindingFragment<*>.behavior: BottomSheetBehavior<*>?
    get() = ((parentFragment as? DialogFragment)?.dialog as? BottomSheetDialog)?.behavior

val BaseBindingFragment<*>.bottomSheetBehavior: BottomSheetBehavior<*>?
    get() = behavior
