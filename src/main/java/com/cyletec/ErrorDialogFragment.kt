/*
 * A bottom sheet that shows a UiError with link, negative and positive buttons, all set up from
 * the fragment arguments in onViewCreated. Each button label comes from a string resource id when
 * it is non-zero, and from the matching text argument otherwise. If the positive button has
 * neither, the error's retry flag decides whether a retry appears, either on that button or inside
 * the error view. When the dialog is dismissed, sendResult passes resultBundle to the parent
 * fragment manager under the request code read from the arguments.
 */
package com.cyletec
import com.cyletec.ClickDispatcher2 as DialogDismissListener
import com.cyletec.TextViewUtils as ButtonTextHelper
import com.cyletec.DependencyProvider as RetryCallback
import com.cyletec.BundleUtils as BundleCompatHelper

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.string as StringResourceIds3
import ch.sbb.mobile.android.vnext.R.id as ViewIds4
public class ErrorDialogFragment : BaseBottomSheetDialogFragment<ErrorDialogBinding>() {
    @JvmField
    var resultBundle = BundleCompatHelper.bundleOfInt(0, "KEY_ERROR_DIALOG_RESULT")

    @JvmField
    var requestCode = ""

    /**
     * Missing arguments or a missing flag both give a width that is not full.
     */
    override fun isFullWidth(): Boolean = arguments?.getBoolean("ARG_IS_FULLSCREEN", false) ?: false

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the optional screen is tracked again each time the
        // dialog comes back to the foreground.
        val trackingScreen = arguments?.let {
            BundleCompatHelper.getParcelable(it, "ARG_TRACKING_SCREEN", TrackingScreen::class.java)
        }
        if (trackingScreen != null) {
            Tracker.DEFAULT_CONFIG.getInstance(requireContext()).trackScreen(trackingScreen, null)
        }
    }

    override fun getContentLayoutId(): Int = LayoutIds4.dialog_error

    /**
     * Dismissal triggers the result, so the parent gets it no matter how the dialog was closed.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        sendResult()
    }

    override fun getTitle(): String = arguments?.getString("ARG_DIALOG_TITLE") ?: getString(StringResourceIds3.error)

    override fun getScrollView(): View = binding.scrollView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val safeArgs = requireArguments()

        // The error is required; requireNotNull throws if ARG_UI_ERROR is missing.
        val uiError = requireNotNull(
            BundleCompatHelper.getParcelable(safeArgs, "ARG_UI_ERROR", UiError::class.java),
        )
        requestCode = safeArgs.getString("ARG_REQUEST_CODE", "")
        // getInt returns 0 for an absent key, and 0 means there is no resource, so the text
        // argument is used instead; for example, ARG_POSITIVE 0 with ARG_POSITIVE_TEXT "OK" gives
        // a positive button labelled "OK".
        val linkRes: Int = safeArgs.getInt("ARG_LINK")
        val negativeRes: Int = safeArgs.getInt("ARG_NEGATIVE")
        val positiveRes: Int = safeArgs.getInt("ARG_POSITIVE")
        val positiveText = safeArgs.getString("ARG_POSITIVE_TEXT")
        val negativeText = safeArgs.getString("ARG_NEGATIVE_TEXT")
        val linkText = safeArgs.getString("ARG_LINK_TEXT")
        val isAsyncPosButton = safeArgs.getBoolean("ARG_IS_ASYNC_POS_BUTTON")

        binding.run {

            errorView.setUiError(uiError, false, null)

            // The link and positive buttons use the same listener type and differ only by the last
            // argument (0 or 1); each also gets the binding and the async flag.
            link.setOnClickListener(ErrorButtonClickListener(this@ErrorDialogFragment, isAsyncPosButton, this, 0))
            ButtonTextHelper.setTextOrHide(link, if (linkRes != 0) getString(linkRes) else linkText)

            negative.setOnClickListener(DialogDismissListener(this@ErrorDialogFragment, 5))
            ButtonTextHelper.setTextOrHide(negative, if (negativeRes != 0) getString(negativeRes) else negativeText)

            positive.setOnClickListener(ErrorButtonClickListener(this@ErrorDialogFragment, isAsyncPosButton, this, 1))
            val positiveLabel = if (positiveRes != 0) getString(positiveRes) else positiveText
            // The positive button shows its label if one is given; otherwise it shows retry only
            // when the error allows it, and is hidden in every other case.
            if (positiveLabel != null) {
                positive.text = positiveLabel
                positive.visibility = View.VISIBLE
            } else if (uiError.showRetry) {
                // Without a negative button or async handling the retry lives in the error view itself.
                if (negativeRes == 0 && !isAsyncPosButton) {
                    positive.visibility = View.GONE
                    // The error view's retry callback runs RetryCallback for this fragment with
                    // argument 2.
                    ErrorView.applyRetry(errorView, true, callback = { RetryCallback(this@ErrorDialogFragment, 2).invoke() })
                } else {
                    // Here the positive button keeps its listener and only takes the retry label.
                    positive.setText(StringResourceIds3.label_retry_retry)
                    positive.visibility = View.VISIBLE
                }
            } else {
                positive.visibility = View.GONE
            }
        }
    }

    fun sendResult() {
        requireArguments().getBundle("ARG_EXTRA_RESULT_BUNDLE")?.run {
            // putBundle replaces the entry under this key, so calling again does not add a second
            // copy.
            resultBundle.putBundle("KEY_ERROR_DIALOG_EXTRA_BUNDLE_RESULT", this)
        }
        parentFragmentManager.setFragmentResult(requestCode, resultBundle)
    }

    override fun createViewBinding(contentView: View): ErrorDialogBinding {
        // id always holds the view being looked up at that moment, so the exception names the
        // first required view that is missing.
        var id = ViewIds4.errorView
        run {
            val errorView = ViewBindings.findChildViewById(contentView, id) as ErrorView? ?: return@run
            id = ViewIds4.link
            val link = ViewBindings.findChildViewById(contentView, id) as MaterialButton? ?: return@run
            id = ViewIds4.negative
            val negative = ViewBindings.findChildViewById(contentView, id) as MaterialButton? ?: return@run
            id = ViewIds4.positive
            val positive = ViewBindings.findChildViewById(contentView, id) as MaterialButton? ?: return@run
            id = ViewIds4.scrollView
            val scrollView = ViewBindings.findChildViewById(contentView, id) as NestedScrollView? ?: return@run
            return ErrorDialogBinding(contentView as ConstraintLayout, errorView, link, negative, positive, scrollView)
        }
        throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))
    }

    companion object {
        @JvmField
        val TAG: String = ErrorDialogFragment::class.java.canonicalName!!

        @JvmStatic
        @JvmOverloads
        fun newErrorDialog(
            requestCode: String = "",
            error: UiError,
            positive: Int = 0,
            link: Int = 0,
            negative: Int = 0,
            title: String? = null,
            positiveText: String? = null,
            secondaryButtonText: String? = null,
            isAsyncPositiveButton: Boolean = false,
            trackingScreen: TrackingScreen? = null,
            extraResultBundle: Bundle? = null,
            defaults: Int = 0,
        ): ErrorDialogFragment = ErrorDialogFactory.newErrorDialog(
            requestCode, error, positive, link, negative, title, positiveText, secondaryButtonText,
            isAsyncPositiveButton, trackingScreen, extraResultBundle, defaults,
        )
    }
}
