/*
 * Fills a bottom sheet with the details of a car sharing point of interest. bind shows the
 * categories, name, street and hint of a CarSharingDetail. It sets up the link button, which is
 * visible only when a link exists. A tap records a click tagged with the screen and description,
 * then starts an activity for the captured link.
 */
package ch.sbb.mobile.android.vnext.common.views.map

import viewutils.CategoryTextFormatter
import viewutils.setTextOrHide
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.TimetableMapPoiCarSharingClick
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import com.cyletec.Tracker as AtInternetTracker
import intents.IntentFactory
import databinding.CarSharingBottomSheetContentBinding

class CarSharingBottomSheetContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: CarSharingBottomSheetContentBinding =
        CarSharingBottomSheetContentBinding.inflate(LayoutInflater.from(context), this)

    fun bind(carSharing: MapPoi.SharingDetail.CarSharingDetail, screen: TrackingScreen) =
        binding.run {
            // The categories are formatted even when the list is empty, and the view is then
            // hidden.
            categories.isVisible = carSharing.categories.isNotEmpty()
            categories.text =
                CategoryTextFormatter.format(carSharing.categories, context)

            externalUrlButton.isVisible = carSharing.externalUrl != null
            // When externalUrl is null, no listener is set here; the button is only hidden by the
            // line above.
            carSharing.externalUrl?.let { url ->
                externalUrlButton.setOnClickListener {
                    onExternalUrlClick(
                        screen,
                        carSharing,
                        url,
                        it
                    )
                }
            }

            // The street and hint go through setTextOrHide, while the name is always assigned
            // directly.
            street.setTextOrHide(carSharing.street)
            name.text = carSharing.name
            textHint.setTextOrHide(text = carSharing.hint)
        }

    private fun onExternalUrlClick(
        screen: TrackingScreen,
        carSharing: MapPoi.SharingDetail.CarSharingDetail,
        url: String,
        view: View
    ) {
        // The event carries the description, which bind itself does not display.
        AtInternetTracker.getInstance(context)
            .track(TimetableMapPoiCarSharingClick(screen, carSharing.description))

        val intent = IntentFactory.createIntent(url)
        this@CarSharingBottomSheetContentView.context.startActivity(intent)
    }
}
