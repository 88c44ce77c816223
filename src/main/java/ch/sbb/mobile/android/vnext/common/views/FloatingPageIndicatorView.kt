/*
 * Hosts a tab strip tied to a ViewPager2 and positions itself against an anchor Space, unless it
 * is marked always floating. When its laid-out top is below the anchor's top, it is translated up
 * to the anchor. As that gap closes within one corner radius, it blends from the white to the milk
 * colour and gains elevation. updateFloatingState reads both screen positions on each call; it
 * runs on attach and otherwise only when called. Tabs are configured through the pager mediator
 * that attachToViewPager creates.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Space
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import com.google.android.material.tabs.TabLayoutMediator
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.CallbackDispatcher
import com.cyletec.ColorResources
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources
import com.cyletec.DispatchingLambda
import com.cyletec.ErrorReporter2
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import ch.sbb.mobile.android.vnext.common.views.FloatingStateListener as PageChangeListener
import ch.sbb.mobile.android.vnext.common.views.FloatingStateListener as ScrollSyncListener
import com.cyletec.SimpleBinding
import com.cyletec.ViewIds
import com.google.android.material.tabs.TabLayout

import androidx.viewbinding.ViewBindings
class FloatingPageIndicatorView(context: Context, attrs: AttributeSet?) : RoundFrameLayout(context, attrs, 0) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Inflates the layout into this view and fails construction if the tab layout is missing.
     */
    private val binding: SimpleBinding = run {
        LayoutInflater.from(context).inflate(LayoutIds.view_floating_page_indicator, this)
        val dynamicModulesPageIndicator = ViewIds.dynamicModulesPageIndicator
        val tabLayout = ViewBindings.findChildViewById(this, dynamicModulesPageIndicator) as TabLayout?
        if (tabLayout == null) {
            ErrorReporter2.fail("Missing required view with ID: " + resources.getResourceName(dynamicModulesPageIndicator))
            throw NullPointerException()
        }
        SimpleBinding(this, tabLayout, 16)
    }
    private val maxElevation = resources.getDimension(DimenResources.dp4) + 0.1f
    private val whiteColor = context.getColor(ColorResources.white_or_charcoal)
    private val milkColor = context.getColor(ColorResources.milk_or_iron)
    private val argbEvaluator = ArgbEvaluator()
    private val cornerRadius = resources.getDimension(DimenResources.dp16)
    /**
     * Scratch arrays reused by updateFloatingState for screen coordinates, so no arrays are
     * allocated on each call.
     */
    private val startLocation = IntArray(2)
    private val endLocation = IntArray(2)
    private val scrollListener = ScrollSyncListener(this, 1)
    private val pageChangeListener = PageChangeListener(this)
    /**
     * Read once in init; when true, the indicator keeps the floating look and ignores the anchor.
     */
    private val alwaysFloating: Boolean

    /**
     * The view whose top the indicator aligns with; while it is null, updateFloatingState leaves
     * the current look unchanged.
     */
    var anchorSpace: Space? = null

    init {
        minimumWidth = resources.getDimensionPixelSize(DimenResources.floating_page_indicator_min_width)

        val padding = resources.getDimensionPixelSize(DimenResources.dp8)
        setPaddingRelative(padding, paddingTop, padding, paddingBottom)

        val array = context.theme.obtainStyledAttributes(attrs, AttrIds.FloatingPageIndicatorView, DEFAULT_VALUE, DEFAULT_VALUE)
        alwaysFloating = array.getBoolean(AttrIds.FloatingPageIndicatorView_isAlwaysFloating, false)
        array.recycle()
    }

    fun updateFloatingState() {
        // Screen locations only mean something once the view is attached, and onAttachedToWindow
        // runs this again.
        if (!isAttachedToWindow) {
            return
        }
        if (alwaysFloating) {
            setBackgroundColor(milkColor)
            elevation = maxElevation
            translationY = -0f
            return
        }
        val anchorSpace = anchorSpace ?: return

        anchorSpace.getLocationOnScreen(startLocation)
        val targetTop = startLocation[1]

        getLocationOnScreen(endLocation)
        val currentTop = endLocation[1]

        // Subtracting the current translationY gives the top the view would have without
        // translation, so the result doesn't depend on the previous call's offset. A view above or
        // level with the anchor gets a gap of 0.
        var deltaY = (currentTop - translationY - targetTop).toInt()
        if (deltaY <= 0) {
            deltaY = 0
        }

        // Fades from the floating to the resting look as the indicator approaches the anchor.
        val value = 1 - (deltaY / cornerRadius).coerceIn(0f, 1f)
        // Example with a cornerRadius of 32 px: a gap of 16 px gives value 0.5, a colour halfway
        // between white and milk, half the maximum elevation and a shift of 16 px up. A gap of 32
        // px or more gives white, no elevation and the full shift. A gap of 0 gives milk at full
        // elevation.
        setBackgroundColor(argbEvaluator.evaluate(value, whiteColor, milkColor) as Int)
        elevation = maxElevation * value
        // Negating the gap moves the view up onto the anchor's top.
        translationY = (if (deltaY < 0) 0 else deltaY) * -1f
    }

    /**
     * Adapts a CallbackDispatcher to the tab-configuration lambda.
     */
    fun attachPager(pager: ViewPager2, click: CallbackDispatcher) {
        attachToViewPager(pager) { tab, position -> click.invoke(tab, position) }
    }

    /**
     * Each call creates and attaches a new mediator; a null configureTab leaves the tabs
     * unconfigured.
     */
    fun attachToViewPager(pager: ViewPager2, configureTab: ((TabLayout.Tab, Int) -> Unit)?) {
        TabLayoutMediator(binding.content as TabLayout, pager) { tab, position -> configureTab?.invoke(tab, position) }.attach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateFloatingState()
    }
}
