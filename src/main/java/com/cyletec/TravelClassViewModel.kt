package com.cyletec

import androidx.lifecycle.ViewModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Written from its callers (EasyRideFragment's travel-class switch and its resume check,
 * EasyRideResultListener's class dialog): the EasyRide tab's chosen travel class and whether it was
 * chosen for one ride only. [preferences] holds KEY_RESET_TEMPORARILY_AT, after which the fragment
 * turns a one-time choice back to the other class. The class that is not one-time is kept where the
 * app keeps the travel class for later screens ([settings], KEY_LAST_USED_TRAVELCLASS). The tab's
 * other members (uiEvents, departureInfo, myRideInfo and its tasks) are not written yet: no version
 * fixes what they carry.
 */
class TravelClassViewModel(
    @JvmField val preferences: PaymentPreferences,
    @JvmField val settings: Analytics
) : ViewModel() {

    /** The chosen class; [isTemporary] marks a one-time choice. */
    data class TravelClassState(val travelClass: TravelClass, val isTemporary: Boolean)

    /** Starts on the stored class (second class when none is stored). */
    val mutableTravelClassState = MutableStateFlow(TravelClassState(settings.travelClass, false))

    val travelClassState: StateFlow<TravelClassState> = mutableTravelClassState.asStateFlow()

    /** A one-time choice is not stored as the default; the "always first/second" answers are. */
    fun setTravelClass(travelClass: TravelClass, isTemporary: Boolean) {
        if (!isTemporary) {
            settings.travelClass = travelClass
        }
        mutableTravelClassState.value = TravelClassState(travelClass, isTemporary)
    }

    /** Reads the stored class again, unless the current choice is a one-time one. */
    fun refresh() {
        if (!mutableTravelClassState.value.isTemporary) {
            mutableTravelClassState.value = TravelClassState(settings.travelClass, false)
        }
    }
}
