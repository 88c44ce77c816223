/*
 * Shows the SwissPass card as a pager over a front and a back view, under a header styled for
 * light or dark mode. The data comes from a SecurityViewModel scoped to the hosting context. The
 * constructor needs that context to be both a ViewModelStoreOwner and a LifecycleOwner. It
 * inflates the layout, requires every child view, and wraps them in BuyButtonViews. After the
 * first layout pass it observes the view model's cache and starts a refresh. onResume repeats that
 * refresh, and onPause detaches ContextGuard and clears the manager's state callback. Indicator
 * dots follow page changes through onEnd.
 */
package ch.sbb.spc

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.cyletec.AnimationCallback2
import com.cyletec.BuyButtonViews
import com.cyletec.ColorResources
import com.cyletec.ContextGuard
import com.cyletec.CustomerDataBinder
import com.cyletec.FunctionObserver
import com.cyletec.PostableLiveData
import ch.sbb.mobile.android.vnext.R.drawable as DrawableResources
import com.cyletec.FontLoader
import com.cyletec.FontResources
import com.cyletec.LayoutResources
import com.cyletec.ResourceIds2
import com.cyletec.TaggedMarker as SecurityElementHost
import com.cyletec.SecurityViewModel
import com.cyletec.SwissPassCardPagerAdapter
import com.cyletec.SwissPassMobileManager
import com.cyletec.SwissPassStorage
import org.slf4j.LoggerFactory

import androidx.viewbinding.ViewBindings
/**
 * Registers itself as an observer of the host's lifecycle in the constructor, so onResume and
 * onPause follow that owner.
 */
class SwissPassMobileView : FrameLayout, SecurityElementHost, AnimationCallback2, DefaultLifecycleObserver {
    val binding: BuyButtonViews

    /**
     * Number of indicator dots shown: 0 or 2, and only setDotsVisible changes it.
     */
    private var dotCount = 0

    val viewModel: SecurityViewModel

    val pagerAdapter: SwissPassCardPagerAdapter

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        // The cast throws ClassCastException unless the context is a ViewModelStoreOwner. The view
        // model is shared with any other caller that asks the same owner for SecurityViewModel.
        this.viewModel =
            ViewModelProvider(context as ViewModelStoreOwner)[SecurityViewModel::class.java]

        (context as LifecycleOwner).lifecycle.addObserver(this)

        // Inflated with attachToRoot false and then added explicitly, so root is the layout's own
        // root view, which is later cast to ConstraintLayout.
        val root = LayoutInflater.from(context).inflate(
            LayoutResources.swisspassmobile_view,
            this,
            false
        )
        addView(root)

        // Every required child view has to be present in the inflated layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup throws with the resource name of a missing ID, so a layout that drops a view
        // fails here. A view of another class fails on the cast with ClassCastException.
        val back = ViewBindings.findChildViewById(root, ResourceIds2.back) as SwissPassMobileBackView?
            ?: throw missingView(ResourceIds2.back)
        val front = ViewBindings.findChildViewById(root, ResourceIds2.front) as SwissPassMobileFrontView?
            ?: throw missingView(ResourceIds2.front)
        val swissPassBackground = ViewBindings.findChildViewById<View>(root, ResourceIds2.header_background_view)
            ?: throw missingView(ResourceIds2.header_background_view)
        val llDots = ViewBindings.findChildViewById(root, ResourceIds2.llDots) as LinearLayout?
            ?: throw missingView(ResourceIds2.llDots)
        // The logo view is only required to exist and is not kept.
        ViewBindings.findChildViewById(root, ResourceIds2.swisspass_logo_view) as SwissPassAnimatedLogoView?
            ?: throw missingView(ResourceIds2.swisspass_logo_view)
        val swisspassTitle = ViewBindings.findChildViewById(root, ResourceIds2.swisspass_title) as TextView?
            ?: throw missingView(ResourceIds2.swisspass_title)
        val swisspassSubTitle = ViewBindings.findChildViewById(root, ResourceIds2.swisspass_title_2) as TextView?
            ?: throw missingView(ResourceIds2.swisspass_title_2)
        val viewPager =
            ViewBindings.findChildViewById(root, ResourceIds2.swisspassmobile_viewPager) as WrapContentHeightViewPager?
                ?: throw missingView(ResourceIds2.swisspassmobile_viewPager)

        binding = BuyButtonViews(
            root as ConstraintLayout,
            back,
            front,
            swissPassBackground,
            llDots,
            swisspassTitle,
            swisspassSubTitle,
            viewPager,
        )

        // uiMode is masked to its night bits. Only UI_MODE_NIGHT_YES counts as dark, so an
        // undefined night mode gets the light styling.
        val mode =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDarkMode = mode == Configuration.UI_MODE_NIGHT_YES

        val white = context.resources.getColor(ColorResources.swisspass_white, null)
        val black = context.resources.getColor(
            ColorResources.swisspass_black,
            null
        )
        val granite = context.resources.getColor(
            ColorResources.swisspass_granite,
            null
        )
        val granite4 = context.resources.getColor(
            ColorResources.swisspass_granite_darkmode,
            null
        )
        val granite5 = context.resources.getColor(
            ColorResources.swisspass_darkmode_background,
            null
        )

        val typeface2 = FontLoader.getFont(FontResources.sbbweb_light, context)
        val typeface3 = FontLoader.getFont(FontResources.sbbweb_bold, context)

        // run code to style view
        val backgroundColor = if (isDarkMode) granite5 else white
        val borderBackground = if (isDarkMode) {
            context.resources.getDrawable(DrawableResources.round_corners_with_border_darkmode, null)
        } else {
            context.resources.getDrawable(DrawableResources.round_corners_with_border, null)
        }
        val infoIcon = if (isDarkMode) {
            context.resources.getDrawable(DrawableResources.ic_information_24_white, null)
        } else {
            context.resources.getDrawable(DrawableResources.ic_information_24_black, null)
        }
        val accentColor = if (isDarkMode) {
            context.resources.getColor(ColorResources.swisspass_grey, null)
        } else {
            context.resources.getColor(ColorResources.swisspass_light_red, null)
        }

        llDots.setBackgroundColor(backgroundColor)
        // The subtitle gets the bold font and the title the light one.
        swisspassSubTitle.setTypeface(typeface3)
        swisspassTitle.setTypeface(typeface2)
        front.parent = this
        back.parent = this

        pagerAdapter = SwissPassCardPagerAdapter(binding, 1)
        // Keeps up to two pages on each side of the current one instead of rebuilding them.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = pagerAdapter
        // onEnd of this callback drives highlightDot.
        viewPager.addCallback(this)
        // Runs after the pager's first layout pass, so observing, attaching and the first refresh
        // all happen after the constructor returns.
        viewPager.post {
            // The card shows the customer data the view model holds (front: photo, names, QR code;
            // back: names, S number and its QR code), bound by CustomerDataBinder on each change.
            @Suppress("UNCHECKED_CAST")
            (viewModel.securityCache as PostableLiveData<Any?>).observe(
                context as LifecycleOwner,
                FunctionObserver(0, CustomerDataBinder(this, 1)) as Observer<Any?>
            )
            // Repeats the steps of onResume. The callback negates the state into isDeactivated, so
            // true refreshes as active and false as deactivated.
            ContextGuard.attach(context)
            this.viewModel.refreshSecurity(context, isDeactivated = false, isActivation = true)
            SwissPassMobileManager.onStateChanged = { state ->
                viewModel.refreshSecurity(context, !state, false)
            }
        }
    }

    /** Stores that the info box on the back was accepted and hides it. */
    fun handleInfoOkButton(view: View) {
        // The !! throws if the manager has no storage yet. The write is synchronised on the
        // storage object and saved asynchronously by apply. Its key is default_user followed by
        // infoDialogAcceptedKey.
        val store = SwissPassMobileManager.storage!!
        synchronized(store) {
            store.preferences.edit().putBoolean("default_user" + SwissPassStorage.infoDialogAcceptedKey, true).apply()
        }
        (binding.back as SwissPassMobileBackView).hideInfo()
    }

    /**
     * Showing gives two dots and hiding gives none. An unchanged count returns early; otherwise
     * the adapter is notified and the dots are rebuilt.
     */
    fun setDotsVisible(show: Boolean) {
        val newVisible = if (show) {
            2
        } else {
            0
        }

        if (dotCount == newVisible) return
        dotCount = newVisible
        pagerAdapter.notifyDataSetChanged()
        updateDots()
    }

    /**
     * Only the end of a page change matters to the dots, so progress and start are ignored.
     */
    override fun onUpdate(position: Int, positionOffset: Float) {
    }

    override fun onStart(position: Int) {
    }

    override fun onEnd(position: Int) {
        // The settled position picks the active dot. A position outside the range from 0 up to the
        // dot count leaves every dot inactive.
        highlightDot(position)
    }

    /**
     * Rebuilds every dot as an inactive image of DOT_SIZE by DOT_SIZE pixels, then marks the first
     * one active. With zero dots the row is just cleared.
     */
    fun updateDots() {
        (binding.llDots as LinearLayout).removeAllViews()

        val total = dotCount

        for (i in 0 until total) {
            val dot = ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(DOT_SIZE, DOT_SIZE)
                setImageDrawable(context.getDrawable(DrawableResources.dots_step_indicator_dot_inactive))
            }
            (binding.llDots as LinearLayout).addView(dot)
        }

        highlightDot(0)
    }

    /**
     * Sets every child's drawable, using the active one only at position. For example, with 2
     * dots, position 1 makes the second dot active and the first inactive. Every child of llDots
     * must be an ImageView, or the cast throws.
     */
    fun highlightDot(position: Int) {
        val total = (binding.llDots as LinearLayout).childCount
        for (i in 0 until total) {
            val dot = (binding.llDots as LinearLayout).getChildAt(i) as ImageView
            dot.setImageDrawable(
                if (i == position) {
                    context.getDrawable(DrawableResources.dots_step_indicator_dot_active)
                } else {
                    context.getDrawable(DrawableResources.dots_step_indicator_dot_inactive)
                },
            )
        }
    }

    /**
     * Attaches ContextGuard and refreshes as an activation each time the owner resumes. It then
     * replaces the manager's single state callback, so the view assigned last receives the
     * changes.
     */
    override fun onResume(source: LifecycleOwner) {
        ContextGuard.attach(context)
        this.viewModel.refreshSecurity(context, isDeactivated = false, isActivation = true)
        SwissPassMobileManager.onStateChanged = {
            this@SwissPassMobileView.viewModel.refreshSecurity(context, !it, false)
        }
    }

    /**
     * Sets the shared callback to null whichever view assigned it.
     */
    override fun onPause(source: LifecycleOwner) {
        ContextGuard.detach(context)
        SwissPassMobileManager.onStateChanged = null
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(SwissPassMobileView::class.java)
        /**
         * Width and height of each dot in pixels.
         */
        private const val DOT_SIZE = 32
    }
}

/**
 * The named-argument form of SecurityViewModel.refreshSecurity (a Java method), in its order.
 */
private fun SecurityViewModel.refreshSecurity(context: Context, isDeactivated: Boolean, isActivation: Boolean) =
    refreshSecurity(context, isDeactivated, isActivation)
