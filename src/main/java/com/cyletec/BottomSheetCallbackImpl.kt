package com.cyletec

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Written from its caller (ExternalTicketFragment): the ticket starts observing its state only once
 * its sheet has settled expanded, and only the first time.
 */
class BottomSheetCallbackImpl(private val fragment: ExternalTicketFragment) : BottomSheetBehavior.BottomSheetCallback() {

    private var observing = false

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED && !observing) {
            observing = true
            fragment.observeState()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
