/*
 * Reacts to each layout pass of the view it is attached to by running one of six behaviours chosen
 * by kind. Each behaviour casts target to the type it needs, so a target that does not match its
 * kind throws ClassCastException. Kinds 1 and 4 share one padding rule, kind 2 and the fallback
 * hand off to the target, and kinds 0 and 3 act only when a size differs.
 */
package com.cyletec

import android.view.View
import android.view.ViewGroup
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import ch.sbb.mobile.android.vnext.uicomponents.views.ListenableScrollView
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideTicketHeaderView
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment
import ch.sbb.spc.SwissPassMobileBackView
import com.google.android.material.carousel.CarouselLayoutManager

class LayoutChangeListener(
    private val target: Any,
    private val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                val manager = target as CarouselLayoutManager
                // Compares width and height rather than coordinates, so a view that only moves
                // posts nothing; posting defers the task until after the current layout pass.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    view.post(TaskRunnable4(manager, 8))
                }
            }
            1 -> {
                val holder = target as HeaderScrollHolder
                val depDest = holder.header as DepDestView
                val maxHeight = depDest.getDepDestMaxHeight() - depDest.getDepDestMinHeight()
                val scroll = holder.scrollView as ListenableScrollView
                val offset = scroll.top - depDest.top
                val margin = holder.minPadding
                // Example: max 300 and min 100 give 200; with offset 50 and margin 20 the padding
                // is 200 - 50 - 20 = 130, while an offset of 190 gives -10 and falls back to the
                // margin of 20.
                val padding = maxOf(margin, maxHeight - offset - margin)
                scroll.setPadding(scroll.paddingLeft, scroll.paddingTop, scroll.paddingRight, padding)
            }
            2 -> {
                val fragment = target as EasyRideFragment
                fragment.updateLayout()
            }
            3 -> {
                val binding = target as HeightBinding
                // Assigning layoutParams requests a new layout, so this check keeps the listener
                // from requesting one on every pass.
                if (binding.resizedView.layoutParams.height != view.height) {
                    val resizedView = binding.resizedView
                    val layoutParams = resizedView.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = view.height
                    resizedView.layoutParams = layoutParams
                }
            }
            4 -> {
                val holder = target as HeaderScrollHolder
                val margin = holder.minPadding
                val scroll = holder.scrollView as ListenableScrollView
                val header = holder.header as EasyRideTicketHeaderView
                val padding = maxOf(
                    margin,
                    header.getExpandedHeight() - header.getCollapsedHeight() - (scroll.top - header.top) - margin,
                )
                scroll.setPadding(scroll.paddingLeft, scroll.paddingTop, scroll.paddingRight, padding)
            }
            else -> {
                val backView = target as SwissPassMobileBackView
                backView.refreshLayout()
            }
        }
    }
}
