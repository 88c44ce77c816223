package com.cyletec

/**
 * Stand-in written from its caller (TimetableWithMapFragment.onResume): the parent of a plan tab,
 * holding whether the tab screen shown first under it has already been tracked as preselected.
 */
interface TrackingSelector {
    var isFromTrackingTriggerNeeded: Boolean
}
