package com.cyletec

import androidx.fragment.app.Fragment

/**
 * Written from its caller (StopListCollector, the touch timetable's first load): the fragment added
 * over the touch timetable's container on a fresh start, found again by [TAG] so that only one is
 * attached. Nothing in the tree removes it or gives it a layout, so it shows no view of its own.
 */
class TimetableLoadingFragment : Fragment() {
    companion object {
        @JvmField
        val TAG: String = TimetableLoadingFragment::class.java.canonicalName!!
    }
}
