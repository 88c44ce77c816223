package com.cyletec

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView
import ch.sbb.spc.SwissPassMobileCardView
import com.google.android.material.button.MaterialButton

/**
 * Stand-in written from its caller (SwissPassHeaderView): the views of view_swiss_pass_header,
 * looked up by the header that inflates it.
 */
class SwissPassHeaderViews(
    private val rootView: View,
    @JvmField val chevron: ImageView,
    @JvmField val collapsedHeightPlaceholder: View,
    @JvmField val content: LinearLayout,
    @JvmField val errorCode: TextView,
    @JvmField val errorContainer: LinearLayout,
    @JvmField val errorHeader: RoundTextView,
    @JvmField val errorRefreshButton: ImageButton,
    @JvmField val errorText: TextView,
    @JvmField val expandedContent: ConstraintLayout,
    @JvmField val headerContainer: RoundFrameLayout,
    @JvmField val loadingAnimationLine: GradientProgressBar,
    @JvmField val setupButton: MaterialButton,
    @JvmField val space: Space,
    @JvmField val swissPassMobileView: SwissPassMobileCardView,
    @JvmField val text: TextView,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
