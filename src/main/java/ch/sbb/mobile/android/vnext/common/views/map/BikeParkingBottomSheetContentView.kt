/*
 * Fills a map bottom sheet with one bike-parking point of interest: its name, capacity, opening
 * hours and an optional link. setData writes every view from the given MapPoi.BikeParking and
 * hides sections that would be empty, so it can be called again on the same view for another
 * point. A tap on the link button first records a click with the tracker, then opens the URL with
 * an intent built by UrlUtils.
 */
package ch.sbb.mobile.android.vnext.common.views.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cyletec.Tracker as AtInternetTracker
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.TimetableMapPoiBikeParkingClick
import ch.sbb.mobile.android.vnext.common.databinding.BikeParkingOpeningHoursBinding
import ch.sbb.mobile.android.vnext.common.databinding.BikeParkingSheetBinding
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import ch.sbb.mobile.android.vnext.common.model.map.OpeningHours
import ch.sbb.mobile.android.vnext.common.utils.UrlUtils

class BikeParkingBottomSheetContentView : ConstraintLayout {

    /**
     * Inflated into this layout when the view is constructed, so the child views exist before any
     * call to setData.
     */
    val binding = BikeParkingSheetBinding.inflate(LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(
            context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    fun setData(bikeParking: MapPoi.BikeParking) {
        with(binding)
        {
            parkingSpotAmount.text = "${bikeParking.capacity} "
            // A capacity of 0 or below hides the amount and both labels, so the sheet never shows
            // "0 " spots.
            val hasCapacity = bikeParking.capacity > 0
            capacityTitle.isVisible = hasCapacity
            parkingSpotAmount.isVisible = hasCapacity
            parkingSpots.isVisible = hasCapacity
            externalUrlButton.isVisible = bikeParking.url != null
            // The listener is set only when a URL exists. If a later call has no URL, the button
            // is hidden but keeps the listener from the earlier call.
            bikeParking.url?.let {
                externalUrlButton.setOnClickListener { view ->
                    onExternalUrlClicked(it, view)
                }
            }
            bikeParkingName.text = bikeParking.name

            // Each call replaces the rows that openingHoursList already holds.
            openingHoursList.removeAllViews()
            for (fitness: OpeningHours in bikeParking.openingHours) {
                // With attachToRoot false, the row gets layout params from openingHoursList but is
                // attached only by the addView call below.
                val row = BikeParkingOpeningHoursBinding.inflate(
                        LayoutInflater.from(context),
                        openingHoursList,
                        false
                )
                row.openingHoursDays.text = fitness.days
                row.openingHoursTime.text = fitness.hours

                openingHoursList.addView(row.root)
            }
            // An empty list hides both the title and the container that was just cleared.
            val hasOpeningHours = bikeParking.openingHours.isNotEmpty()
            openingHoursTitle.isVisible = hasOpeningHours
            openingHoursList.isVisible = hasOpeningHours
        }
    }

    private fun onExternalUrlClicked(url: String, view: View) {
        // The click is tracked before the activity is started, so it is recorded even if starting
        // the activity throws.
        AtInternetTracker.Companion[context].trackClick(TimetableMapPoiBikeParkingClick)
        ContextCompat.startActivity(
                context,
                UrlUtils.createViewIntent(url),
                null
        )
    }
}
