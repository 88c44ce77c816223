/*
 * Wraps a Material TabLayout, inflated as the binding root, that either shows a fixed list of tab
 * titles or gets its tabs from a ViewPager2 through a TabLayoutMediator. After tabs are built,
 * each tab view is set to wrap its content width. While attached to a window, a
 * TabSelectionListener forwards selection changes to child fragments that implement TabAware,
 * looking them up by the tag "f" plus the tab position. When the selected tab's fragment is not
 * there yet, the position is remembered and the callback fires once a fragment with that tag
 * attaches. The view's height is always measured as exactly 60 dp.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.SbbTabLayoutBinding
import resources.R
import com.cyletec.DisplayUtils as DimensionUtil

class SbbTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the TabLayout root becomes a child of this frame, and
     * every tab operation goes through binding.root.
     */
    private val binding = SbbTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept so that a later setTabs call can detach the old mediator before making a new one, and
     * so attach and detach can follow the window lifecycle.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectionListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Both callbacks default to doing nothing, so a fragment overrides only the ones it needs.
     */
    interface TabAware {
        fun onSelected() = Unit
        fun onDeselected() = Unit
    }

    /**
     * A non-null tabTitle takes precedence over tabTitleRes, and newFragmentInstance is never read
     * in this class.
     */
    class TabItem(
        val newFragmentInstance: () -> Fragment,
        @StringRes val tabTitleRes: Int,
        val tabTitle: String? = null,
    )

    init {
        /**
         * Applies dp8 padding to the left and right and keeps the current top and bottom padding.
         */
        with(context.resources.getDimensionPixelSize(R.dimen.dp8)) {
            setPadding(this, paddingTop, this, paddingBottom)
        }

        /**
         * Runs only in the layout editor preview. The previewTabs attribute is split on commas
         * into static tabs, so "A,B" gives two tabs titled A and B; resource 0 is never used
         * because tabTitle is set.
         */
        if (isInEditMode) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SbbTabLayout,
                0,
                0,
            ).run {

                getString(R.styleable.SbbTabLayout_previewTabs)?.also { previewTabs ->
                    setTabs(
                        previewTabs.split(",").map { tab ->
                            TabItem(
                                { Fragment() },
                                0,
                                tab,
                            )
                        },
                        null,
                    )
                }
                recycle()
            }
        }
    }

    /**
     * Called by the mediator for each pager page. The position indexes the list given to setTabs,
     * so that list needs an entry for every pager item.
     */
    private fun bindTab(
        tabs: List<TabItem>,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        val item = tabs[position]
        if (item.tabTitle != null) {
            tab.text = item.tabTitle
        } else {
            tab.setText(item.tabTitleRes)
        }
    }

    private fun wrapAllTabWidths() {
        for (i in 0 until binding.root.tabCount) {
            setTabWidthAsWrapContent(i)
        }
    }

    /**
     * Expects the TabLayout's first child to be a LinearLayout that holds the tab views. If either
     * as? cast yields null, nothing changes.
     */
    private fun setTabWidthAsWrapContent(tabPosition: Int) {
        (binding.root.getChildAt(0) as? LinearLayout)?.let {
            (it.getChildAt(tabPosition) as? LinearLayout)?.run {
                val params = layoutParams as LinearLayout.LayoutParams
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                // Reassigning layoutParams requests a new layout with the changed width.
                layoutParams = params
            }
        }
    }

    /**
     * Without a pager, the tabs are rebuilt directly from the list. With a pager, a new mediator
     * creates one tab per adapter item and titles it through bindTab.
     */
    fun setTabs(
        tabs: List<TabItem>,
        pager: ViewPager2?,
    ) {
        if (pager == null) {
            binding.root.apply {
                // Clearing the tabs first makes a repeated call replace the tabs instead of
                // appending to them.
                removeAllTabs()
                for (tabItem in tabs) {
                    val tab = newTab()
                    if (tabItem.tabTitle != null) {
                        tab.text = tabItem.tabTitle
                    } else {
                        tab.setText(tabItem.tabTitleRes)
                    }
                    addTab(tab)
                }
            }
            wrapAllTabWidths()
        } else {
            // Detaching the previous mediator stops it from rebuilding tabs from the old list.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(
                binding.root,
                pager,
            ) { tab, pos ->
                bindTab(tabs, tab, pos)
            }.also {
                it.attach()
            }
            // Widths are reset here because attaching the mediator fills the tabs anew.
            wrapAllTabWidths()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Reattaches a mediator that onDetachedFromWindow detached, and skips one that is still
        // attached.
        tabMediator?.takeUnless { it.isAttached }?.attach()
        wrapAllTabWidths()

        // A new listener is made on every attach. Its constructor looks up the enclosing fragment,
        // which needs this view to be inside a fragment's view hierarchy.
        tabSelectionListener = TabSelectionListener()
        binding.root.addOnTabSelectedListener(tabSelectionListener as TabLayout.OnTabSelectedListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tabMediator?.detach()
        binding.root.removeOnTabSelectedListener(tabSelectionListener as TabLayout.OnTabSelectedListener)
        (tabSelectionListener as? TabSelectionListener)?.release()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Ignores the parent's height spec and always measures with EXACTLY 60 dp converted to
        // pixels.
        val fixedHeightSpec = MeasureSpec.makeMeasureSpec(DimensionUtil.dpToPx(60, context).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, fixedHeightSpec)
    }

    private inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        /**
         * Null when findFragment throws, for example when the view is not hosted in a fragment.
         * Every callback below then does nothing.
         */
        private val fragmentManager = try {
            FragmentManager.findFragment<Fragment>(this@SbbTabLayout).childFragmentManager
        } catch (e: Exception) {
            null
        }

        /**
         * -1 means nothing is pending; any other value is a selected position whose fragment has
         * not attached yet.
         */
        private var pendingPosition = -1

        private val attachListener = FragmentOnAttachListener { fm, fragment ->
            notifyFragmentReady(fm, fragment)
        }

        init {
            fragmentManager?.addFragmentOnAttachListener(attachListener)
        }

        fun release() {
            fragmentManager?.removeFragmentOnAttachListener(attachListener)
        }

        private fun notifyFragmentReady(fm: FragmentManager, fragment: Fragment) {
            // Example: selecting tab 2 before its page exists sets pendingPosition to 2. The later
            // attach of a fragment tagged "f2" then calls onSelected and clears the pending value.
            if (pendingPosition != -1 && fragment.tag == "f$pendingPosition") {
                (fragment as? TabAware)?.onSelected()
                pendingPosition = -1
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            fragmentManager?.also { fm ->
                val tabIndex = tab.position
                // A fragment that already exists gets onSelected at once, and any older pending
                // position is dropped.
                fm.findFragmentByTag("f$tabIndex")?.also { fragment ->
                    pendingPosition = -1
                    (fragment as? TabAware)?.onSelected()
                } ?: run {
                    pendingPosition = tabIndex
                }
            }
        }
        /**
         * Only fragments already present are told; deselection never leaves anything pending.
         */
        override fun onTabUnselected(tab: TabLayout.Tab) {
            fragmentManager?.also { fm ->
                (fm.findFragmentByTag("f${tab.position}") as? TabAware)?.onDeselected()
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }
}
