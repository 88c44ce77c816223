package com.cyletec

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.GraphicalReservationSelectionInfo
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The seat map's info button opens the info dialog over the sheet, with the places picked so far. */
@RunWith(RobolectricTestRunner::class)
class GraphicalReservationInfoTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun infoButtonOpensTheInfoWithThePickedPlaces() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val window = SelectedPlace("p-41", "41", "7", AccommodationIcon.WINDOW_SEAT, LocationType2.LOWER, null, null)
        val aisle = SelectedPlace("p-42", "42", "7", AccommodationIcon.SEAT, LocationType2.LOWER, null, null)
        val item = ReservationItem(
            "token-1", "IC 1 Bern - Zürich", null, true, true, null, null, false, false, true, false, 2,
            TravelClass.SECOND, null, null, null, ReservationType.SEAT, null, null,
        )
        // The seat map as the reservation step opens it, with two places picked.
        val seats = GraphicalPlaceSelectionDialog().apply {
            arguments = bundleOf(
                "ARG_RESERVATION_ITEM" to item,
                "ARG_SELECTION_MODE" to false,
                "ARG_PURCHASE_SESSION_ID" to "session-1",
                "ARG_REQUEST_CODE" to "seats",
                "ARG_SELECTED_PLACES" to arrayListOf(window, aisle),
            )
        }
        seats.show(activity.supportFragmentManager, "seats")
        idle()

        AppStart.touch(seats.requireView().findViewById(R.id.infoButton))
        idle()

        val info = seats.childFragmentManager.fragments.filterIsInstance<GraphicalReservationInfoFragment>().single()
        assertTrue(info.requireDialog().isShowing)
        @Suppress("DEPRECATION")
        val shown = info.requireArguments().getParcelable<GraphicalReservationSelectionInfo>(GraphicalReservationInfoFragment.CLASS_NAME)!!
        assertEquals(
            listOf(Triple("7", "41", AccommodationIcon.WINDOW_SEAT), Triple("7", "42", AccommodationIcon.SEAT)),
            shown.selectedPlacesInfo.map { Triple(it.placeSelection.coachNumber, it.placeSelection.placeNumber, it.placeSelection.accommodationType) },
        )
        // The dialog's body is the composed list of those places.
        assertTrue(info.requireView().findViewById<ComposeView>(R.id.details).childCount > 0)
    }
}
