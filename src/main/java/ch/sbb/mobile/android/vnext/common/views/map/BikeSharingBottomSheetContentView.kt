/*
 * Fills a bottom sheet with the details of a bike sharing point of interest. bind shows the
 * formatted categories, description, street and name of a BikeSharingDetail. It shows the link
 * button only when a link exists. A tap records a click tagged with the screen and description,
 * then opens the link that bind captured.
 */
package ch.sbb.mobile.android.vnext.common.views.map

import viewutils.CategoryTextFormatter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.TimetableMapPoiBikeSharingClick
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import com.cyletec.Tracker as AtInternetTracker
import intents.IntentFactory
import databinding.BikeSharingBottomSheetContentBinding

class BikeSharingBottomSheetContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: BikeSharingBottomSheetContentBinding =
        BikeSharingBottomSheetContentBinding.inflate(LayoutInflater.from(context), this)

    fun bind(bikeSharing: MapPoi.SharingDetail.BikeSharingDetail, screen: TrackingScreen) =
        binding.run {
            // The categories are formatted even when the list is empty; in that case the view is
            // simply hidden.
            categories.isVisible = bikeSharing.categories.isNotEmpty()
            categories.text =
                CategoryTextFormatter.format(bikeSharing.categories, context)

            description.text = bikeSharing.description
            // let returns the Unit from setOnClickListener, which is never null, so the elvis
            // branch runs only when externalUrl is null.
            bikeSharing.externalUrl?.let { url ->
                externalUrlButton.isVisible = true
                externalUrlButton.setOnClickListener {
                    onExternalUrlClick(
                        screen,
                        bikeSharing,
                        url,
                        it
                    )
                }
            } ?: run {
                // Only the visibility is changed here; any listener set by an earlier bind stays
                // on the hidden button.
                externalUrlButton.isVisible = false
            }
            street.text = bikeSharing.street
            // The street text is set even when it is null, and the view is then hidden.
            street.isGone = bikeSharing.street == null
            name.text = bikeSharing.name
        }

    private fun onExternalUrlClick(
        screen: TrackingScreen,
        bikeSharing: MapPoi.SharingDetail.BikeSharingDetail,
        url: String,
        view: View
    ) {
        // Unlike the bike parking click, this event also carries the description.
        AtInternetTracker.getInstance(context)
            .track(TimetableMapPoiBikeSharingClick(screen, bikeSharing.description))

        // url is the non-null value captured in bind and is not read again from bikeSharing.
        val intent = IntentFactory.createIntent(url)
        this@BikeSharingBottomSheetContentView.context.startActivity(intent)
    }
}
