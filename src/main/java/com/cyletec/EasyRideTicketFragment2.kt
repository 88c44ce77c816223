/*
 * Shows the stored travel tokens as pages of a ViewPager2, one page per token id, with a floating
 * page indicator. createBinding checks the layout's required views. onViewCreated then fills the
 * adapter through a DiffUtil pass with the ids read from TravelTokenStore, main token first. The
 * indicator, and the extra bottom padding it needs, appear only when there are at least two ids.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.views.FloatingPageIndicatorView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import com.cyletec.PaymentPreferences as TravelTokenStore

class EasyRideTicketFragment2 : BaseBindingFragment<FragmentEasyRideTicketBinding>(R.layout.fragment_easy_ride_ticket) {
    /**
     * Each required child is looked up in turn and id keeps the last one tried, so the exception
     * names the first missing view; space and toolbar are checked but not kept in the binding.
     */
    override fun createBinding(view: View): FragmentEasyRideTicketBinding {
        var id = R.id.pageIndicator
        val pageIndicator = ViewBindings.findChildViewById<FloatingPageIndicatorView>(view, id)
        if (pageIndicator != null) {
            id = R.id.space
            if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                id = R.id.toolbar
                if (ViewBindings.findChildViewById<SbbToolbar>(view, id) != null) {
                    id = R.id.viewPager
                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                    if (viewPager != null) {
                        return FragmentEasyRideTicketBinding(view as ConstraintLayout, pageIndicator, viewPager)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = EasyRideTicketAdapter(this)
        binding!!
            .apply {
                viewPager.adapter = adapter
                viewPager.offscreenPageLimit = 1

                pageIndicator.attachToViewPager(viewPager, null)

                val travelTokenIds = calculateTravelTokenIds()
                val items = adapter.items
                // The diff is computed before items is replaced, because calculateDiff compares
                // the old contents with the new ids synchronously; detectMoves is on.
                val diffResult = DiffUtil.calculateDiff(
                    ListDiffCallback(items, travelTokenIds) { oldItem, newItem -> oldItem == newItem },
                    true,
                )
                items.clear()
                items.addAll(travelTokenIds)
                // Dispatched after the list swap so the adapter's notifications match its new
                // contents.
                diffResult.dispatchUpdatesTo(adapter)

                if (savedInstanceState != null) {
                    // after recreation, show the first ticket again
                    viewPager.setCurrentItem(0, false)
                }

                // For example, one main and one additional token give two ids: the indicator is
                // shown and the pager gets 24dp bottom padding; a single token or none hides it
                // and leaves the padding as it was.
                val pageIndicatorVisible = travelTokenIds.size > 1
                pageIndicator.visibility = if (pageIndicatorVisible) View.VISIBLE else View.GONE

                if (pageIndicatorVisible) {
                    val bottom = resources.getDimensionPixelSize(R.dimen.dp24)
                    viewPager.setPadding(
                        viewPager.paddingLeft,
                        viewPager.paddingTop,
                        viewPager.paddingRight,
                        bottom,
                    )
                }
            }
    }

    /** The ids of the stored travel tokens, the primary token first. */
    private fun calculateTravelTokenIds(): List<String> = buildList {
        val saved = TravelTokenStore.getInstance(requireContext()).travelToken
        if (saved != null) {
            add(saved.mainTravelToken.travelTokenId)
            addAll(saved.additionalTravelTokens.map { it.travelTokenId })
        }
    }

    companion object {
        @JvmField
        val TAG: String = EasyRideTicketFragment2::class.java.canonicalName!!
    }
}
