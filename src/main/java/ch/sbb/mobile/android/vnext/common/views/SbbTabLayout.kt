package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.AttrResourceIds
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
import com.cyletec.DisplayUtils
import com.cyletec.Logger5
import com.cyletec.SourcedEntry
import com.cyletec.TabChangeListener
import com.cyletec.TabConfigurator

/**
 * [SbbTabLayout] is a wrapper over a [SegmentedTabLayout].
 * Its tabs are either bound to a [ViewPager2] or built from a list of entries.
 */
class SbbTabLayout : FrameLayout {

    /**
     * Wrapped tab layout.
     */
    private val layout: SegmentedTabLayout

    /**
     * Represents the current [ViewPager2]/tab layout binding.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * [TabChangeListener] added to the wrapped tab layout.
     */
    private var tabSelectionListener: TabChangeListener? = null

    private val tabs = LinkedHashMap<Any, Any>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        layout =
            SegmentedTabLayout(context, attrs, AttrResourceIds.tabLayoutStyle).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        addView(layout)

        // paddings
        val horizontalPadding = resources.getDimensionPixelSize(DimensionRes.dp8)
        setPadding(
            horizontalPadding,
            paddingTop,
            horizontalPadding,
            paddingBottom
        )
        // preview
        if (isInEditMode) {
            with(context.theme.obtainStyledAttributes(attrs, AttrIds.SbbTabLayout, 0, 0)) {
                // Preview labels are split on commas without trimming, so spaces around a comma
                // stay part of the label.
                getString(AttrIds.SbbTabLayout_previewTabs)?.let { tabs ->
                    tabs.split(",").map { SourcedEntry(label = it) }.apply {
                        setupTabs(this, null)
                    }
                }
                recycle()
            }
        }
    }

    /**
     * Sets the width of the tab view at [tabPosition] to WRAP_CONTENT.
     * If the tab strip or the tab view is not a [LinearLayout], no action will be taken.
     */
    private fun setTabWidthAsWrapContent(tabPosition: Int) {
        (layout.getChildAt(0) as? LinearLayout)?.let {
            (it.getChildAt(tabPosition) as? LinearLayout)?.let { tabView ->
                var wrapContentLayoutParams = tabView.layoutParams as LinearLayout.LayoutParams
                wrapContentLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                // Assigning the params back, rather than only mutating them, makes the tab view
                // request a new layout.
                tabView.layoutParams = wrapContentLayoutParams
            }
        }
    }

    /**
     * Sets up the tabs of [SbbTabLayout].
     * With a [pager], any current mediator is detached and a new one is created and attached.
     * Without a [pager], the tabs are created from [tabs].
     */
    fun setupTabs(
        tabs: List<SourcedEntry>,
        pager: ViewPager2?
    ) {
        pager?.let { viewPager2 ->

            // detach any current binding
            tabLayoutMediator?.detach()

            val currentTabLayoutMediator =
                TabLayoutMediator(
                    layout,
                    viewPager2,
                    TabConfigurator(tabs, 0)
                )

            // attach the pager
            currentTabLayoutMediator.apply {
                attach()
                tabLayoutMediator = this
            }
            updateTabWidths()
        } ?: run {
            layout.removeAllTabs()
            tabs.forEach {
                val tab = layout.newTab()
                val label = it.label
                if (label != null) {
                    tab.setText(label)
                } else {
                    // A tab without a label takes its text from the string resource in code, which
                    // is reached through the tab's parent.
                    val parent = tab.parent
                    if (parent == null) {
                        Logger5.error("Tab not attached to a TabLayout")
                        // This returns from setupTabs itself, not just from the loop, so the
                        // remaining entries are not added and the tab widths are not updated.
                        return
                    }
                    tab.setText(parent.resources.getText(it.code))
                }
                layout.addTab(tab)
            }
            updateTabWidths()
        }
    }

    /**
     * Sets the width of every tab to WRAP_CONTENT.
     */
    private fun updateTabWidths() {
        // With no tabs the range 0..-1 is empty and nothing happens.
        for (i in 0..layout.tabCount - 1) {
            setTabWidthAsWrapContent(i)
        }
    }

    /**
     * Attaches the current mediator again if it is not attached, updates the tab widths
     * and registers a new tab selection listener.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tabLayoutMediator?.apply {
            // The mediator is detached on every detach from the window. This attaches it again,
            // and the flag skips the call when setupTabs already attached it.
            if (!isAttached) {
                attach()
            }
        }
        updateTabWidths()
        // A new listener is added on each attach and is removed again on detach.
        tabSelectionListener = TabChangeListener(this).also {
            layout.addOnTabSelectedListener(it)
        }
    }

    /**
     * Detaches the current mediator and removes the tab selection listener.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tabLayoutMediator?.detach()

        // Assumes onAttachedToWindow ran before this call; if it did not, the listener is still
        // null and the !! throws.
        layout.removeOnTabSelectedListener(tabSelectionListener!!)
        tabSelectionListener?.release()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is forced exactly, whatever the parent asks for. For example, 44 dp at 88 px
        // plus a font-scaled 16 dp part of 32 px gives 120 px.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                (DisplayUtils.dpToPx(44, context) + DisplayUtils.getFontScaledDp(16, context)).toInt(),
                View.MeasureSpec.EXACTLY
            )
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/**
 * A preview tab entry with a label only: no fragment source and no string resource code.
 */
private fun SourcedEntry(label: String?): SourcedEntry = SourcedEntry(null, 0, label)
