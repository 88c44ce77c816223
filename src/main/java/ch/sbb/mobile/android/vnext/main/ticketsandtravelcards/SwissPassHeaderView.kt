/*
 * Header card that shows one of several SwissPass states: a message with a single action button,
 * an error panel with retry, or a mobile card view. Expanding and collapsing come from
 * RoundExpandableView's hooks. setSwissPassViewState fills texts and visibilities, stores the
 * state and resizes the collapsed placeholder; later button taps are routed by that stored state
 * to whichever listener was registered. A thin loading line is driven by two boolean flows,
 * collected only while the view is attached. setHeaderVisible slides the error lash with a
 * ValueAnimator, and each frame feeds the lash's offset into both measured heights.
 */
package ch.sbb.mobile.android.vnext.main.ticketsandtravelcards

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager.widget.ViewPager
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewState
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import databinding.SwissPassHeaderBinding
import extensions.collectFlow
import extensions.colorize
import com.cyletec.dpToPx
import extensions.isDarkTheme
import extensions.setVisible
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class SwissPassHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundExpandableView(context, attrs, defStyleAttr) {

    private val binding = SwissPassHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Last non-loading state that was applied; onActionClick and getSwissPassHeaderMinHeight read
     * it. It starts as Loading, so taps before the first real state do nothing.
     */
    private var viewState: SwissPassViewState = SwissPassViewState.Loading(false)

    private var loginClickListener: (() -> Unit)? = null
    private var addSwissPassCardListener: (() -> Unit)? = null
    private var activateSwissPassClickListener: (() -> Unit)? = null
    private var swissPassFaqClickListener: (() -> Unit)? = null
    private var refreshClickListener: (() -> Unit)? = null

    /**
     * Both sources start true, so the loading line stays visible until the state is non-loading
     * and setLoading(false) has been called.
     */
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val loadingInput: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * This uses the array form of combine, so it emits true whenever at least one source is true.
     */
    private val anyLoading: Flow<Boolean> =
        combine(loadingState, loadingInput) { states -> states.any { it } }

    private var collectJob: Job? = null

    private var heightAnimator2 = ValueAnimator()
    /**
     * Pixels added to both the collapsed and the expanded height while the error lash is pushed
     * below the header.
     */
    private var errorLashAdditionalHeight: Int = 0

    init {
        errorLashAdditionalHeight = binding.errorLash.translationY.toInt()
        elevation = resources.getDimension(R.dimen.cardview_form_compact_default_elevation)
        clipChildren = false

        // Turns off compat padding on the nested card so it adds no extra inset.
        binding.swissPassMobileView.findViewById<CardView>(R.id.cardView).useCompatPadding = false

        setupActionButton()

        binding.collapsedHeightPlaceholder.setOnClickListener {
            toggleExpanded()
        }

        // Removes the click listener from the first child of the nested card view.
        binding.swissPassMobileView.findViewById<ViewGroup>(R.id.cardView)
            .children.first().setOnClickListener(null)

        isFocusable = true
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun toggleExpanded() {
        // Only an exact match with expandedHeight collapses; any other height, including one
        // mid-animation, expands.
        if (height == expandedHeight) {
            collapse()
        } else {
            expand()
        }
    }

    fun setHeaderVisible(show: Boolean) {

        binding.errorLash.importantForAccessibility =
            if (show) IMPORTANT_FOR_ACCESSIBILITY_YES else IMPORTANT_FOR_ACCESSIBILITY_NO

        // Showing slides the lash down by its own height, for example translationY 0 to 48 for a
        // 48px lash; hiding returns it to 0.
        animateTranslation(if (show) binding.errorLash.height.toFloat() else 0f)
        binding.errorLash.elevation = if (show) resources.getDimension(R.dimen.card_elevation) else 0f

    }

    /**
     * Sets animation from current position to desired position in milliseconds.
     *
     * @param endValue     end position for animation
     * @param duration  duration in milliseconds
     */
    private fun animateTranslation(endValue: Float, duration: Long = 100L) {
        // When the lash is already at the target, no animator is started, which avoids restarting
        // the same move.
        if (endValue == binding.errorLash.translationY) return
        // Detaches the previous animator's listener so only the new animator writes the lash
        // position.
        heightAnimator2.removeAllUpdateListeners()
        heightAnimator2 =
            ValueAnimator.ofInt(binding.errorLash.translationY.toInt(), endValue.toInt()).apply {
                addUpdateListener { applyTranslation(it) }
                interpolator = LinearInterpolator()
                this.duration = duration
                start()
            }
    }

    private fun applyTranslation(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        binding.errorLash.translationY = animatedValue.toFloat()
        // Only the part of the offset beyond the top margin counts as extra height. With a 16px
        // margin and a frame value of 48, the extra is 32; values up to 16 give 0.
        setErrorLashAdditionalHeight(
            max(
                0, animatedValue - resources.getDimensionPixelSize(
                    R.dimen.swiss_pass_layout_margin_top
                )
            )
        )
    }

    fun setLoading(isLoading: Boolean) {
        loadingInput.value = isLoading
    }

    fun setOnActivateSwissPassClickListener(listener: (() -> Unit)?) {
        activateSwissPassClickListener = listener
    }

    fun setOnAddSwissPassCardListener(listener: (() -> Unit)?) {
        addSwissPassCardListener = listener
    }

    fun setOnLoginClickListener(listener: (() -> Unit)?) {
        loginClickListener = listener
    }

    fun setOnRefreshClickListener(listener: (() -> Unit)?) {
        refreshClickListener = listener
    }

    fun setOnSwissPassFaqClickListener(listener: (() -> Unit)?) {
        swissPassFaqClickListener = listener
    }

    fun setSwissPassViewState(state: SwissPassViewState) {
        // The expanded content and the loading flow are updated before the early return, so a
        // Loading state still hides the content and shows the loading line.
        val newLoadingState = state is SwissPassViewState.Loading
        binding.expandedContent.setVisible(!newLoadingState)
        loadingState.value = newLoadingState

        // Returns on Loading or on an unchanged state. Available is compared by equality, so a
        // change in its fields is applied again; other states are compared by class only, so a
        // second Error with a different message is ignored.
        if (newLoadingState || if (state is SwissPassViewState.Available) state == viewState else viewState::class == state::class) return
        viewState = state

        if (state == SwissPassViewState.LoggedOut) {
            binding.title.text = context.getString(R.string.swisspass_login_title)

            val colorId = if (binding.root.context.isDarkTheme()) Color.WHITE else Color.BLACK
            val description = context.getString(R.string.swisspass_login_description)
            binding.description.text = description.colorize(
                linkTextColorId = colorId,
            )

            binding.actionButton.text = context.getString(R.string.swisspass_login_action)
            // The button id changes with the state, but the click dispatch in onActionClick reads
            // viewState, not the id.
            binding.actionButton.id = R.id.login_button
        } else if (state == SwissPassViewState.AccountIsNotLinkedWithCard) {
            binding.description.text = context.getString(R.string.swisspass_no_swisspass_description)
            binding.actionButton.text = context.getString(R.string.swisspass_no_swisspass_action)
            binding.actionButton.id = R.id.login_button
        } else if (state == SwissPassViewState.AccountBlocked || state == SwissPassViewState.Unavailable) {
            binding.description.text = context.getString(R.string.swisspass_blocked_description)
            binding.actionButton.text = context.getString(R.string.swisspass_blocked_action)
            binding.actionButton.contentDescription = context.getString(R.string.swisspass_blocked_action) + ". " + context.getString(
                R.string.accessibility_takes_user_to_swisspass_faq
            )
            binding.actionButton.id = R.id.swiss_pass_card_expanded_solve_button
        } else if (state == SwissPassViewState.ActivationPossible) {
            binding.description.text = context.getString(R.string.swisspass_activation_description)
            binding.actionButton.text = context.getString(R.string.swisspass_activation_action)
            binding.actionButton.id = R.id.login_button
        } else if (state is SwissPassViewState.Error) {
            binding.errorTitle.text = context.getString(R.string.generic_error_title)
            binding.errorText.text = state.error.message
            // The listener field is read at click time, so a refresh listener set later still
            // takes effect.
            binding.errorRetryButton.setOnClickListener {
                refreshClickListener?.invoke()
            }
        }

        binding.title.isVisible = state is SwissPassViewState.LoggedOut

        // The message block shows only for message-style states whose description is not blank.
        val showServiceLabel = state !is SwissPassViewState.Available
                && state !is SwissPassViewState.Error && binding.description.text.isNotBlank()
        binding.content.isVisible = showServiceLabel

        binding.errorContainer.isVisible = state is SwissPassViewState.Error
        binding.swissPassMobileView.isVisible = state is SwissPassViewState.Available && state.showMobileView

        // viewState was assigned above, so the placeholder height already reflects the new state.
        binding.collapsedHeightPlaceholder.updateLayoutParams {
            height = getSwissPassHeaderMinHeight()
        }
        remeasure()
    }

    override fun applyProgress(progress: Float) {
        // The chevron is hidden when expanding would not add height; it turns from 0 to -180
        // degrees as progress goes from 0 to 1.
        binding.chevron.isVisible = expandedHeight > collapsedHeight
        binding.chevron.rotation = -180 * progress

        binding.headerContainer.updateLayoutParams {
            // The lash extra is removed here because both measured heights include it. Example:
            // collapsed 100, expanded 300, extra 20, progress 0.5 gives 100 + 100 - 20 = 180.
            height = (collapsedHeight + progress * (expandedHeight - collapsedHeight) - errorLashAdditionalHeight).toInt()
        }
    }

    override fun applyExpandedProgress() {
        binding.headerContainer.updateLayoutParams {
            // Once the header is fully expanded, wrap_content lets it follow later content changes
            // instead of keeping a fixed height.
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun measureCollapsedHeight(): Int {
        // Uses the state-based minimum height rather than a measurement, plus the current lash
        // extra.
        return getSwissPassHeaderMinHeight() + errorLashAdditionalHeight
    }

    override fun measureExpandedHeight(): Int {
        // Uses headerContainer's last measured height, so it depends on that child having been
        // measured.
        return binding.headerContainer.measuredHeight + errorLashAdditionalHeight
    }

    fun addOnPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        binding.swissPassMobileView.addOnPageChangeListener(onPageChangeListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) return
        // Without a lifecycle owner the job stays null and the loading line is never updated; the
        // job is cancelled on detach.
        collectJob = findViewTreeLifecycleOwner()?.collectFlow(anyLoading) {
            binding.loadingAnimationLine.isVisible = it
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        collectJob?.cancel()
    }

    private fun onActionClick() {
        // Available and Error have no action here; Error uses its own retry button.
        when (viewState) {
            SwissPassViewState.LoggedOut ->
                loginClickListener?.invoke()
            SwissPassViewState.AccountIsNotLinkedWithCard ->
                addSwissPassCardListener?.invoke()
            SwissPassViewState.ActivationPossible ->
                activateSwissPassClickListener?.invoke()
            SwissPassViewState.AccountBlocked, SwissPassViewState.Unavailable ->
                swissPassFaqClickListener?.invoke()
            else -> {
                // Do nothing
            }
        }
    }

    private fun getSwissPassHeaderMinHeight(): Int {
        // Available with a mobile view collapses to a fixed 80dp; every other state uses the
        // dimension resource.
        val padding = if (viewState is SwissPassViewState.Available && (viewState as SwissPassViewState.Available).showMobileView) {
            80.dpToPx(context).toInt()
        } else {
            resources.getDimensionPixelSize(R.dimen.swiss_pass_header_collapsed_min_height)
        }
        return padding
    }

    private fun setupActionButton() {
        binding.actionButton.setOnClickListener {
            onActionClick()
        }
    }

    private fun setErrorLashAdditionalHeight(yPosition: Int) {
        errorLashAdditionalHeight = yPosition
        // Called on every animation frame, so the expandable heights follow the lash while it
        // moves.
        remeasure()
    }

}
