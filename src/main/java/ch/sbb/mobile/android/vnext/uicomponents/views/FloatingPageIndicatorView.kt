/*
 * A rounded tab indicator for a ViewPager2. It shifts upward to follow a placeholder view once the
 * placeholder's bottom rises above the scroll container's visible bottom. Otherwise it stays in
 * place, and its elevation and color grow as the placeholder moves up to scrollRange below that
 * edge. attachViewPager links the tabs to the pager, and attachToScroll registers scroll and
 * pre-draw listeners on the container's view tree observer. Both listeners lead to
 * updateIndicator, and the listeners are removed on detach and re-added on attach from the stored
 * container and placeholder.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import ch.sbb.mobile.android.vnext.uicomponents.views.rounded.RoundFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FloatingPageIndicatorViewBinding

class FloatingPageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RoundFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = FloatingPageIndicatorViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val maxElevation = resources.getDimension(DimenRes.dp4)
    private val startColor = ContextCompat.getColor(context, ColorIds.white_or_charcoal)
    private val endColor = ContextCompat.getColor(context, ColorIds.milk_or_iron)
    private val colorEvaluator = ArgbEvaluator()
    /**
     * The distance over which the floating look fades in: elevation and color go from none to full
     * as the placeholder's bottom moves this far below the visible bottom.
     */
    private val scrollRange = resources.getDimension(DimenRes.dp16)
    /**
     * location and visibleRect are reused on every update rather than allocated on each scroll or
     * frame.
     */
    private val location = IntArray(2)

    private val visibleRect = Rect()
    private var alwaysFloating = false
    private var scrollContainer: NestedScrollView? = null
    private var placeholder: View? = null

    init {
        minimumWidth = resources.getDimensionPixelSize(DimenRes.floating_page_indicator_min_width)
        val padding = resources.getDimensionPixelSize(DimenRes.dp8)
        setPaddingRelative(padding, paddingTop, padding, paddingBottom)
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs, StyleableRes.FloatingPageIndicatorView, 0, 0
        ).use { typedArray ->
            alwaysFloating =
                typedArray.getBoolean(StyleableRes.FloatingPageIndicatorView_isAlwaysFloating, false)
        }
    }

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        updateOnScroll()
    }

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        updateOnPreDraw()
    }

    private fun updateOnPreDraw(): Boolean {
        updateIndicator()
        // Returning true lets the pending draw go ahead.
        return true
    }

    private fun updateOnScroll() {
        updateIndicator()
    }

    private fun applyStyle(translationY: Int, elevation: Float, backgroundColor: Int) {
        setBackgroundColor(backgroundColor)
        setElevation(elevation)
        // Only upward shifts are applied; a negative translation leaves the view at its laid-out
        // position.
        setTranslationY(translationY.coerceAtLeast(0) * -1f)
    }

    private fun bindTabTitle(
        tabTitle: ((Int) -> String)?,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Without a title function, the tabs get no text.
        tabTitle?.let {
            tab.setText(it.invoke(position))
        }
    }

    private fun updateIndicator() {
        if (isAttachedToWindow.not()) {
            return
        }
        if (alwaysFloating) {
            // Always-floating mode ignores scrolling and keeps full elevation, the end color and
            // no shift.
            applyStyle(0, maxElevation, endColor)
            return
        }

        val scrollContainer = scrollContainer ?: return
        val placeholder = placeholder ?: return

        // Distance the placeholder's bottom lies below the visible bottom of the scroll container
        placeholder.getLocationInWindow(location)
        val bottomPosition = location[1] + placeholder.measuredHeight
        scrollContainer.getGlobalVisibleRect(visibleRect)
        val translation =
            visibleRect.bottom - scrollContainer.paddingBottom - bottomPosition

        // Worked case with scrollRange 32 px: a placeholder bottom 16 px below the visible bottom
        // gives translation -16 and fraction 0.5, which means half the elevation, a halfway color
        // and no shift. A placeholder bottom 40 px above gives translation 40 and fraction 0,
        // which means the start color, no elevation and a 40 px upward shift.
        val fraction =
            ((translation * -1) / scrollRange).coerceIn(0f, 1f)
        val backgroundColor = colorEvaluator.evaluate(fraction, startColor, endColor) as Int

        applyStyle(translation, maxElevation * fraction, backgroundColor)
    }

    private fun removeListeners(observer: ViewTreeObserver?) {
        // A dead observer is skipped, because removing listeners from it would throw.
        if (observer == null || observer.isAlive.not()) return
        observer.removeOnScrollChangedListener(scrollListener)
        observer.removeOnPreDrawListener(preDrawListener)
    }

    fun attachToScroll(scrollContainer: NestedScrollView, placeholder: View) {
        // Stops listening to a previously attached container before switching to the new one.
        removeListeners(this.scrollContainer?.viewTreeObserver)
        this.scrollContainer = scrollContainer
        this.placeholder = placeholder
        // Removing first keeps a repeated call on the same container from registering the
        // listeners twice.
        scrollContainer.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        scrollContainer.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        scrollContainer.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        scrollContainer.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val container = scrollContainer
        val holder = placeholder
        // Re-registers the listeners dropped in onDetachedFromWindow, provided a container and
        // placeholder were attached earlier.
        if (container != null && holder != null) {
            attachToScroll(container, holder)
        }
        updateIndicator()
    }

    override fun onDetachedFromWindow() {
        // Clears the listeners from this view's observer and from the container's, so a detached
        // indicator stops receiving scroll and pre-draw callbacks.
        removeListeners(viewTreeObserver)
        removeListeners(scrollContainer?.viewTreeObserver)
        super.onDetachedFromWindow()
    }

    fun attachViewPager(viewPager: ViewPager2, tabTitle: ((Int) -> String)? = null) {
        TabLayoutMediator(binding.tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
            bindTabTitle(tabTitle, tab, position)
        }.attach()
    }
}
