/*
 * Fills a bottom sheet with the details of a bike parking point of interest. bind copies a
 * MapPoi.BikeParkingDetail into the inflated layout. It shows or hides the capacity, link and
 * opening-hours sections and rebuilds one row per opening-hours entry. A tap on the link button
 * records a click for the screen given to bind, then starts an activity for the link. bind resets
 * the click listener and removes old rows first, so it can be called again on the same view.
 */
package ch.sbb.mobile.android.vnext.common.views.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.TimetableMapPoiBikeParkingClick
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import com.cyletec.Tracker as AtInternetTracker
import intents.IntentFactory
import databinding.BikeParkingBottomSheetBinding
import databinding.OpeningHoursRowBinding
import strings.joinLines

class BikeParkingBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: BikeParkingBottomSheetBinding =
        BikeParkingBottomSheetBinding.inflate(LayoutInflater.from(context), this)

    fun bind(bikeParking: MapPoi.BikeParkingDetail, screen: TrackingScreen) = binding.run {
        // The number is written with a trailing space. The three capacity views below are shown or
        // hidden together, so a capacity of 12 shows them and 0 hides them.
        parkingSpotAmount.text = "${bikeParking.capacity} "

        capacityTitle.isVisible = bikeParking.capacity > 0
        parkingSpotAmount.isVisible = bikeParking.capacity > 0
        parkingSpots.isVisible = bikeParking.capacity > 0

        externalUrlButton.isVisible = bikeParking.externalUrl != null

        // The else branch clears the click handler left by an earlier bind when the new detail has
        // no link.
        if (bikeParking.externalUrl != null)
            externalUrlButton.setOnClickListener {
                onExternalUrlClick(
                    screen,
                    bikeParking,
                    it
                )
            }
        else externalUrlButton.setOnClickListener(null)

        description.text = bikeParking.description

        openingHoursList.run {
            // Old rows are removed first, so rebinding does not add duplicates.
            removeAllViews()
            bikeParking.openingHours.forEach {
                // Inflated with attachToParent false, so the row takes layout params from
                // openingHoursList and is then added explicitly.
                OpeningHoursRowBinding.inflate(
                    LayoutInflater.from(this@BikeParkingBottomSheetView.context),
                    openingHoursList,
                    false
                ).run {
                    day.text = it.day
                    // All time ranges of one day go into a single text view through joinLines.
                    hours.text = it.hours.joinLines()
                    addView(root)
                }

            }
        }

        // An empty list hides both the title and the container.
        val openingHoursEmpty = bikeParking.openingHours.isEmpty()
        openingHoursTitle.isVisible = !openingHoursEmpty
        openingHoursList.isGone = openingHoursEmpty
    }

    private fun onExternalUrlClick(
        screen: TrackingScreen,
        bikeParking: MapPoi.BikeParkingDetail,
        view: View
    ) {
        AtInternetTracker.getInstance(context).track(TimetableMapPoiBikeParkingClick(screen))
        val intent = IntentFactory.createIntent(bikeParking.externalUrl)
        context.startActivity(intent)
    }
}
