/*
 * Draws a row of round tab buttons along the bottom of a constraint layout, with a wave-shaped
 * selection view layered above them and optional badges, warning markers and accessibility hit
 * boxes attached to each tab. After inflation a horizontal Flow chains the RoundImageView
 * children, and refresh rebuilds tabViews from them on every layout pass; the wave view is then
 * handed that same list. Badges, warnings and hit boxes are extra children tagged so that refresh
 * skips them, and they are tracked by tab index in SparseArrays and lists that parallel tabViews.
 * A ViewPager2 is tied in through setupWith, and the tab-level calls locate a tab through
 * NavigationTab.getPosition with the rtl and inverted flags.
 */
package ch.sbb.mobile.android.vnext.fancytabs

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView
import ch.sbb.mobile.android.vnext.R.bool as BoolRes
import com.cyletec.ColorResources
import com.cyletec.ContextUtils as CommonUtil
import com.cyletec.DispatcherProvider as DependencyProvider
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import com.cyletec.DisplayUtils
import ch.sbb.mobile.android.vnext.R.drawable as DrawableResources
import com.cyletec.FancyTabClickListener
import com.cyletec.FancyTabView as FancyTabWaveView
import com.cyletec.IconConfig
import com.cyletec.NavigationTab
import com.cyletec.PageChangeDispatcher
import com.cyletec.ResourceIds
import ch.sbb.mobile.android.vnext.R.string as StringResources
import com.cyletec.TabPagerListener
import com.cyletec.ViewLayoutChangeListener
import com.cyletec.WaveIndicatorView
import com.cyletec.launchDelayed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class FancyHorizontalTabLayout constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0), WaveIndicatorView {

    /**
     * Starts at the resource size and is recomputed in onSizeChanged when the tabs would not fit
     * the width.
     */
    private var tabSize = resources.getDimensionPixelSize(DimenRes.fancy_tablayout_tabsize)

    /**
     * Half a tab of padding at each end of the Flow; it is kept in step with tabSize in
     * onSizeChanged.
     */
    private var edgePadding = tabSize / 2

    private val bottomSpace =
        resources.getDimensionPixelSize(DimenRes.fancy_tablayout_bottom_space)

    private val tabElevation = DisplayUtils.dpToPx(4, context)

    private val tabSpacing = DisplayUtils.dpToPx(6, context).toInt()

    private val shadowThickness =
        resources.getDimension(DimenRes.fancy_tablayout_shadow_thickness)

    lateinit var waveView: FancyTabWaveView

    private lateinit var buttonFlow: Flow

    /**
     * Centres a 24dp icon inside a tab, e.g. a 56dp tab gives (56 - 24) / 2 = 16dp, converted to
     * pixels, on each side.
     */
    private val tabsPadding
        get() = (tabSize - DisplayUtils.dpToPx(24, context).toInt()) / 2

    /**
     * Tab buttons in child order; a tab's index here is the key used by every SparseArray below
     * and by accessibilityViews.
     */
    private val tabViews = arrayListOf<RoundImageView>()

    /**
     * Hit boxes created by setupAccessibility, one per tab at the same index; empty while
     * accessibility is off.
     */
    private val accessibilityViews = arrayListOf<View>()

    private val badgeViews = SparseArray<RoundImageView>()

    /**
     * Badge labels by tab index, passed into the hit box descriptions.
     */
    private val tabLabels = SparseArray<String>()

    /**
     * Pending auto-removal jobs of badges by tab index; an entry is null when no lifecycle scope
     * was found.
     */
    private val expiryJobs = SparseArray<Job?>()

    private val warningViews = SparseArray<RoundImageView>()

    private val pageChangeCallback = PageChangeDispatcher(this, 2)

    /**
     * Resolved on first use and cached, including a null result when the view has no lifecycle
     * owner at that time.
     */
    private val scope: CoroutineScope? by lazy { findViewTreeLifecycleOwner()?.lifecycleScope }

    // The provider is looked up outside of edit mode, but both flags are always off
    private val rtl = when {
        isInEditMode -> false
        else -> {
            DependencyProvider.holder.getInstance(context)
            false
        }
    }

    private val inverted = when {
        isInEditMode -> false
        else -> {
            DependencyProvider.holder.getInstance(context)
            false
        }
    }

    /**
     * The gradient is set as the layout's own background, behind the tabs and the wave view.
     */
    init {
        background = CommonUtil.getDrawable(DrawableResources.gradient_vertical_white_black, context)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The Flow is created and assigned to buttonFlow before refresh runs, because refresh sets
        // its referenced ids.
        val horizontalTabContainer = Flow(context).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
            // Compact layouts spread tabs to both edges; otherwise they are packed in the centre
            // with a fixed 32dp gap.
            if (resources.getBoolean(BoolRes.is_compact)) {
                setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
            } else {
                setHorizontalStyle(Flow.CHAIN_PACKED)
                setHorizontalGap(DisplayUtils.dpToPx(32, context).toInt())
            }
            setOrientation(Flow.HORIZONTAL)

            setPaddingTop(tabSpacing)
            // The bottom padding leaves room for the shadow plus the bottom space, so the tabs sit
            // above it.
            setPaddingBottom(shadowThickness.toInt() + bottomSpace)
            setPaddingLeft(edgePadding)
            setPaddingRight(edgePadding)
        }
        buttonFlow = horizontalTabContainer
        addView(horizontalTabContainer)

        // Fills tabViews now so the wave view below can be given the tabs it draws for.
        refresh()

        // Height 0 with top and bottom tied to the parent stretches the wave view over the
        // layout's full height.
        waveView = FancyTabWaveView(context).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                0,
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            elevation = this@FancyHorizontalTabLayout.tabElevation
            setTabs(
                this@FancyHorizontalTabLayout.tabViews,
                WaveIndicatorView.getWaveIconResIds(rtl, inverted),
                tabSpacing,
                shadowThickness,
                bottomSpace - tabSpacing,
            )
        }
        addView(waveView)
    }

    /**
     * Each layout pass rebuilds the tab list and hands it to the wave view again, so tabs added or
     * removed as children are picked up; waveView must already exist, which onFinishInflate
     * ensures.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        refresh()
        waveView.setTabs(
            tabViews,
            WaveIndicatorView.getWaveIconResIds(rtl, inverted),
            tabSpacing,
            shadowThickness,
            bottomSpace - tabSpacing,
        )
    }

    /**
     * Shrinks the tabs when they do not fit. Example: width 1000, four tabs, tabSize 200,
     * tabSpacing 16 gives 1000 - 5*200 - 3*16 = -48, so tabSize becomes (1000 - 48) / 5 = 190
     * minus the dp2 dimension. The formula reserves room for one more tab than there are, covering
     * the two half-tab edge paddings.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        tabSize = resources.getDimensionPixelSize(DimenRes.fancy_tablayout_tabsize)
        val requiredSpacing = (width - (tabViews.size + 1) * tabSize - (tabViews.size - 1) * tabSpacing)
        if (requiredSpacing < 0) {
            tabSize = (width - tabSpacing * (tabViews.size - 1)) / (tabViews.size + 1) -
                resources.getDimensionPixelSize(DimenRes.dp2)
        }
        edgePadding = tabSize / 2
        buttonFlow.setPaddingLeft(edgePadding)
        buttonFlow.setPaddingRight(edgePadding)
        // Sizes can only be applied directly to views that are already laid out with no pending
        // layout; otherwise the work is deferred to a layout change listener.
        if (isLaidOut && !isLayoutRequested) {
            val tabsPadding = tabsPadding
            tabViews.forEach { view ->
                view.updateLayoutParams {
                    width = tabSize
                    height = tabSize
                }
                view.setPadding(tabsPadding, tabsPadding, tabsPadding, tabsPadding)
            }
            waveView.layoutSegments(tabSize)
            setupAccessibility(CommonUtil.isAccessibilityEnabled(context))
        } else {
            addOnLayoutChangeListener(ViewLayoutChangeListener(this, 7))
        }
    }

    /**
     * Applies tabSize and the tab padding to every tab, then lays out the wave segments and the
     * accessibility elements for it.
     */
    fun applyTabSize() {
        val tabsPadding = tabsPadding
        tabViews.forEach { view ->
            view.updateLayoutParams {
                width = tabSize
                height = tabSize
            }
            view.setPadding(tabsPadding, tabsPadding, tabsPadding, tabsPadding)
        }
        waveView.layoutSegments(tabSize)
        setupAccessibility(CommonUtil.isAccessibilityEnabled(context))
    }

    /**
     * Prepares one tab child and returns its id for the Flow; an id is generated only if missing,
     * so repeated refresh calls keep the same ids.
     */
    private fun setupTab(view: RoundImageView): Int {
        // Outside edit mode the size and padding come from onSizeChanged or applyTabSize instead.
        if (view.isInEditMode) {
            val tabsPadding = tabsPadding
            view.updateLayoutParams {
                width = tabSize
                height = tabSize
            }
            view.setPadding(tabsPadding, tabsPadding, tabsPadding, tabsPadding)
        }
        tabViews.add(view)
        if (view.id == NO_ID) view.id = View.generateViewId()
        // Shifted down by the shadow thickness, the same offset used for badges and warnings, so
        // markers line up with their tab.
        view.translationY = shadowThickness
        view.setBackgroundResource(DrawableResources.background_black_or_white_ripple)
        view.elevation = tabElevation
        // The tab hides itself and its children from accessibility; the separate hit boxes from
        // setupAccessibility are what screen readers focus.
        view.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        return view.id
    }

    override fun refresh() {
        // Cleared first because setupTab appends; without it each layout pass would duplicate the
        // tabs.
        tabViews.clear()

        // Only plain RoundImageView children count as tabs: hit boxes carry the accessibility tag,
        // badges and warnings carry their resource-id tags.
        buttonFlow.setReferencedIds(
            children
                .filter { child -> child.tag != "ACCESSIBILITY_TAG" }
                .filter { child ->
                    child.getTag(ResourceIds.fancy_tab_badge_priority) == null &&
                        child.getTag(ResourceIds.fancy_tab_warning_removable) == null
                }
                .filterIsInstance<RoundImageView>()
                .map { roundImageView ->
                    setupTab(roundImageView)
                }
                .toList()
                .toIntArray()
        )
    }

    /**
     * Also disables the wave view, which receives the touches that select tabs.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        waveView.isEnabled = enabled
    }

    /**
     * Without an adapter nothing is wired. Swiping is disabled so pages change only through tab
     * selection.
     */
    override fun setupWith(viewPager: ViewPager2) {
        val adapter = viewPager.adapter ?: return

        waveView.setFancyTabListener(TabPagerListener(adapter, viewPager, this, 0))
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        viewPager.isUserInputEnabled = false
    }

    /**
     * Rebuilds the accessibility overlay from scratch on each call, so it can run again after any
     * size change without stacking old hit boxes.
     */
    override fun setupAccessibility(accessibilityEnabled: Boolean) {
        // Remove any old accessibility element
        children.filter { child -> child.tag == "ACCESSIBILITY_TAG" }.toList()
            .forEach { view -> removeView(view) }
        // Cleared together with the removed views so indices stay aligned with tabViews.
        accessibilityViews.clear()

        if (accessibilityEnabled) {
            // Create FlowLayout to arrange rectangles horizontal
            val isCompact = resources.getBoolean(BoolRes.is_compact)
            // Second Flow, filling the whole layout, that lays out the transparent hit boxes over
            // the tabs.
            val horizontalTabContainer = Flow(context).apply {
                id = generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                )
                if (isCompact) {
                    setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
                } else {
                    setHorizontalStyle(Flow.CHAIN_PACKED)
                }
                setPaddingLeft(edgePadding)
                setPaddingRight(edgePadding)
                tag = "ACCESSIBILITY_TAG"
            }
            addView(horizontalTabContainer)

            // Align the flow with the bottom of this layout
            val constraints = ConstraintSet()
            // Cloning the current constraints before connecting keeps the constraints of every
            // other child when applyTo runs.
            constraints.clone(this)
            constraints.connect(horizontalTabContainer.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
            constraints.applyTo(this)

            // Calculate hitbox's width and use them as view's size
            val spacing = when {
                // In compact mode this is the gap left between tabs after the tabs and the edge
                // padding. Example: width 1000, four tabs of 186 gives (1000 - 5*186) / 3 = 23.
                isCompact -> {
                    (width - (tabViews.size + 1) * tabSize) / (tabViews.size - 1)
                }
                else -> DisplayUtils.dpToPx(32, context).toInt()
            }
            // Outer hit boxes also cover the edge padding and half a gap. With the example above:
            // padding = 23/2 + 93 + 186 = 290, inner width = 23 + 186 = 209, and 2*290 + 2*209 =
            // 998, about the full width.
            val padding = (spacing / 2.0f + (edgePadding + tabSize)).toInt()
            val hitBoxWidth = spacing + tabSize
            var lastViewId = NO_ID
            tabViews.indices.forEach { index ->
                val v = View(context).apply {
                    id = generateViewId()
                    val viewWidth = when {
                        isCompact && (index == 0 || index == tabViews.size - 1) -> padding
                        else -> hitBoxWidth
                    }
                    layoutParams = ConstraintLayout.LayoutParams(
                        viewWidth,
                        (this@FancyHorizontalTabLayout.height - shadowThickness).toInt(),
                    )

                    // Append the tab position to the tab's description once
                    val tab = tabViews[index]
                    // The ". " check keeps repeated calls from appending the position again; the
                    // disabled branch below removes the suffix by the same separator.
                    if (tab.contentDescription.indexOf(". ") == -1) {
                        tab.contentDescription = listOf(
                            tab.contentDescription.toString(),
                            context.getString(
                                StringResources.accessibility_label_tab_selection,
                                index + 1,
                                tabViews.size
                            ),
                        ).joinToString(separator = ". ")
                    }
                    contentDescription =
                        WaveIndicatorView.insertSecondSentence(tab.contentDescription, tabLabels[index])
                    tag = "ACCESSIBILITY_TAG"
                    // Chains traversal so screen readers visit the hit boxes in tab order.
                    if (index != 0) {
                        setAccessibilityTraversalAfter(lastViewId)
                    }
                    lastViewId = id
                    setOnClickListener(FancyTabClickListener(this@FancyHorizontalTabLayout, index, 0))
                }
                addView(v)
                accessibilityViews.add(v)
                // Each hit box is a child of this layout and is also referenced by the overlay
                // Flow, which positions it.
                horizontalTabContainer.addView(v)
            }
            // The selected state is set right away, since the new hit boxes have none.
            updateSelectedState()
        } else {
            tabViews.forEach { view ->
                val index = view.contentDescription.indexOf(". ")
                // Keeps the text before the first ". ", which drops the position suffix appended
                // above.
                if (index > 0) {
                    view.contentDescription = view.contentDescription.subSequence(0, index).toString()
                }
            }
            waveView.invalidate()
        }
    }

    /**
     * Marks only the hit box at the wave view's selected position as selected; the others get an
     * empty state. stateDescription exists only from API 30, so older devices skip this.
     */
    fun updateSelectedState() {
        if (CommonUtil.isAccessibilityEnabled(context)) {
            accessibilityViews.forEachIndexed { index, view ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val selected = index == waveView.selectedPos
                    view.stateDescription = when (selected) {
                        true -> context.getString(StringResources.accessibility_label_selected_yes)
                        false -> ""
                    }
                }
            }
        }
    }

    override fun updateIndicator(index: Int, @DrawableRes iconRes: Int, @StringRes labelRes: Int?) {
        // Icons in range are replaced at once as bitmaps of the wave view's icon size; other
        // indices are queued in pendingIcons.
        if (index >= 0 && index < waveView.icons.size) {
            waveView.icons[index] =
                waveView.context.getDrawable(iconRes)?.toBitmap(waveView.iconSize, waveView.iconSize)
            waveView.invalidate()
        } else {
            waveView.pendingIcons.put(index, iconRes)
        }
        accessibilityViews.getOrNull(index)?.apply {
            // The hit box reads the tab's description followed by the label when one is given.
            contentDescription = buildString {
                append(tabViews[index].contentDescription.toString())
                if (labelRes != null) {
                    append(" ")
                    append(context.getString(labelRes))
                }
            }
        }
    }

    /**
     * Sets one label as the wave text, the tab description and the hit box description. This
     * replaces the tab description, so its position suffix is gone until setupAccessibility
     * appends it again.
     */
    override fun scrollTo(index: Int, @StringRes labelRes: Int) {
        val contentDescription = context.getString(labelRes)
        if (index >= 0 && index < waveView.labels.size) {
            waveView.labels[index] = contentDescription
            waveView.invalidate()
        }
        tabViews.getOrNull(index)?.apply {
            this.contentDescription = contentDescription
        }
        accessibilityViews.getOrNull(index)?.apply {
            this.contentDescription = contentDescription
        }
    }

    override fun selectItem(item: NavigationTab) {
        // A null position from the item means no tab is selected.
        item.getPosition(rtl, inverted)?.let { index ->
            waveView.selectTab(index, false)
        }
    }

    /**
     * Shows an animated warning over a tab. Nothing happens for positions beyond the tabs, or when
     * marking the tab that is already selected.
     */
    override fun setItemSelected(item: NavigationTab, selected: Boolean) {
        item.getPosition(rtl, inverted)?.let { index ->
            if (index < tabViews.size && !(selected && waveView.selectedPos == index)) {
                // Any earlier warning on this tab is removed first so only one is shown.
                warningViews.get(index)?.let(::removeView)
                val tab = tabViews[index]
                val padding = context.resources.getDimensionPixelSize(DimenRes.dp12)
                val warningImageView = RoundImageView(context).apply {
                    id = generateViewId()
                    // Size 0 with all four sides tied to the tab below makes the warning cover the
                    // tab exactly.
                    layoutParams = ConstraintLayout.LayoutParams(0, 0)
                    setPadding(padding, padding, padding, padding)
                    setBackgroundColor(context.getColor(ColorResources.red))
                    setImageResource(DrawableResources.ic_warning)
                    imageTintList = ColorStateList.valueOf(context.getColor(android.R.color.white))
                    elevation = this@FancyHorizontalTabLayout.tabElevation
                    translationY = shadowThickness
                    scaleX = 0.0f
                    scaleY = 0.0f
                    setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
                    // Stores the selected flag as the warning's removable flag; this tag also
                    // keeps refresh from treating the warning as a tab.
                    setTag(ResourceIds.fancy_tab_warning_removable, selected)
                }
                addView(warningImageView)
                warningViews.put(index, warningImageView)
                val constraints = ConstraintSet()
                constraints.clone(this)
                constraints.connect(warningImageView.id, ConstraintSet.TOP, tab.id, ConstraintSet.TOP)
                constraints.connect(warningImageView.id, ConstraintSet.END, tab.id, ConstraintSet.END)
                constraints.connect(warningImageView.id, ConstraintSet.BOTTOM, tab.id, ConstraintSet.BOTTOM)
                constraints.connect(warningImageView.id, ConstraintSet.START, tab.id, ConstraintSet.START)
                constraints.applyTo(this)
                // Starts at scale 0 and grows to full size with an overshoot over 500 ms.
                warningImageView.animate().setInterpolator(OvershootInterpolator()).setDuration(500).scaleX(1.0f).scaleY(1.0f).start()
                accessibilityViews.getOrNull(index)?.apply {
                    contentDescription = listOf(
                        tabViews[index].contentDescription,
                        context.getString(StringResources.commuting_detail_header_warnings),
                    ).joinToString(separator = ". ")
                }
            }
        }
    }

    /**
     * A warning tagged false is kept unless canRemovePersistent is true; in that case the method
     * returns before resetting the hit box description.
     */
    private fun removeWarning(index: Int, canRemovePersistent: Boolean) {
        warningViews.get(index)?.let { view ->
            if (!canRemovePersistent &&
                view.getTag(ResourceIds.fancy_tab_warning_removable) as? Boolean == false
            ) {
                return
            }
            removeView(view)
        }

        accessibilityViews.getOrNull(index)?.apply {
            contentDescription = tabViews[index].contentDescription.toString()
        }
    }

    /**
     * Removes the tab's warning whatever its removable flag.
     */
    override fun removeItem(item: NavigationTab) {
        item.getPosition(rtl, inverted)?.let { index ->
            if (index < tabViews.size) {
                removeWarning(index, canRemovePersistent = true)
            }
        }
    }

    /**
     * Clears the tab's badge unless the existing badge outranks the given one.
     */
    override fun bindItem(item: NavigationTab, badge: IconConfig) {
        item.getPosition(rtl, inverted)?.let { index ->
            if (index < tabViews.size && !hasBadgePriorityAbove(index, badge)) {
                removeBadge(index)
            }
        }
    }

    /**
     * Adds an animated badge to a tab's top-end corner, skipped for the selected tab and when an
     * existing badge has higher priority. An equal-priority badge is replaced.
     */
    override fun addItem(item: NavigationTab, badge: IconConfig) {
        item.getPosition(rtl, inverted)?.let { index ->
            if (index < tabViews.size) {
                if (waveView.selectedPos != index && !hasBadgePriorityAbove(index, badge)) {
                    // Cancels the old badge's expiry job and drops its view and label before the
                    // new one is added.
                    removeBadge(index)
                    val tab = tabViews[index]
                    val margin = context.resources.getDimensionPixelSize(DimenRes.dp4)
                    val size = DisplayUtils.dpToPx(18, context).toInt()
                    val badgeView = RoundImageView(context).apply {
                        id = generateViewId()
                        layoutParams = ConstraintLayout.LayoutParams(size, size)
                        badge.paddingRes?.let { paddingRes ->
                            val padding = context.resources.getDimensionPixelSize(paddingRes)
                            setPadding(padding, padding, padding, padding)
                        }
                        setBackgroundColor(context.getColor(ColorResources.red))
                        setImageDrawable(context.let(badge::createDrawable))
                        badge.tintColor?.let { tintColor ->
                            imageTintList = ColorStateList.valueOf(context.getColor(tintColor))
                        }
                        elevation = this@FancyHorizontalTabLayout.tabElevation
                        translationY = shadowThickness
                        scaleX = 0.0f
                        scaleY = 0.0f
                        // The badge's sizeDp is stored as its priority and read back by
                        // hasBadgePriorityAbove; the tag also keeps refresh from treating the
                        // badge as a tab.
                        setTag(ResourceIds.fancy_tab_badge_priority, badge.sizeDp)
                    }
                    addView(badgeView)
                    badgeViews.put(index, badgeView)
                    val description = badge.resolveLabel(context)
                    tabLabels.put(index, description)
                    val constraints = ConstraintSet()
                    constraints.clone(this)
                    // Top and end are tied to the tab's top and end with a dp4 margin, placing the
                    // badge inside its corner.
                    constraints.connect(badgeView.id, ConstraintSet.TOP, tab.id, ConstraintSet.TOP, margin)
                    constraints.connect(badgeView.id, ConstraintSet.END, tab.id, ConstraintSet.END, margin)
                    constraints.applyTo(this)
                    badgeView.animate().setInterpolator(OvershootInterpolator()).setDuration(500).scaleX(1.0f).scaleY(1.0f).start()
                    if (badge.enabled) {
                        // Drop the badge again after two minutes
                        expiryJobs.put(
                            index,
                            scope?.launchDelayed(120000L) {
                                // The priority check runs again when the delay ends; removeBadge
                                // also cancels this job when the badge is replaced or removed
                                // earlier.
                                if (!hasBadgePriorityAbove(index, badge)) {
                                    removeBadge(index)
                                }
                            },
                        )
                    }
                    accessibilityViews.getOrNull(index)?.apply {
                        contentDescription =
                            WaveIndicatorView.insertSecondSentence(tabViews[index].contentDescription, description)
                    }
                }
            }
        }
    }

    private fun removeBadge(index: Int) {
        // The job is cancelled first so a pending expiry cannot remove a badge added later at the
        // same index.
        expiryJobs.get(index)?.cancel(null)
        badgeViews[index]?.let(::removeView)
        badgeViews.delete(index)
        tabLabels.delete(index)
        accessibilityViews.getOrNull(index)?.apply {
            contentDescription = tabViews[index].contentDescription.toString()
        }
    }

    /**
     * Compares the stored priority of the tab's current badge with the new one; no badge counts as
     * 0. Example: stored 2 and new 1 gives true, so the old badge stays; stored 1 and new 1 gives
     * false.
     */
    fun hasBadgePriorityAbove(index: Int, badge: IconConfig) =
        (badgeViews[index]?.getTag(ResourceIds.fancy_tab_badge_priority) as? Int ?: 0) > badge.sizeDp
}
