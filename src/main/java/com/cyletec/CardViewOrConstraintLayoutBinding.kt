package com.cyletec

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout

/**
 * The views of the drop-down picker (layout view_sbb_drop_down_picker): the text input, the
 * chevron and the clickable foreground over both. kind is the layout's number among the bindings
 * that share this shape.
 */
class CardViewOrConstraintLayoutBinding(
    private val rootView: View,
    @JvmField val chevron: ImageView,
    @JvmField val foregroundView: View,
    @JvmField val textInput: SbbTextInputLayout,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
