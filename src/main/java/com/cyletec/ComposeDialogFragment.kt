package com.cyletec


import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

abstract class ComposeDialogFragment : BaseBottomSheetDialogFragment<ComposeViewPair>() {

    override fun createViewBinding(view: View): ComposeViewPair {
        // The layout root must be a ComposeView, or this cast throws.
        val composeView = view as ComposeView
        return ComposeViewPair(composeView, composeView)
    }

    override fun getContentLayoutId(): Int {
        return LayoutIds4.dialog_sbb_base_compose
    }

    @Composable
    abstract fun renderContent()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Content goes into the binding's second view, the same ComposeView passed twice when the
        // binding was created.
        // The helper takes the compiled form of a composable lambda (composer, changed flags).
        val content: @Composable () -> Unit = { renderContent() }
        @Suppress("UNCHECKED_CAST")
        RealtimeComposables.setComposeContent(viewBinding.second, content as Function2<Any?, Any?, Any?>)
    }

    override fun getMarginRes(): Int? {
        return null
    }
}
