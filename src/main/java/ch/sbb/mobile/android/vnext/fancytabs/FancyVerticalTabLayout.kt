/*
 * Builds a vertical tab strip from the layout's own RoundImageView children and overlays a
 * FancyTabView that draws the selection wave, labels and icons over them. refresh collects the
 * tabs into tabViews and hands their ids to a vertical Flow, while onLayout and onSizeChanged keep
 * the wave view's segments and the tab sizes in step with the measured height. Badges and warning
 * icons are extra views pinned to a tab with ConstraintSet, tracked in SparseArrays keyed by tab
 * index, and excluded from refresh by their tags. When accessibility is on, a column of invisible
 * overlay views carries each tab's spoken description, selection state and click. setupWith links
 * the strip to a ViewPager2 in both directions.
 */
package ch.sbb.mobile.android.vnext.fancytabs

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.setPadding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView
import com.cyletec.DispatcherProvider as DependencyProvider
import com.cyletec.DisplayUtils
import com.cyletec.FancyTabView
import com.cyletec.IconConfig
import com.cyletec.NavigationTab
import com.cyletec.WaveIndicatorView
import com.cyletec.isAccessibilityEnabled
import com.cyletec.launchDelayed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

private const val ACCESSIBILITY_TAG = "ACCESSIBILITY_TAG"

class FancyVerticalTabLayout(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs, 0), WaveIndicatorView {

    /**
     * Resolved on first use and cached, even when it is null because no lifecycle owner is
     * attached yet; in that case addItem schedules no badge timeout.
     */
    private val scope: CoroutineScope? by lazy(LazyThreadSafetyMode.NONE) {
        findViewTreeLifecycleOwner()?.lifecycleScope
    }

    /**
     * Not final: onSizeChanged resets it from the dimension and may shrink it so that every tab
     * fits the height.
     */
    private var tabSize = context.resources.getDimensionPixelSize(R.dimen.fancy_tablayout_tabsize)
    private val bottomSpace = context.resources.getDimensionPixelSize(R.dimen.fancy_tablayout_bottom_space)
    private val elevationDp = DisplayUtils.dpToPx(4, context)
    private val tabSpacing = DisplayUtils.dpToPx(6, context).toInt()
    /**
     * Padding on each side that leaves a 24dp content box; for example, a 144px tab with 24dp
     * equal to 72px gives (144 - 72) / 2 = 36px.
     */
    private val tabsPadding: Int get() = (tabSize - DisplayUtils.dpToPx(24, context).toInt()) / 2
    private val shadowThickness = context.resources.getDimension(R.dimen.fancy_tablayout_shadow_thickness)

    lateinit var fancyTabWaveView: FancyTabView
    private lateinit var buttonFlow: Flow
    /**
     * Rebuilt by every refresh in child order, so index i here is the tab index used by all the
     * SparseArrays and by the wave view.
     */
    private val tabViews = ArrayList<RoundImageView>()
    private val accessibilityViews = ArrayList<View>()
    private val badgeViews = SparseArray<RoundImageView>()
    private val tabDescriptions = SparseArray<String>()
    /**
     * An entry may hold null when no lifecycle scope was available, and removeBadge cancels the
     * job only if one is present.
     */
    private val badgeJobs = SparseArray<Job?>()
    private val warningViews = SparseArray<RoundImageView>()

    /**
     * Keeps the wave view and the overlays' selected state in step when the pager changes page by
     * any means, not only by a tab tap.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            fancyTabWaveView.selectTab(position, true)
            updateTabAccessibilityStates()
        }
    }

    /**
     * The position only guards the label write; the tab and overlay descriptions are updated
     * through getOrNull, so an out-of-range position changes nothing.
     */
    override fun scrollTo(pos: Int, @StringRes labelRes: Int) {
        val label = context.getString(labelRes)
        if (pos in fancyTabWaveView.labels.indices) {
            fancyTabWaveView.labels[pos] = label
            fancyTabWaveView.invalidate()
        }
        tabViews.getOrNull(pos)?.contentDescription = label
        accessibilityViews.getOrNull(pos)?.contentDescription = label
    }

    // The provider is obtained outside edit mode, but the value is always false.
    private val reverseOrder = run {
        if (!isInEditMode) {
            DependencyProvider.getInstance(context)
        }
        false
    }

    /**
     * Built the same way as reverseOrder; both are passed to every NavigationTab.getPosition call
     * to map a tab to an index.
     */
    private val hasHeader = run {
        if (!isInEditMode) {
            DependencyProvider.getInstance(context)
        }
        false
    }

    override fun selectItem(position: NavigationTab) {
        // A null index means the tab has no slot here, and the call then does nothing.
        position.getPosition(reverseOrder, hasHeader)?.let {
            fancyTabWaveView.selectTab(it, false)
        }
    }

    /**
     * Registers one tab and returns its id for the Flow. Constraints and Flow references need real
     * ids, so a view without one gets a generated id.
     */
    private fun setupTabView(v: RoundImageView): Int {
        // Sizing here runs only in the layout editor; at runtime onSizeChanged sizes the tabs
        // after layout.
        if (v.isInEditMode) {
            val p = tabsPadding
            val layoutParams = v.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = tabSize
            layoutParams.width = tabSize
            v.layoutParams = layoutParams
            v.setPadding(p)
        }

        tabViews.add(v)

        if (v.id == -1) {
            v.id = View.generateViewId()
        }
        v.setBackgroundResource(R.drawable.background_black_or_white_ripple)
        v.elevation = elevationDp
        // Hides the tab from accessibility services, so the overlay views built in
        // setupAccessibility are what gets announced.
        v.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        return v.id
    }

    // Shows a warning icon over the tab at the given position.
    override fun setItemSelected(position: NavigationTab, isMandatory: Boolean) {
        // Does nothing for the currently selected tab or for an index with no tab view.
        position.getPosition(reverseOrder, hasHeader)?.takeIf { it < tabViews.size }?.let {
            if (fancyTabWaveView.selectedPos == it) {
                return
            }

            // An older warning view for the same tab is removed before the new one replaces it in
            // warningViews.
            warningViews[it]?.let {
                removeView(it)
            }

            val view = tabViews[it]
            val padding = context.resources.getDimensionPixelSize(R.dimen.dp12)
            val exclamationIcon = RoundImageView(context = context).apply {
                id = generateViewId()
                // A 0x0 size together with constraints on all four sides makes the icon stretch to
                // cover the whole tab.
                layoutParams = ConstraintLayout.LayoutParams(0, 0)
                setPadding(padding)
                setBackgroundColor(context.getColor(R.color.red))
                setImageResource(R.drawable.ic_warning)
                imageTintList =
                    ColorStateList.valueOf(context.getColor(android.R.color.white))
                elevation = elevationDp
                scaleX = 0f
                scaleY = 0f
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                // Stores isMandatory; removeWarning reads this tag and keeps the icon when it is
                // false unless removal is forced. A non-null value here also keeps refresh from
                // treating the icon as a tab.
                setTag(R.id.fancy_tab_warning_removable, isMandatory)
            }

            addView(exclamationIcon)

            warningViews.put(it, exclamationIcon)

            // Cloning first keeps the constraints of every existing child, so applying the set
            // adds only the four new links.
            ConstraintSet().apply {
                clone(this@FancyVerticalTabLayout)
                connect(exclamationIcon.id, ConstraintSet.TOP, view.id, ConstraintSet.TOP)
                connect(exclamationIcon.id, ConstraintSet.END, view.id, ConstraintSet.END)
                connect(exclamationIcon.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM)
                connect(exclamationIcon.id, ConstraintSet.START, view.id, ConstraintSet.START)
                applyTo(this@FancyVerticalTabLayout)
            }

            // Starts at scale 0 and grows with a slight overshoot over 500 ms.
            exclamationIcon
                .animate()
                .setInterpolator(OvershootInterpolator())
                .setDuration(500)
                .scaleX(1f).scaleY(1f).start()

            if (it <= accessibilityViews.lastIndex) {
                accessibilityViews[it].contentDescription =
                    "${tabViews[it].contentDescription} ${context.getString(R.string.commuting_detail_header_warnings)}"
            }
        }
    }

    /**
     * Removes the tab's badge unless the existing badge ranks higher than this config.
     */
    override fun bindItem(position: NavigationTab, iconConfig: IconConfig) {
        position.getPosition(reverseOrder, hasHeader)?.takeIf { it < tabViews.size }?.let {
            if (hasHigherBadgePriority(it, iconConfig)) return
            removeBadge(it)
        }
    }

    /**
     * The rank is the config's tintColor, stored as a tag on the badge; a tab without a badge, or
     * a badge whose tag is not an Int, counts as 0. For example, an existing badge tagged 5 blocks
     * a config whose tintColor is 3 but not one whose tintColor is 5.
     */
    fun hasHigherBadgePriority(pos: Int, iconConfig: IconConfig): Boolean {
        val oldBadge = badgeViews[pos]
        return ((oldBadge?.getTag(R.id.fancy_tab_badge_priority) as? Int) ?: 0) > iconConfig.tintColor
    }

    override fun addItem(position: NavigationTab, config: IconConfig) {
        position.getPosition(reverseOrder, hasHeader)?.takeIf { it < tabViews.size }?.let {
            // The selected tab never gets a badge, and a lower-ranked config cannot replace a
            // higher-ranked badge.
            if (fancyTabWaveView.selectedPos == it || hasHigherBadgePriority(it, config)) return
            removeBadge(it)

            val view = tabViews[it]
            val padding = context.resources.getDimensionPixelSize(R.dimen.dp4)
            val badgeSize = DisplayUtils.dpToPx(18, context).toInt()
            val badge = RoundImageView(context = context).apply {
                id = generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(badgeSize, badgeSize)
                config.paddingRes?.let {
                    val dimen = context.resources.getDimensionPixelSize(it.toInt())
                    setPadding(dimen)
                }

                setBackgroundColor(context.getColor(R.color.red))
                setImageDrawable(config.createDrawable(context))
                config.tintColor?.let {
                    imageTintList = ColorStateList.valueOf(context.getColor(it.toInt()))
                }
                elevation = elevationDp
                scaleX = 0f
                scaleY = 0f
                // The tag serves both as the rank read by hasHigherBadgePriority and as the marker
                // that makes refresh skip this view.
                setTag(R.id.fancy_tab_badge_priority, config.tintColor)
            }

            addView(badge)

            badgeViews.put(it, badge)
            val contentDescription = config.resolveLabel(context)
            tabDescriptions.put(it, contentDescription)

            ConstraintSet().apply {
                clone(this@FancyVerticalTabLayout)
                // Pinned only to the tab's top and end, inset by 4dp, so the badge sits in the
                // corner and keeps its fixed 18dp size.
                connect(badge.id, ConstraintSet.TOP, view.id, ConstraintSet.TOP, padding)
                connect(badge.id, ConstraintSet.END, view.id, ConstraintSet.END, padding)
                applyTo(this@FancyVerticalTabLayout)
            }

            badge.animate()
                .setInterpolator(OvershootInterpolator())
                .setDuration(500)
                .scaleX(1f).scaleY(1f).start()

            // Enabled badges remove themselves after 120000 ms, which is two minutes, unless
            // removeBadge cancels the job first.
            if (config.enabled) {
                badgeJobs.put(
                    it, scope?.launchDelayed(120000L) {
                        removeBadge(it)
                    }
                )
            }

            // Adds the badge's label as the second sentence of the overlay's description.
            if (it <= accessibilityViews.lastIndex) {
                accessibilityViews[it].contentDescription =
                    WaveIndicatorView.insertSecondSentence(tabViews[it].contentDescription, contentDescription)
            }
        }
    }

    /**
     * Always forces removal, so a warning goes away whatever its tag holds.
     */
    override fun removeItem(position: NavigationTab) {
        position.getPosition(reverseOrder, hasHeader)?.takeIf { it < tabViews.size }?.let {
            removeWarning(it, true)
        }
    }

    /**
     * Undoes addItem for one index and puts the overlay description back to the tab's plain
     * description; indices without a badge are handled without error.
     */
    fun removeBadge(pos: Int) {
        badgeJobs[pos]?.cancel()
        badgeViews[pos]?.let {
            removeView(it)
        }
        badgeViews.delete(pos)
        tabDescriptions.delete(pos)

        if (pos <= accessibilityViews.lastIndex) {
            accessibilityViews[pos].contentDescription = tabViews[pos].contentDescription.toString()
        }
    }

    fun removeWarning(position: Int, forceUnmandatory: Boolean) {
        warningViews[position]?.let {
            // A warning marked as not removable stays unless removal is forced
            if (!forceUnmandatory && (it.getTag(R.id.fancy_tab_warning_removable) as? Boolean)?.not() == true) {
                return
            }
            removeView(it)
        }

        // This reset also runs when the tab has no warning view.
        if (position <= accessibilityViews.lastIndex) {
            accessibilityViews[position].contentDescription = tabViews[position].contentDescription.toString()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Created before refresh, which needs buttonFlow to take the tab ids. Its width wraps the
        // tabs and its height fills the layout, with a 16dp gap between tabs.
        buttonFlow = Flow(context).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(-2, -1)

            setVerticalStyle(Flow.CHAIN_PACKED)
            setOrientation(Flow.VERTICAL)
            setVerticalGap(DisplayUtils.dpToPx(16, context).toInt())
        }

        addView(buttonFlow)

        // Must come before the wave view is built, because setTabs and the width below read
        // tabViews. maxOf throws on an empty list, so at least one tab child is required.
        refresh()

        fancyTabWaveView = FancyTabView(context).apply {
            id = generateViewId()
            elevation = elevationDp
            val ladderThickness = bottomSpace - tabSpacing
            setTabs(
                this@FancyVerticalTabLayout.tabViews,
                WaveIndicatorView.getWaveIconResIds(reverseOrder, hasHeader),
                tabSpacing,
                shadowThickness,
                ladderThickness
            )
            // The width fits the widest tab label as measured by the wave view's own text paint,
            // plus 72dp and one tab size.
            layoutParams =
                ConstraintLayout.LayoutParams(this@FancyVerticalTabLayout.tabViews.maxOf { textPaint.measureText(it.contentDescription.toString()) }.toInt() + resources.getDimensionPixelSize(R.dimen.dp72) + tabSize, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        addView(fancyTabWaveView)
    }

    /**
     * Refreshing on every layout pass picks up tabs added or removed since the last pass and gives
     * the wave view the new list.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        refresh()
        val ladderThickness = bottomSpace - tabSpacing
        fancyTabWaveView.setTabs(
            tabViews,
            WaveIndicatorView.getWaveIconResIds(reverseOrder, hasHeader),
            tabSpacing,
            shadowThickness,
            ladderThickness
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        tabSize = resources.getDimensionPixelSize(R.dimen.fancy_tablayout_tabsize)

        // Shrinks tabs when the height cannot fit one tab more than there are tabs plus the gaps.
        // For example, height 500, four tabs, tabSize 120 and spacing 12 give 500 - 600 - 36 < 0,
        // so tabSize becomes (500 - 36) / 5 - dp2, which is 92 minus the 2dp value.
        if (height - tabSize * (tabViews.size + 1) - (tabViews.size - 1) * tabSpacing < 0) {
            tabSize = (height - (tabViews.size - 1) * tabSpacing) / (tabViews.size + 1) - resources.getDimensionPixelSize(
                R.dimen.dp2
            )
        }

        val newEndMargin = tabSize / 2

        // Aligns the Flow's left padding to half a tab minus 8dp.
        buttonFlow.setPaddingLeft(newEndMargin - buttonFlow.context.resources.getDimensionPixelSize(R.dimen.dp8))

        // Resizing the tabs requests a new layout, so the inner doOnLayout waits for that pass
        // before it lays out the wave segments and rebuilds the overlays at the final size.
        doOnLayout {
            val p = tabsPadding
            tabViews.forEach {
                val layoutParams = it.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = tabSize
                layoutParams.width = tabSize
                it.layoutParams = layoutParams
                it.setPadding(p)
            }

            doOnLayout {
                fancyTabWaveView.layoutSegments(tabSize)
                setupAccessibility(context.isAccessibilityEnabled())
            }
        }
    }

    /**
     * Finds tabs among the direct RoundImageView children, skipping views tagged as a badge or a
     * warning.
     */
    override fun refresh() {
        tabViews.clear()

        buttonFlow.setReferencedIds(
            children
                .filterIsInstance<RoundImageView>()
                .filter {
                    it.getTag(R.id.fancy_tab_badge_priority) == null &&
                        it.getTag(R.id.fancy_tab_warning_removable) == null
                }.map {
                    setupTabView(it)
                }.toList().toIntArray()
        )
    }

    /**
     * Requires onFinishInflate to have run, since fancyTabWaveView is lateinit.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        fancyTabWaveView.isEnabled = enabled
    }

    override fun setupAccessibility(enabled: Boolean) {
        // The Flow and overlay views from an earlier call are removed first, so repeated calls do
        // not stack extra overlays.
        children.filter { it.tag == ACCESSIBILITY_TAG }.toList().forEach { removeView(it) }
        // Indices in accessibilityViews match tab indices only while the list is rebuilt from
        // scratch on each call.
        accessibilityViews.clear()
        if (enabled) {
            var lastId = -1

            val spacing = DisplayUtils.dpToPx(16, context).toInt()
            val parent = Flow(context).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setVerticalStyle(Flow.CHAIN_PACKED)
                setOrientation(Flow.VERTICAL)
                tag = ACCESSIBILITY_TAG
            }
            addView(parent)

            // Each overlay is one tab plus the 16dp gap tall and spans the layout width minus the
            // shadow, so the stacked overlays cover the tab column.
            val height = tabSize + spacing
            val width = (this@FancyVerticalTabLayout.width - shadowThickness).toInt()

            tabViews.indices.forEach { i ->
                val el = View(context).apply {
                    id = generateViewId()
                    layoutParams = ConstraintLayout.LayoutParams(width, height)
                    val tabView = tabViews[i]
                    // Appends the tab's position string, built from i + 1 and the tab count and
                    // joined with ". ". Checking for ". " first keeps repeated calls from
                    // appending it twice.
                    if (tabView.contentDescription.indexOf(". ") == -1) {
                        tabView.contentDescription = listOf(
                            tabView.contentDescription.toString(),
                            context.getString(R.string.accessibility_label_tab_selection, i + 1, tabViews.size)
                        ).joinToString(". ")
                    }
                    contentDescription =
                        WaveIndicatorView.insertSecondSentence(tabView.contentDescription, tabDescriptions[i])

                    tag = ACCESSIBILITY_TAG
                    if (i != 0) {
                        // Chains the reading order so services visit the overlays in tab order.
                        accessibilityTraversalAfter = lastId
                    }
                    lastId = id
                    // A tap on an overlay goes to the wave view as if the tab itself were tapped.
                    setOnClickListener {
                        fancyTabWaveView.selectTab(i, true)
                    }
                }

                addView(el)
                accessibilityViews += el
                parent.addView(el)
            }

            updateTabAccessibilityStates()
        } else {
            // Strips everything from the first ". " onward, undoing the suffix added above. Each
            // stripped tab also sets the layout's own description, so the last such tab wins.
            tabViews.indices.forEach {
                tabViews[it].run {
                    val dotIndex = contentDescription.indexOf(". ")
                    if (dotIndex > 0) {
                        contentDescription = contentDescription.subSequence(0, dotIndex).toString()
                        this@FancyVerticalTabLayout.contentDescription = contentDescription
                    }
                }
            }
            fancyTabWaveView.invalidate()
        }
    }

    override fun updateIndicator(pos: Int, @DrawableRes icon: Int, description: Int?) {
        // Positions the wave view does not have an icon slot for yet are queued in pendingIcons
        // instead of being drawn.
        if (pos in fancyTabWaveView.icons.indices) {
            fancyTabWaveView.icons[pos] = fancyTabWaveView.context.getDrawable(icon)
                ?.toBitmap(fancyTabWaveView.iconSize, fancyTabWaveView.iconSize)
            fancyTabWaveView.invalidate()
        } else {
            fancyTabWaveView.pendingIcons.put(pos, icon)
        }

        accessibilityViews.getOrNull(pos)?.apply {
            // Rebuilt from the tab's description each time, so a badge sentence set by addItem is
            // replaced here.
            contentDescription = buildString {
                append(tabViews[pos].contentDescription.toString())
                if (description != null) {
                    append(" ")
                    append(context.getString(description))
                }
            }
        }
    }

    fun updateTabAccessibilityStates() {
        if (context.isAccessibilityEnabled()) {
            accessibilityViews.forEachIndexed { i, v ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    v.stateDescription = if (i == fancyTabWaveView.selectedPos) {
                        context.getString(R.string.accessibility_label_selected_yes)
                    } else {
                        ""
                    }
                }
            }
        }
    }

    override fun setupWith(vp2: ViewPager2) {
        // Does nothing when the pager has no adapter yet, so it must be called after the adapter
        // is set.
        val adapter = vp2.adapter ?: return
        fancyTabWaveView.setFancyTabListener { position ->
            if (position < adapter.itemCount) {
                // Taps past the adapter's last page are ignored, and the page change happens
                // without smooth scrolling.
                vp2.setCurrentItem(position, false)
            }
            updateTabAccessibilityStates()
        }
        vp2.registerOnPageChangeCallback(pageChangeCallback)
        // Turning off swiping leaves the tabs as the only way to change pages.
        vp2.isUserInputEnabled = false
    }
}
