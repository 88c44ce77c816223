package ch.sbb.mobile.android.vnext.timetable.touchfahrplan

import androidx.lifecycle.ViewModel

import ch.sbb.mobile.android.vnext.common.SingleLiveEvent
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel

import tuples.Pair2

/**
 * Shared ViewModel that carries title changes and received locations for new user tiles.
 */

class TouchTimetableViewModel : ViewModel() {

    /**
     * Holds the new title and a second string that may be null.
     */
    val onTitleChanged = SingleLiveEvent<Pair2<String, String?>>()
    /**
     * Delivers a location received for a new user tile.
     */
    val onLocationForNewUserTileReceived = SingleLiveEvent<StandortModel>()

}
