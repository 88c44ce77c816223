package com.cyletec

import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout

/**
 * Binding of dialog_list, written from its caller (ListDialog.createViewBinding).
 */
class ListDialogBinding(
    val rootView: FrameLayout,
    val listItemContainer: RoundLinearLayout,
    val scrollView: NestedScrollView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
