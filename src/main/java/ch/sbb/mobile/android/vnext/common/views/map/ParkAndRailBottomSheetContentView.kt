/*
 * Fills a bottom sheet with the details of a park-and-rail point of interest. bind shows the
 * parking spot count, street, name and link button of a ParkAndRailPoi. It rebuilds one rate line
 * per parking rate in the parkingRateLines container. A tap on the link records a click for the
 * screen and then starts an activity for the captured link.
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
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.TimetableMapPoiParkAndRailClick
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import com.cyletec.Tracker as AtInternetTracker
import intents.IntentFactory
import databinding.ParkAndRailBottomSheetContentBinding
import databinding.ParkingRateLineBinding

class ParkAndRailBottomSheetContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ParkAndRailBottomSheetContentBinding =
        ParkAndRailBottomSheetContentBinding.inflate(LayoutInflater.from(context), this)

    fun bind(parkAndRail: MapPoi.SharingDetail.ParkAndRailPoi, screen: TrackingScreen) =
        binding.run {
            // The count is written with toString and is never hidden, so 0 shows as "0".
            parkingSpots.text = parkAndRail.parkingSpots.toString()
            street.text = parkAndRail.street
            street.isGone = parkAndRail.street == null

            name.text = parkAndRail.name
            externalUrlButton.isVisible = parkAndRail.externalUrl != null

            // When externalUrl is null, no listener is set; the button is only hidden.
            parkAndRail.externalUrl?.let { url ->
                externalUrlButton.setOnClickListener {
                    onExternalUrlClick(
                        screen,
                        url,
                        it
                    )
                }
            }

            // Old lines are removed before refilling, and the container is hidden when there are
            // no rates.
            parkingRateLines.removeAllViews()
            parkingRateLines.isVisible = parkAndRail.parkingRates.isNotEmpty()

            parkAndRail.parkingRates.forEach {
                // context resolves to the view's context, because the binding receiver of run has
                // none.
                ParkingRateLineBinding.inflate(
                    LayoutInflater.from(context),
                    parkingRateLines,
                    false
                ).apply {
                    // Inside apply, name is the rate line's own view and shadows the sheet's name
                    // view.
                    name.text = it.name
                    currency.text = it.currency
                    price.text = it.price

                    // The currency and price are hidden together when price is null, so a rate
                    // with a currency but no price shows only its name.
                    currency.isVisible = it.price != null
                    price.isVisible = it.price != null
                    parkingRateLines.addView(root)
                }
            }
        }

    private fun onExternalUrlClick(
        screen: TrackingScreen,
        url: String,
        view: View
    ) {
        // This event carries only the screen.
        AtInternetTracker.getInstance(context).track(TimetableMapPoiParkAndRailClick(screen))

        val intent = IntentFactory.createIntent(url)
        this@ParkAndRailBottomSheetContentView.context.startActivity(intent)
    }
}
