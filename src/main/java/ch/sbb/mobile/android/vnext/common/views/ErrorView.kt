/*
 * A compound error panel that inflates its own layout and shows a title, message, error code,
 * illustration and a retry control. Content comes either from XML attributes at construction or
 * later from setUiError and showError, and each goes through the same setters. applyRetry picks
 * between an icon-only retry button and a labelled one, and both call the one stored
 * retryCallback. setErrorType sets the illustration height and picks the image; the hint image's
 * variant is chosen at random once per instance. On attach the view also looks up an error-logs
 * feature, and a tap on the illustration opens an easter-egg dialog when the host is an
 * SbbBaseActivity.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggSbbFeature
import com.cyletec.AccessibilityUtils
import com.cyletec.ActionClickListener
import com.cyletec.AlertStyle
import com.cyletec.ErrorReporter2 as Assertions
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.CastChecks
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import com.cyletec.DisplayUtils
import com.cyletec.DrawableResources3
import ch.sbb.mobile.android.vnext.common.features.ErrorLogsFeature
import com.cyletec.ErrorReporter2
import ch.sbb.mobile.android.vnext.common.features.SbbSwissPassApplication as FeatureAwareApplication
import ch.sbb.mobile.android.vnext.common.features.FeatureName as FeatureKey
import app.FeatureRegistry
import com.cyletec.IndexChecks
import com.cyletec.IterableAdapter
import com.cyletec.LayoutIds4
import com.cyletec.RandomConfig
import com.cyletec.StringResourceIds3
import com.cyletec.TextViewUtils
import com.cyletec.ViewErrorBinding
import com.cyletec.ViewIds
import com.cyletec.removeFromParent
import com.google.android.material.button.MaterialButton
import androidx.core.view.children

import androidx.viewbinding.ViewBindings
class ErrorView : ConstraintLayout {
    /**
     * Inflates the layout into this view and then looks up each required child in a fixed order.
     * missingId always holds the id being looked up, so a failed lookup reports which view is
     * absent.
     */
    val binding: ViewErrorBinding = run {
        LayoutInflater.from(context).inflate(LayoutIds4.view_error, this)
        var missingId = ViewIds.errorCode
        val codeView = ViewBindings.findChildViewById(this, missingId) as TextView?
        if (codeView != null) {
            missingId = ViewIds.errorImage
            val illuView = ViewBindings.findChildViewById(this, missingId) as ImageView?
            if (illuView != null) {
                missingId = ViewIds.errorMessage
                val messageView = ViewBindings.findChildViewById(this, missingId) as TextView?
                if (messageView != null) {
                    missingId = ViewIds.errorRetry
                    val retryIconView = ViewBindings.findChildViewById(this, missingId) as ImageButton?
                    if (retryIconView != null) {
                        missingId = ViewIds.errorTitle
                        val titleView = ViewBindings.findChildViewById(this, missingId) as TextView?
                        if (titleView != null) {
                            missingId = ViewIds.flow
                            val flowView = ViewBindings.findChildViewById(this, missingId) as Flow?
                            if (flowView != null) {
                                missingId = ViewIds.minHeight
                                val minHeightView = ViewBindings.findChildViewById(this, missingId) as ConstraintLayout?
                                if (minHeightView != null) {
                                    missingId = ViewIds.retryBarrier
                                    if ((ViewBindings.findChildViewById(this, missingId) as Barrier?) != null) {
                                        missingId = ViewIds.retryButtonWithLabel
                                        val retryButtonView = ViewBindings.findChildViewById(this, missingId) as MaterialButton?
                                        if (retryButtonView != null) {
                                            missingId = ViewIds.space1
                                            val spaceView = ViewBindings.findChildViewById(this, missingId) as Space?
                                            if (spaceView != null) {
                                                return@run ViewErrorBinding(
                                                    this, codeView, illuView, messageView, retryIconView, titleView,
                                                    flowView, minHeightView, retryButtonView, spaceView
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the missing id, then throws, so construction fails.
        ErrorReporter2.nullPointer("Missing required view with ID: " + resources.getResourceName(missingId))
        throw NullPointerException()
    }
    private val featureAwareLazy = lazy { context.applicationContext }
    /**
     * The cast throws ClassCastException unless the application is an SbbApplication; after it,
     * the feature is looked up in the registry.
     */
    private val errorLogsLazy = lazy {
        getFeatureAwareApplication() as SbbApplication
        FeatureRegistry.get(FeatureKey.ERROR_LOGS)
    }
    /**
     * Drawn once per instance, so repeated setErrorType calls keep the same hint image.
     */
    private val useWomanIllu = RandomConfig.defaultSource.random().nextBoolean()

    private val minHeightWithIllu = DisplayUtils.dpToPx(118, context).toInt()
    private val minHeightWithoutIllu = DisplayUtils.dpToPx(32, context).toInt()

    private var title: String? = null
    private var message: String? = null
    private var code: String? = null
    private var showRetry: Boolean = false
    private var retryLabel: String? = null
    private var retryIconRes: Int? = null
    private var errorType = AlertStyle.ERROR
    private var illuVisible = true
    /**
     * Both retry controls call whatever this holds when clicked, so replacing it takes effect
     * without binding the listeners again. The default does nothing.
     */
    private var retryCallback: () -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_VALUE, DEFAULT_VALUE) {
        // Placeholder content for the layout preview; attributes set in XML still override it.
        if (isInEditMode) {
            title = context.getString(StringResourceIds3.error_generic_title)
            message = resources.getString(StringResourceIds3.error_generic_text)
            code = "Blub-123"
            showRetry = true
        }

        val array = context.theme.obtainStyledAttributes(attrs, AttrIds.ErrorView, DEFAULT_VALUE, DEFAULT_VALUE)
        title = array.getString(AttrIds.ErrorView_android_title) ?: title
        message = array.getString(AttrIds.ErrorView_message) ?: message
        code = array.getString(AttrIds.ErrorView_code) ?: code
        // The integer attribute is used as an AlertStyle ordinal, so it must be in range; when
        // absent, 0 selects the first entry.
        errorType = AlertStyle.entries[array.getInt(AttrIds.ErrorView_errorType, DEFAULT_VALUE)]
        showRetry = array.getBoolean(AttrIds.ErrorView_showRetry, showRetry)
        // Null when absent, which makes applyRetry use the icon-only variant.
        retryLabel = array.getString(AttrIds.ErrorView_retryLabel)
        illuVisible = array.getBoolean(AttrIds.ErrorView_showIllu, illuVisible)
        array.recycle()

        setTitle(title)
        setMessage(message)
        setCode(code)
        setErrorType(errorType)
        applyRetry(this, showRetry, retryLabel, retryIconRes)

        binding.retryIcon.setOnClickListener { retryCallback() }
        binding.retryButton.setOnClickListener { retryCallback() }

        binding.illu.setVisibility(if (illuVisible) VISIBLE else GONE)
        binding.space1.setVisibility(if (illuVisible) VISIBLE else GONE)

        if (!isInEditMode) {
            (AccessibilityUtils.getActivity(context) as? SbbBaseActivity)?.let { activity ->
                binding.illu.setOnClickListener { showEasterEgg(activity) }
            }
        }
    }

    /**
     * Returns null when the registry gives nothing. An object of another type is reported through
     * CastChecks and also gives null.
     */
    private fun getErrorLogsFeature(): ErrorLogsFeature? {
        if (errorLogsLazy.value == null) {
            return null
        }
        (errorLogsLazy.value as? ErrorLogsFeature)?.let { return it }
        CastChecks.fail()
        return null
    }

    private fun getFeatureAwareApplication() = featureAwareLazy.value as FeatureAwareApplication

    private fun setRetryCallback(retryCallback: () -> Unit) {
        this.retryCallback = retryCallback
    }

    /**
     * Removes any button this method added before, then appends a new button to minHeight below
     * the last remaining child. That child's bottom constraint moves from the container bottom to
     * the new button's top, with an 8dp margin. If the container is empty, it reports a
     * no-such-element error and adds nothing.
     */
    fun addPrimaryButton(textRes: Int, callback: (() -> Unit)?) {
        binding.minHeight.allChildren().filter { it.tag == "ADDITIONAL_PRIMARY_BUTTON_TAG" }.forEach { it.removeFromParent() }
        val rootView = binding.minHeight
        if (rootView.childCount > 0) {
            var anchorView: View = rootView.getChildAt(0) ?: run {
                IndexChecks.outOfBounds()
                return
            }
            // Leaves anchorView on the last child; with 3 children that is index 2.
            for (index in 1 until rootView.childCount) {
                anchorView = rootView.getChildAt(index) ?: run {
                    IndexChecks.outOfBounds()
                    return
                }
            }
            val generatedId = View.generateViewId()
            val additionalButtonView = LayoutInflater.from(context).inflate(LayoutIds4.view_error_additional_primary_button, rootView, false)
            rootView.addView(additionalButtonView)
            if (additionalButtonView == null) {
                ErrorReporter2.nullPointer("rootView")
                return
            }
            (additionalButtonView as MaterialButton).apply {
                id = generatedId
                tag = "ADDITIONAL_PRIMARY_BUTTON_TAG"
                setText(textRes)
                // A null callback makes the click do nothing.
                setOnClickListener { (callback ?: {})() }
            }
            val layoutParams = anchorView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = context.resources.getDimensionPixelSize(DimenResources2.dp8)
            // -1 is ConstraintLayout.LayoutParams.UNSET, which clears the old bottom-to-bottom
            // constraint.
            layoutParams.bottomToBottom = -1
            layoutParams.bottomToTop = generatedId
            anchorView.layoutParams = layoutParams
        } else {
            Assertions.noSuchElement("Sequence is empty.")
        }
    }

    /**
     * Retry is shown only when the error asks for it and a callback is given. A null callback
     * leaves the previous retryCallback in place, but the retry control is then hidden.
     */
    fun setUiError(uiError: UiError, announce: Boolean, callback: (() -> Unit)? = null) {
        setTitle(uiError.getErrorTitle(context))
        setMessage(uiError.getErrorMessage(context))
        setCode(uiError.code)
        setErrorType(uiError.errorType)
        val showErrorRetry = uiError.showRetry && callback != null
        // Resolves the label resource; no label selects the icon-only retry.
        val error = uiError.retryLabel?.let { context.getString(it) }
        applyRetry(this, showErrorRetry, error, uiError.retryLabelIcon)
        callback?.let { setRetryCallback(it) }
        // Moving accessibility focus to the title makes screen readers announce the new error.
        if (announce) binding.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    fun showError(uiError: UiError, onRetry: (() -> Unit)? = null) {
        setUiError(uiError, true, onRetry)
    }

    /**
     * The spacer is shown and hidden together with the illustration; requestLayout remeasures for
     * the change.
     */
    fun setIllustrationVisible(visible: Boolean) {
        illuVisible = visible
        binding.illu.setVisibility(if (illuVisible) VISIBLE else GONE)
        binding.space1.setVisibility(if (illuVisible) VISIBLE else GONE)
        requestLayout()
    }

    /**
     * Looks up the feature on attach and discards the result; skipped in the layout preview.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        getErrorLogsFeature()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Flow's constants map 0 to WRAP_NONE and 1 to WRAP_CHAIN, so wrapping is off only for a
        // wrap_content height. This must run before super.onMeasure so the Flow uses it in this
        // pass.
        val height = if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) 0 else 1
        binding.flow.setWrapMode(height)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setCode(code: String?) {
        this.code = code
        // Null or empty code passes null; for example "E12" is formatted through the error_code
        // string resource.
        TextViewUtils.applyText(binding.code, code?.takeUnless(String::isEmpty)?.let { context.getString(StringResourceIds3.error_code, it) })
    }

    fun setErrorType(errorType: AlertStyle) {
        this.errorType = errorType
        // The illustration is 118dp high for ERROR and 145dp for every other style.
        val minHeight = DisplayUtils.dpToPx(if (errorType == AlertStyle.ERROR) 118 else 145, context)
        DisplayUtils.dpToPx(32, context)
        val layoutParams = binding.illu.layoutParams ?: run {
            ErrorReporter2.nullPointer("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            return
        }
        layoutParams.height = minHeight.toInt()
        binding.illu.layoutParams = layoutParams
        // ERROR always uses the error image; any other style uses the woman or man hint image,
        // depending on useWomanIllu.
        binding.illu.setImageDrawable(
            AccessibilityUtils.getRequiredDrawable(
                if (errorType == AlertStyle.ERROR) DrawableResources3.illu_error else if (useWomanIllu) DrawableResources3.illu_hint_woman else DrawableResources3.illu_hint_man,
                context
            )
        )
    }

    fun setMessage(message: String?) {
        this.message = message
        TextViewUtils.applyText(binding.message, message)
    }

    fun setTitle(title: String?) {
        this.title = title
        TextViewUtils.applyText(binding.title, title)
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Shows uiError and announces it. Bit 4 of mask leaves the callback out, as a call without
         * one does.
         */
        @JvmStatic
        fun showError(view: ErrorView, uiError: UiError, callback: (() -> Unit)?, mask: Int) {
            view.setUiError(uiError, true, if (mask and 4 != 0) null else callback)
        }

        /**
         * Stores the values on the view, then sets what is visible. With no label, the icon button
         * follows showRetry and the labelled button is hidden. With a label, the icon is hidden
         * and the labelled button shows the label, with icon 0 removing any icon. The callback is
         * replaced only when one is given.
         */
        fun applyRetry(view: ErrorView, showRetry: Boolean, retryLabel: String? = null, retryIconRes: Int? = null, callback: (() -> Unit)? = null) {
            view.showRetry = showRetry
            view.retryLabel = retryLabel
            view.retryIconRes = retryIconRes
            with(view.binding) {
                if (retryLabel == null) {
                    retryIcon.setVisibility(if (showRetry) View.VISIBLE else View.GONE)
                    retryButton.setVisibility(View.GONE)
                } else {
                    retryIcon.setVisibility(View.GONE)
                    retryButton.setVisibility(if (showRetry) View.VISIBLE else View.GONE)
                    retryButton.text = retryLabel
                    retryButton.setIconResource(retryIconRes ?: 0)
                }
            }
            callback?.let(view::setRetryCallback)
        }

    }

    private fun ViewGroup.allChildren(): Sequence<View> = children

    /**
     * The application cast throws unless it is an SbbApplication; the registry result must be an
     * EasterEggSbbFeature or the cast throws.
     */
    private fun showEasterEgg(activity: SbbBaseActivity) {
        getFeatureAwareApplication() as SbbApplication
        FeatureRegistry.get(FeatureKey.EASTEREGG)
            .let { (it as EasterEggSbbFeature).showEastereggDialog(activity, null) }
    }
}
