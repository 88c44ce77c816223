/*
 * Fills a bottom sheet with the details of an on-demand point of interest. bind sets the
 * description and the link button. It then builds a two-level opening-hours list: each entry gets
 * a day row, and each hours string of that entry gets its own time view inside the row's times
 * container. A tap on the link records a click for the screen and then starts an activity for the
 * captured link.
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
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.TimetableMapPoiOnDemandMoreInformationClick
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import com.cyletec.Tracker as AtInternetTracker
import intents.IntentFactory
import databinding.OnDemandOpeningHoursBinding
import databinding.OnDemandPoiBottomSheetBinding
import databinding.OnDemandTimeBinding

class OnDemandPoiBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: OnDemandPoiBottomSheetBinding =
        OnDemandPoiBottomSheetBinding.inflate(LayoutInflater.from(context), this)

    fun bind(onDemand: MapPoi.OnDemandPoi, screen: TrackingScreen) = binding.run {
        // binding here is the same object as the receiver of run.
        binding.externalUrlButton.isVisible = onDemand.externalUrl != null
        // When externalUrl is null, no listener is set; the button is only hidden.
        onDemand.externalUrl?.let { url ->
            binding.externalUrlButton.setOnClickListener {
                onExternalUrlClick(
                    screen,
                    url,
                    it
                )
            }
        }

        description.text = onDemand.description

        openingHoursList.run {
            // Old day rows are removed first, so rebinding does not duplicate them.
            removeAllViews()
            onDemand.openingHours.forEach {
                OnDemandOpeningHoursBinding.inflate(
                    LayoutInflater.from(this@OnDemandPoiBottomSheetView.context),
                    openingHoursList,
                    false
                ).run {
                    day.text = it.day
                    // The inner it shadows the opening-hours entry; here it is a single hours
                    // string.
                    it.hours.forEach {
                        // Inflated against the day row's root to get layout params, then added to
                        // that row's times container.
                        OnDemandTimeBinding.inflate(
                            LayoutInflater.from(this@OnDemandPoiBottomSheetView.context),
                            root,
                            false
                        ).run {
                            time.text = it
                            times.addView(root)
                        }
                    }
                    // The day row is added only after all its time views exist, so a day with two
                    // hours strings arrives with two time views.
                    openingHoursList.addView(root)
                }
            }
        }

        // An empty list hides both the title and the container.
        val openingHoursEmpty = onDemand.openingHours.isEmpty()
        openingHoursTitle.isVisible = !openingHoursEmpty
        openingHoursList.isGone = openingHoursEmpty
    }

    private fun onExternalUrlClick(
        screen: TrackingScreen,
        url: String,
        view: View
    ) {
        AtInternetTracker.getInstance(context)
            .track(TimetableMapPoiOnDemandMoreInformationClick(screen))
        val intent = IntentFactory.createIntent(url)
        context.startActivity(intent)
    }
}
