/*
 * Renders a journey header from a transport identifier, a cockpit state and an optional clock.
 * Both public properties re-render through updateViews whenever they are assigned, and updateViews
 * rebuilds the title, direction and metadata line from the current fields each time. The clock's
 * visibility comes from the showClock XML attribute, read once during construction. Each state
 * picks a title and decides whether the metadata line is visible and what it says.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.cockpit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.drawable as DrawableRes
import ch.sbb.mobile.android.vnext.R.string as StringRes
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import ch.sbb.mobile.android.vnext.uicomponents.model.ExitSide
import ch.sbb.mobile.android.vnext.uicomponents.model.TransportIdentifier
import db.CockpitHeaderBinding
import fb.bindLiveIndicator
import fb.hasText

class CockpitHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CockpitHeaderBinding
    /**
     * Set only from the styled attribute during construction and there is no public setter, so the
     * clock's visibility cannot change afterwards.
     */
    private var showClock: Boolean = false

    /**
     * Assigning null does not clear the transport or direction views, because updateViews skips
     * that block when the value is null.
     */
    var transportIdentifier: TransportIdentifier? = null
        set(value) {
            field = value
            updateViews()
        }

    /**
     * With the default non-live Welcome state, the title is the welcome text, with line breaks
     * removed unless the clock is shown.
     */
    var state: CockpitState = CockpitState.Welcome(isLive = false)
        set(value) {
            field = value
            updateViews()
        }

    init {
        binding = CockpitHeaderBinding.inflate(LayoutInflater.from(context), this)

        setBackgroundResource(DrawableRes.background_white_or_charcoal_ripple)
        resources.getDimensionPixelSize(DimenRes.dp16).let { dimension ->
            setPadding(dimension, dimension, dimension, dimension)
        }

        // Attributes must be read before the first render, so that the clock's visibility and the
        // welcome title already reflect showClock.
        readStyledAttributes(attrs)
        updateViews()

        // The layout editor preview gets sample data, and assigning transportIdentifier triggers a
        // second render through its setter.
        if (isInEditMode) {
            showClock = false
            transportIdentifier = TransportIdentifier(
                "IC",
                "1",
                null,
                null,
                null,
                "728",
                null,
                "Genève-Aéroport",
                DrawableRes.sbb_oev_b_t02,
                "ZUG"
            )
        }

        binding.cockpitLiveBadge.liveBadgeIndicator.bindLiveIndicator()
    }

    private fun readStyledAttributes(attrs: AttributeSet?) {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, StyleableRes.CockpitHeaderView, 0, 0)
        // Defaults to false when the attribute is absent.
        showClock = attributes.getBoolean(StyleableRes.CockpitHeaderView_showClock, false)
        // The TypedArray is returned to the system after its only value is read.
        attributes.recycle()
    }

    private fun updateViews() {
        binding.cockpitClock.visibility = if (showClock) {
            VISIBLE
        } else {
            GONE
        }

        transportIdentifier?.let { transportIdentifier ->
            binding.cockpitTransport.bind(transportIdentifier, bACodeVisible = false, departuresScreen = false)
            // The direction is formatted into the label_direction string resource.
            binding.cockpitDirection.text = context.getString(
                StringRes.label_direction,
                transportIdentifier.transportDirection
            )
        }

        when (val currentState = state) {
            is CockpitState.Welcome -> {
                // The live title wins over everything else, e.g. Welcome(isLive = true) with the
                // clock shown still gets the live title; without the clock, newline characters are
                // stripped from the welcome text.
                binding.cockpitTitle.text = when {
                    currentState.isLive -> context.getString(StringRes.cockpit_live_information_title)
                    showClock -> context.getString(StringRes.cockpit_welcome_aboard_title)
                    else -> context.getString(StringRes.cockpit_welcome_aboard_title).replace("\n", "")
                }

                binding.cockpitMetadata.visibility = GONE
            }
            is CockpitState.CurrentStop -> {
                // A live state replaces the station title for the current stop.
                binding.cockpitTitle.text = when {
                    currentState.isLive -> context.getString(StringRes.cockpit_live_information_title)
                    else -> context.getString(
                        StringRes.cockpit_header_current_stop_title,
                        currentState.stop.stationName
                    )
                }

                val departure = currentState.stop.departure

                // The departure label is visible only when the stop has a departure value.
                binding.cockpitMetadata.visibility = if (departure != null) {
                    VISIBLE
                } else {
                    GONE
                }

                binding.cockpitMetadata.text = context.getString(
                    StringRes.cockpit_header_departure_in_label,
                    departure
                )
            }
            is CockpitState.Arriving -> {
                val stop = currentState.stop

                binding.cockpitTitle.text = when {
                    currentState.isLive -> context.getString(StringRes.cockpit_live_information_title)
                    // The platform is added to the title only when it passes hasText; otherwise
                    // only the station is named.
                    stop.platform.hasText() -> context.getString(
                        StringRes.cockpit_header_arriving_at_station_on_platform_title,
                        stop.stationName,
                        stop.platform
                    )

                    else -> context.getString(
                        StringRes.cockpit_header_arriving_at_station_title,
                        stop.stationName
                    )
                }

                // The exit side controls the metadata line, and no known side hides it.
                when (currentState.exitSide) {
                    ExitSide.LEFT -> {
                        binding.cockpitMetadata.visibility = VISIBLE
                        binding.cockpitMetadata.text = context.getString(StringRes.cockpit_header_exit_side_left_label)
                    }
                    ExitSide.RIGHT -> {
                        binding.cockpitMetadata.visibility = VISIBLE
                        binding.cockpitMetadata.text =
                            context.getString(StringRes.cockpit_header_exit_side_right_label)
                    }
                    null -> binding.cockpitMetadata.visibility = GONE
                }
            }
        }
    }
}
