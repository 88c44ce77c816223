/*
 * Shows HTML in a full-width bottom sheet WebView, taken either straight from the arguments or
 * loaded through TermsViewModel for a terms or license type. onCreate starts the load before any
 * view exists, and onViewCreated wraps bare fragments or subscribes to the view model's content
 * and state. Every page passes through loadHtmlContent, which splices in the style sheet argument,
 * while renderState toggles the loading and error views. Dismissal is reported to the parent as a
 * fragment result.
 */
package com.cyletec

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TermsWebViewDialog : BaseBottomSheetDialogFragment<DialogWebviewBinding>() {

    enum class TermsType {
        VNEXT,
        EASY_RIDE,
        PARK_AND_RAIL,
    }

    enum class LicenseType {
        ABOUT_LIBRARIES
    }

    override fun isFullWidth(): Boolean = true

    override fun getTitle(): String? =
        websiteTitle

    override fun getScrollView(): View =
        viewBinding.content

    override fun getContentLayoutId(): Int = R.layout.dialog_webview

    override fun bindView(view: View): DialogWebviewBinding = DialogWebviewBinding.bind(view)

    /**
     * API 33 and later use the typed getSerializable overload, older versions the untyped one with
     * a cast; a missing key gives null.
     */
    private val termsType: TermsType? by lazy {
        val arguments = requireArguments()
        if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable(TERMS_TYPE, TermsType::class.java)
        } else {
            arguments.getSerializable(TERMS_TYPE) as TermsType?
        }
    }
    private val licenseType: LicenseType? by lazy {
        val arguments = requireArguments()
        if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable(LICENSE_TYPE, LicenseType::class.java)
        } else {
            arguments.getSerializable(LICENSE_TYPE) as LicenseType?
        }
    }

    /**
     * Created by TermsViewModel.Factory and scoped to this fragment, so its loads and flows
     * outlive view recreation.
     */
    private val viewModel by viewModels<TermsViewModel> { TermsViewModel.Factory }
    private val htmlContent: String? by lazy { requireArguments().getString("HTML_CONTENT") }
    private val websiteTitle: String? by lazy { requireArguments().getString("WEBSITE_TITLE") }
    /**
     * A missing sheet becomes an empty string, so loadHtmlContent then splices in nothing.
     */
    private val styleSheet: String by lazy { requireArguments().getString("STYLE_SHEET").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val termsType = termsType
        val licenseType = licenseType
        // A terms type wins when both types are set; with neither, nothing is loaded here.
        when {
            termsType != null -> viewModel.loadTerms(termsType, requireContext())
            licenseType != null -> {
                val viewModel = viewModel
                val context = requireContext()
                // Loading is published before the IO coroutine starts, so renderState shows the
                // loading view at once.
                viewModel.mutableState.value = ViewState.Loading(false)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loadLicenseContent(licenseType, context)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val result = Bundle()
        // A parent listening on REQUEST_KEY_WEBVIEW_DIALOG learns the dialog closed, however it
        // was dismissed.
        result.putBoolean(RESULT_KEY_DISMISS, true)
        parentFragmentManager.setFragmentResult(REQUEST_KEY_WEBVIEW_DIALOG, result)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is tracked again after returning from the
        // background; no argument means no tracking.
        arguments?.getParcelableCompat<TrackingScreen>(ARG_TRACKING_SCREEN)?.let { Tracker.get(requireContext()).trackScreenTransition(it, null) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.content.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setBackgroundColor(requireContext().getColor(R.color.milk_or_midnight))
            webViewClient = WebClientHandler(this, 1)
        }

        // Direct HTML takes priority over both types, matching the order in onCreate, so no view
        // model flows are observed for it.
        if (htmlContent != null) {
            val html = checkNotNull(htmlContent).let {
                // Full documents, detected ignoring leading whitespace and case, pass through; a
                // fragment such as <p>Hi</p> with tag de becomes <!doctype html><html
                // lang="de"><head></head><body><p>Hi</p></body></html>.
                if (it.trimStart().startsWith("<!doctype", ignoreCase = true) || it.trimStart().startsWith("<html", ignoreCase = true)) {
                    it
                } else {
                    // Render html in specified language
                    val languageTag = getString(R.string.language_tag_simple)
                    "$HTML_HEADER_START\"$languageTag\"><head></head><body>$it</body></html>"
                }
            }
            loadHtmlContent(html)
        } else if (termsType != null) {
            // Each emitted page is styled and loaded and each state drives renderState, both tied
            // to the view lifecycle owner.
            viewLifecycleOwner.collectWhenStarted(viewModel.content, null) { loadHtmlContent(it) }
            viewLifecycleOwner.collectWhenStarted(viewModel.state, null) { renderState(it) }
        } else if (licenseType != null) {
            viewLifecycleOwner.collectWhenStarted(viewModel.content, null) { loadHtmlContent(it) }
            viewLifecycleOwner.collectWhenStarted(viewModel.state, null) { renderState(it) }
        }
    }

    private fun loadHtmlContent(html: String) {
        val isInsertedInHeader = html.contains("</head>")

        // Put the style sheet in place of an existing style element, else before </head> or </body>, else at the end
        val style = styleSheet
        // An existing style element is swapped out first; otherwise every </head>, or failing that
        // every </body>, gets the sheet before it, so <html><body>x</body></html> becomes
        // <html><body>x followed by the sheet, then </body></html>.
        val styledHtml: String = when {
            html.contains(HTML_STYLE_ELEM_START) -> {
                // quoteReplacement keeps dollar signs and backslashes in the sheet literal; if no
                // complete element matches, the page is loaded unchanged.
                HtmlPatterns.styleElement.matcher(html).replaceFirst(java.util.regex.Matcher.quoteReplacement(style))
            }
            isInsertedInHeader -> html.replace("</head>", "$style</head>")
            html.contains("</body>") -> html.replace("</body>", "$style</body>")
            else -> html + style
        }

        // Relative URLs in the page and sheet resolve against the webview_fonts asset folder.
        viewBinding.content.loadDataWithBaseURL(ANDROID_ASSETS_URL, styledHtml, "text/html", "utf-8", null)
    }

    private fun renderState(state: ViewState) {
        when (state) {
            is ViewState.Loading -> {
                viewBinding.loadingView.isVisible = true
                viewBinding.errorView.isVisible = false
            }
            is ViewState.Error -> {
                viewBinding.loadingView.isVisible = false
                val uiError: UiError = state.exception.toUiError()
                viewBinding.errorView.isVisible = true
                // Retry hands reloading back to the view model with the current context.
                viewBinding.errorView.showUiError(uiError, retryCallback = { viewModel.reload(requireContext()) })
            }
            is ViewState.Success -> {
                viewBinding.loadingView.isVisible = false
                viewBinding.errorView.isVisible = false
            }
        }
    }

    companion object {
        const val TERMS_TYPE = "ARG_TERMS_TYPE"
        const val LICENSE_TYPE = "ARG_LICENSE"
        const val ARG_TRACKING_SCREEN = "ARG_TRACKING_SCREEN"
        const val HTML_TAG_START = "html>"
        const val HTML_HEADER_START = "<!doctype html><html lang="
        const val HTML_STYLE_ELEM_START = "<style"
        const val ANDROID_ASSETS_URL = "file:///android_asset/webview_fonts/"

        const val REQUEST_KEY_WEBVIEW_DIALOG = "REQUEST_KEY_WEBVIEW_DIALOG"
        const val RESULT_KEY_DISMISS = "RESULT_KEY_DISMISS"

        @JvmField
        val CLASS_NAME: String = TermsWebViewDialog::class.java.canonicalName!!
    }

}

private fun ch.sbb.mobile.android.vnext.common.views.ErrorView.showUiError(uiError: UiError, retryCallback: (() -> Unit)?) = showError(uiError, retryCallback)

/** The first style element of a page, tags and body (any case, across lines). */
internal object HtmlPatterns {
    // The reluctant .*? ends at the first </style>, so later style elements stay in place.
    @JvmField
    val styleElement: java.util.regex.Pattern =
        java.util.regex.Pattern.compile("<style[^>]*>.*?</style>", java.util.regex.Pattern.CASE_INSENSITIVE or java.util.regex.Pattern.DOTALL)
}
