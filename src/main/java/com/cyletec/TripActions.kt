package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.DidComeFrom

/**
 * The saved trips list's handler of row taps and swipes, shared by the list adapter and the swipe
 * callback of [fragment]. A swiped row is bound again (it comes back until the deletion is
 * confirmed) and its trip waits for the delete confirmation, whose result the fragment receives
 * under DELETE_TRIP_REQUEST_KEY.
 */
class TripActions(
    @JvmField val fragment: TripListFragment,
) : SavedTripsListener, OnItemActionListener {

    /** The saved trip's detail, as the trips list opens it (the trip is read from the device). */
    override fun onTripClicked(appId: String) {
        fragment.replaceInParentFragment(
            ViewFinder.newConnectionDetailFragment(DidComeFrom.TripList(appId, DetailItemType.DETAIL, false)),
            ConnectionDetailFragment.CLASS_NAME,
            null,
        )
    }

    override fun onItemAction(i: Int) {
        val adapter = fragment.adapter
        adapter.notifyItemChanged(i)
        val item = adapter.items[i] as? TripItem ?: return
        fragment.tripAppIdToDelete = item.itemId
        FragmentUtils.addFragment(
            fragment,
            DialogArgsFactory.create(
                TripListFragment.DELETE_TRIP_REQUEST_KEY,
                R.string.label_delete_associated_trip,
                0,
                R.string.delete,
                R.string.cancel,
            ),
            SimpleDialogFragment.TAG
        )
    }
}
