package com.cyletec

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/**
 * Binding of dialog_sectioned_text, written from its caller (SectionedTextDialog.createViewBinding).
 */
class SectionedTextBinding(
    val scrollView: NestedScrollView,
    val sectionsContainer: LinearLayout,
) : ViewBinding {

    override fun getRoot(): View = scrollView
}
