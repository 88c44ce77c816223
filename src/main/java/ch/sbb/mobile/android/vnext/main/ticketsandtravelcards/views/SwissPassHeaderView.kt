/*
 * Shows a SwissPass header card that can expand and collapse, and whose content follows a
 * SwissPassViewState: loading, error, logged out, not linked, blocked or unavailable, activation
 * possible, or available with an optional mobile card. Construction inflates the layout and
 * gathers every required child into one holder. setSwissPassViewState then rewrites the texts, the
 * setup button's label and ID and the visibility of each block, and asks for a remeasure. A
 * loading flag and an expanded flag live in two state flows that are combined and collected only
 * while the view is attached to a window that has a lifecycle owner. The collapsed height and the
 * chevron's rotation are derived from the current state and the expansion progress.
 */
package ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewState
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView
import ch.sbb.spc.SwissPassMobileCardView
import kotlinx.coroutines.flow.MutableStateFlow
import com.cyletec.CombinedFlow as CombinedState
import ch.sbb.mobile.android.vnext.R.dimen as DimenIds
import com.cyletec.DisplayUtils
import kotlinx.coroutines.Job
import com.cyletec.LayoutIds3
import com.cyletec.LifecycleCollector as LifecycleFlowBinder
import com.cyletec.ReorderableList
import com.cyletec.ResourceIds
import com.cyletec.ResourceIds2
import com.cyletec.SpanFactory
import com.cyletec.StateHolders
import com.cyletec.StateUpdates
import com.cyletec.StringResourceIds2
import com.cyletec.VisibilityCoroutine as SuspendingConsumer
import com.cyletec.SwissPassHeaderClickListener
import com.cyletec.SwissPassHeaderViews
import com.cyletec.ContextUtils as ThemeUtils
import com.cyletec.ViewTreeUtils
import com.cyletec.setEnabledRecursive
import com.google.android.material.button.MaterialButton
import java.util.regex.Pattern

import androidx.viewbinding.ViewBindings
class SwissPassHeaderView(
    context: Context,
    attrs: AttributeSet?
) : RoundExpandableView(context, attrs, 0), ReorderableList {

    /**
     * Holds the collection started on attach; onDetachedFromWindow cancels it. It stays null when
     * no lifecycle owner is found.
     */
    private var stateJob: Job? = null

    /**
     * Each callback can be assigned here or through its matching setOn… method, and null clears
     * it.
     */
    var activateClickListener: (() -> Unit)? = null
    var addCardListener: (() -> Unit)? = null
    var faqClickListener: (() -> Unit)? = null
    var loginClickListener: (() -> Unit)? = null
    var refreshClickListener: (() -> Unit)? = null
    /**
     * Has no initializer, so init must assign it before construction ends; it is set to the header
     * container.
     */
    override var collapsibleView: View

    /**
     * Inflates the layout into this view and resolves every child up front, so a layout that lacks
     * an ID fails at construction rather than on first use.
     */
    private val views = LayoutInflater.from(context).inflate(LayoutIds3.view_swiss_pass_header, this).run {
        // Fails with the resource name of the first missing view
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById(this@SwissPassHeaderView, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        SwissPassHeaderViews(
            this@SwissPassHeaderView,
            requireView<ImageView>(ResourceIds.chevron),
            requireView<View>(ResourceIds.collapsedHeightPlaceholder),
            requireView<LinearLayout>(ResourceIds.content),
            requireView<TextView>(ResourceIds.errorCode),
            requireView<LinearLayout>(ResourceIds.errorContainer),
            requireView<RoundTextView>(ResourceIds.errorHeader),
            requireView<ImageButton>(ResourceIds.errorRefreshButton),
            requireView<TextView>(ResourceIds.errorText),
            requireView<ConstraintLayout>(ResourceIds.expandedContent),
            requireView<RoundFrameLayout>(ResourceIds.headerContainer),
            requireView<GradientProgressBar>(ResourceIds.loadingAnimationLine),
            requireView<MaterialButton>(ResourceIds.setupButton),
            requireView<Space>(ResourceIds.space),
            requireView<SwissPassMobileCardView>(ResourceIds.swissPassMobileView).also {
                requireView<ImageView>(ResourceIds.swisspassHeading)
            },
            requireView<TextView>(ResourceIds.text),
            requireView<TextView>(ResourceIds.title)
        )
    }

    /**
     * Only setSwissPassViewState writes this, after its early return, so a Loading state is never
     * stored here; only the initial value is a Loading.
     */
    var viewState: SwissPassViewState = SwissPassViewState.Loading(false)
        private set
    /**
     * Updated on every state change, including repeated ones, and combined below with
     * expandedState into the single source collected while attached.
     */
    private val loadingState: MutableStateFlow<Any?> = StateHolders.create(true)
    private val expandedState: MutableStateFlow<Any?> = StateHolders.create(true)
    private val combinedState: CombinedState = CombinedState(arrayOf(loadingState, expandedState), 9)

    init {
        elevation = resources.getDimension(DimenIds.dp8)
        // Lets children draw outside this view's bounds.
        clipChildren = false
        // Without compat padding the card adds no extra inset around its content.
        views.swissPassMobileView.findViewById<CardView>(ResourceIds2.cardview).useCompatPadding = false

        views.setupButton.setOnClickListener(SwissPassHeaderClickListener(this, 2))
        views.collapsedHeightPlaceholder.setOnClickListener(SwissPassHeaderClickListener(this, 1))
        // Clears the click handler on the card's first child; first() throws if the card has no
        // children.
        with((views.swissPassMobileView.findViewById<View>(ResourceIds2.cardview) as ViewGroup).children.first()) {
            setOnClickListener(null)
        }
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        collapsibleView = views.headerContainer
    }

    override fun getCollapsedContentHeight(): Int =
        swissPassHeaderMinHeight

    /**
     * For example, Available with digitalSwissPassEnabled gives 80 dp, which is 160 px at density
     * 2; every other state, including Available with that flag off, uses the dimension resource.
     */
    private val swissPassHeaderMinHeight: Int
        get() = if ((viewState as? SwissPassViewState.Available)?.digitalSwissPassEnabled == true) {
            DisplayUtils.dpToPx(80, context).toInt()
        } else {
            resources.getDimensionPixelSize(DimenIds.swiss_pass_header_min_height)
        }

    /**
     * Measured error-header height minus the spacer's layout height, for example 120 − 16 = 104
     * px; it is 0 while the header is hidden, so it depends on setHeaderVisible and on a prior
     * measure.
     */
    override fun getItemCount(): Int =
        if (views.errorHeader.isVisible) views.errorHeader.measuredHeight - views.space.layoutParams.height else 0

    /**
     * Reads the last measure pass, so it is meaningful only after the expanded content has been
     * measured.
     */
    override fun getCollapsibleMeasuredHeight(): Int =
        views.expandedContent.measuredHeight

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor, no collection is started.
        if (isInEditMode) return
        // Reassigned on each attach; the job from the previous attach was cancelled on detach.
        stateJob = ViewTreeUtils.findLifecycleOwner(this)?.let { owner ->
            LifecycleFlowBinder.collect(owner, combinedState, null, SuspendingConsumer(this, null, 1))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stateJob?.cancel(null)
    }

    /**
     * Toggles accessibility, elevation and visibility together, then remeasures, because
     * getItemCount reads the error header's visibility and height.
     */
    fun setHeaderVisible(isVisible: Boolean) {
        views.run {
            errorHeader.importantForAccessibility = if (isVisible) {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            headerContainer.elevation = if (isVisible) resources.getDimension(DimenIds.dp4) else 0f
            errorHeader.isVisible = isVisible
        }
        requestRemeasure()
    }

    /**
     * Measures only the error header with the given specs; getItemCount reads its measured height
     * afterwards.
     */
    override fun moveItem(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        views.errorHeader.measure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setOnLoginClickListener(listener: (() -> Unit)?) {
        this.loginClickListener = listener
    }

    fun setOnSwissPassFaqClickListener(listener: (() -> Unit)?) {
        this.faqClickListener = listener
    }

    fun setOnRefreshClickListener(listener: (() -> Unit)?) {
        this.refreshClickListener = listener
    }

    fun setOnActivateSwissPassClickListener(listener: (() -> Unit)?) {
        this.activateClickListener = listener
    }

    fun setOnAddSwissPassCardListener(listener: (() -> Unit)?) {
        this.addCardListener = listener
    }

    fun setSwissPassViewState(state: SwissPassViewState) = with(views) {
        val isLoading = state is SwissPassViewState.Loading
        // While loading, the expanded content and all its children stay disabled.
        expandedContent.setEnabledRecursive(!isLoading)
        // Pushed before the duplicate check, so the loading flag changes even when the rest of the
        // update is skipped.
        StateUpdates.set(isLoading, loadingState, null)

        // Available states are compared by value, all others only by type
        if (isLoading || (if (state is SwissPassViewState.Available) state == viewState else state.javaClass == viewState.javaClass)) return@with
        viewState = state
        // Reset on every applied state; only the blocked and unavailable branch sets it again.
        setupButton.contentDescription = null
        when (state) {
            is SwissPassViewState.Error -> {
                errorText.text = context.getString(StringResourceIds2.error_generic_title)
                errorCode.text = state.exception.message
                errorRefreshButton.setOnClickListener(SwissPassHeaderClickListener(this@SwissPassHeaderView, 0))
            }

            SwissPassViewState.LoggedOut -> {
                title.text = context.getString(StringResourceIds2.swisspass_compact_info_login_title)

                run {
                    val isDarkMode = ThemeUtils.isDarkMode(root.context)
                    val textColor = when {
                        isDarkMode -> Color.WHITE
                        else -> Color.BLACK
                    }
                    // Turns simple list markup into plain lines. For example,
                    // "<p>A</p><ul><li>B</li><li>C</li></ul>" becomes "<p>A<li>B<li>C", the
                    // lookahead split keeps each tag at the start of its piece, and stripping and
                    // trimming leave A, B and C; empty pieces are dropped.
                    val lines = context.getString(StringResourceIds2.swisspass_compact_info_login_body)
                        .replace("<ul>", "")
                        .replace("</ul>", "")
                        .replace("</li>", "")
                        .replace("</p>", "")
                        .split(Pattern.compile("(?=(<li>|<p>))"))
                        .map { it.replace("<li>", "").replace("<p>", "").trim() }
                        .filterNot { it.isEmpty() }
                    // The three lines join as "A\n\nB\n\nC", seven characters long.
                    val spannableString = SpannableString(lines.joinToString(separator = "\n\n"))
                    var startIndex = 0
                    lines.forEachIndexed { index, span ->
                        val lastIndex = index == lines.size - 1
                        // Each span covers a line and its two newlines, except the last. Tracing
                        // the example: A covers 0–3, B covers 3–6 and C covers 6–7.
                        val endIndex = startIndex + span.length + when {
                            lastIndex -> 0
                            else -> 2
                        }
                        when {
                            // From Android P on, a factory builds the bullet; older versions use
                            // BulletSpan with a 32 px gap. Both use the theme-based text color.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> SpanFactory.createBulletSpan(textColor)
                            else -> BulletSpan(32, textColor)
                        }.also {
                            spannableString.setSpan(it, startIndex, endIndex, 0)
                        }
                        // Trim newline at the end
                        if (!lastIndex) {
                            // Shrinks the second newline of each pair to zero size, for example
                            // index 2 for A, so the gap between bullets is smaller than a full
                            // empty line.
                            spannableString.setSpan(RelativeSizeSpan(0f), endIndex - 1, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        startIndex = endIndex
                    }
                    text.text = spannableString
                }

                setupButton.text = context.getString(StringResourceIds2.easyride_onboarding_sign_in_button_title)
                // The button's ID is set again in each branch that uses it, because the blocked
                // and unavailable branch replaces it with contactButton; the Error and Available
                // states leave it unchanged.
                setupButton.id = ResourceIds.setupButton
            }

            SwissPassViewState.AccountIsNotLinkedWithCard -> {
                text.text = context.getString(StringResourceIds2.label_swisspass_error_no_swisspass_message_redesign)
                setupButton.text = context.getString(StringResourceIds2.swisspass_compact_info_link_swisspass_add_action)
                setupButton.id = ResourceIds.setupButton
            }
            SwissPassViewState.AccountBlocked, SwissPassViewState.Unavailable -> {
                text.text = context.getString(StringResourceIds2.label_swisspass_account_blocked_message_redesign)
                setupButton.text = context.getString(StringResourceIds2.swisspass_setup_open_faq_button)
                // Screen readers hear the button label, then ". ", then the opens-in-browser
                // notice.
                setupButton.contentDescription = context.getString(StringResourceIds2.swisspass_setup_open_faq_button) +
                    ". " +
                    context.getString(StringResourceIds2.accessibility_opens_in_browser)
                setupButton.id = ResourceIds.contactButton
            }
            SwissPassViewState.ActivationPossible -> {
                text.text = context.getString(StringResourceIds2.label_swisspass_activation_possible_explanation_redesign)
                setupButton.text = context.getString(StringResourceIds2.tutorial_my_swisspass_button_ok)
                setupButton.id = ResourceIds.setupButton
            }

            else -> Unit
        }
        title.isVisible = state is SwissPassViewState.LoggedOut
        // Hidden for Available, for Error and whenever the text is blank.
        content.isVisible = state !is SwissPassViewState.Available && state !is SwissPassViewState.Error && !text.text.isBlank()
        errorContainer.isVisible = state is SwissPassViewState.Error
        swissPassMobileView.isVisible = state is SwissPassViewState.Available && state.digitalSwissPassEnabled
        // Runs after viewState is updated, so the height getter already sees the new state.
        collapsedHeightPlaceholder.updateLayoutParams {
            height = swissPassHeaderMinHeight
        }
        requestRemeasure()
    }

    override fun onExpansionProgress(progress: Float) {
        // The chevron is shown only when expanding makes the view taller. Its rotation runs from 0
        // at progress 0, through −90 at 0.5, to −180 when fully expanded.
        views.chevron.isVisible = expandedHeight > collapsedHeight
        views.chevron.rotation = progress * -180f
    }
}
