package com.cyletec

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.common.views.TransparentExplanationView
import com.google.android.material.button.MaterialButton

/**
 * Stand-in written from its caller (CommuteListFragment.createBinding, named arguments): the views
 * of fragment_commute_list that the fragment keeps.
 */
class FragmentCommuteListBinding(
    private val rootView: IllusConstraintLayout,
    @JvmField val addButton: MaterialButton,
    @JvmField val errorView: ErrorView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val noCommutesText: TransparentExplanationView,
    @JvmField val swipeRefresh: SbbSwipeRefreshLayout,
) : ViewBinding {
    override fun getRoot(): IllusConstraintLayout = rootView
}
