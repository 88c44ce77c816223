package com.cyletec

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the tabs a TabLayoutMediator creates for a pager from the tab entries, the way SbbTabLayout
 * names them without a pager: the entry's label, else its string resource. kind is the variant
 * number the caller passes.
 */
class TabConfigurator(
    private val tabs: List<SourcedEntry>,
    private val kind: Int,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val entry = tabs[position]
        val label = entry.label
        if (label != null) {
            tab.setText(label)
        } else {
            tab.setText(entry.code)
        }
    }
}
