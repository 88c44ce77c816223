package com.cyletec

import android.view.View
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header.StepbystepHeaderView
import com.google.android.material.chip.ChipGroup

/**
 * Stand-in written from its caller (ExploreTimeChipHeaderView): the views of
 * view_explore_time_chip_header, looked up by the header that inflates it.
 */
class ExploreTimeChipHeaderBinding(
    private val rootView: View,
    @JvmField val background: View,
    @JvmField val baseHeader: StepbystepHeaderView,
    @JvmField val chipContainer: HorizontalScrollView,
    @JvmField val chipGroup: ChipGroup,
    @JvmField val expandableGroup: Group,
    @JvmField val headerContent: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
