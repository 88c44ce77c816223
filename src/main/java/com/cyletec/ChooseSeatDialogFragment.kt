/*
 * Lets the user pick an area, seat and berth preference for one reservation item, showing one
 * checkable option per preference in three sections. Each section's starting choice comes from
 * saved instance state first and from the fragment arguments second. Every option gets an
 * OptionCheckedListener that carries the section index (0 area, 1 seat, 2 berth), the starting
 * choice for that section and the size of all three lists. When all three preference lists are
 * null or empty, the footer and apply button are hidden and the error view is shown instead.
 * onResume reports a screen transition that includes the option counts.
 */
package com.cyletec

import com.cyletec.ClickListener2 as IndexedClickListener
import com.cyletec.LegArgumentProvider as ChooseSeatLazyInitializer

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.AreaType
import ch.sbb.mobile.android.vnext.common.model.BerthType
import ch.sbb.mobile.android.vnext.common.model.SeatType
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem

/**
 * Full-width dialog whose content is the international reservation preferences layout, titled with
 * the "choose desired location" string.
 */
class ChooseSeatDialogFragment : BaseDialogFragment2<DialogInternationalReservationPreferencesBinding>() {
    override fun isFullWidth(): Boolean
        = true

    /**
     * Current choices; they stay null until restored from saved state, and onSaveInstanceState
     * writes whatever they hold back into the bundle.
     */
    var selectedSeat: SeatType? = null
    var selectedArea: AreaType? = null
    var selectedBerth: BerthType? = null

    /**
     * Both lazies use the same initializer class, told apart only by the second argument; the
     * values are cast where used, to Tracker in onResume and to ReservationItem in
     * reservationItem, so a value of another type throws ClassCastException there.
     */
    private val viewModelLazy = lazy(ChooseSeatLazyInitializer(this, 0))
    private val reservationItemLazy = lazy(ChooseSeatLazyInitializer(this, 1))

    override fun createViewBinding(view: View): DialogInternationalReservationPreferencesBinding =
        DialogInternationalReservationPreferencesBinding.bind(view)

    override fun getContentLayoutId(): Int
        = R.layout.dialog_international_reservation_preferences

    override fun getTitle(): String
        = getString(R.string.label_choose_desired_location)

    val reservationItem: ReservationItem
        get() = reservationItemLazy.value as ReservationItem

    override fun onResume() {
        super.onResume()
        // An item without accommodation skips tracking entirely.
        val accommodation = reservationItem.accommodation ?: return
        (viewModelLazy.value as Tracker).trackScreenTransition(
            TrackingScreen(
                "Sitzplatz wählen",
                true,
                properties = mapOf(
                    "options_reservation_1" to (accommodation.areaPreferences?.size ?: 0),
                    "options_reservation_2" to (accommodation.seatPreferences?.size ?: 0),
                    "options_reservation_3" to (accommodation.berthPreferences?.size ?: 0),
                ),
            ),
            null,
        )
    }

    /**
     * A null selection is stored as null, so after recreation that section falls back to the
     * argument value in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ARG_SELECTED_SEAT, selectedSeat)
        outState.putSerializable(ARG_SELECTED_AREA, selectedArea)
        outState.putSerializable(ARG_SELECTED_BERTH, selectedBerth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding!!

        // Saved state is read before the argument fallback below, so a choice kept across
        // recreation wins over the initial one.
        if (savedInstanceState != null) {
            // API 33 and up uses the typed getSerializable overload, and older versions cast the
            // untyped result; the same split repeats for every read below.
            selectedArea = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(ARG_SELECTED_AREA, AreaType::class.java)
            } else {
                @Suppress("DEPRECATION") // used on API < 33
                savedInstanceState.getSerializable(ARG_SELECTED_AREA) as AreaType?
            }
            selectedSeat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(ARG_SELECTED_SEAT, SeatType::class.java)
            } else {
                @Suppress("DEPRECATION") // used on API < 33
                savedInstanceState.getSerializable(ARG_SELECTED_SEAT) as SeatType?
            }
            selectedBerth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(ARG_SELECTED_BERTH, BerthType::class.java)
            } else {
                @Suppress("DEPRECATION") // used on API < 33
                savedInstanceState.getSerializable(ARG_SELECTED_BERTH) as BerthType?
            }
        }

        // Falls back to the initial selection passed in the arguments
        val fragmentArguments = requireArguments()
        // requireNotNull throws IllegalArgumentException when neither saved state nor arguments
        // hold a value, so callers must pass all three keys even for a section with no
        // preferences.
        val dialogSelectedArea = selectedArea ?: requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragmentArguments.getSerializable(ARG_SELECTED_AREA, AreaType::class.java)
            } else {
                @Suppress("DEPRECATION") // used on API < 33
                fragmentArguments.getSerializable(ARG_SELECTED_AREA) as AreaType?
            },
        )
        val dialogSelectedSeat = selectedSeat ?: requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragmentArguments.getSerializable(ARG_SELECTED_SEAT, SeatType::class.java)
            } else {
                @Suppress("DEPRECATION") // used on API < 33
                fragmentArguments.getSerializable(ARG_SELECTED_SEAT) as SeatType?
            },
        )
        val dialogSelectedBerth = selectedBerth ?: requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragmentArguments.getSerializable(ARG_SELECTED_BERTH, BerthType::class.java)
            } else {
                @Suppress("DEPRECATION") // used on API < 33
                fragmentArguments.getSerializable(ARG_SELECTED_BERTH) as BerthType?
            },
        )
        val applyButton = binding.applyButton
        val berthOptionsLayout = binding.accommodationsBerthOptions
        val seatOptionsLayout = binding.accommodationsSeatOptions
        val areaOptionsLayout = binding.accommodationsAreaOptions

        binding.connectionTitleLine.text = reservationItem.title
        // Without a detail sheet subtitle, the travel class string resource is shown instead.
        binding.subtitle.text =
            reservationItem.detailSheetSubtitle
                ?: getString(reservationItem.travelClass.stringRes)
        val areaPreferences =
            reservationItem.accommodation?.areaPreferences
        val seatPreferences =
            reservationItem.accommodation?.seatPreferences
        val berthPreferences =
            reservationItem.accommodation?.berthPreferences

        // Holds only the berth count, and it is passed as berthPreferenceSize to the listeners of
        // all three sections.
        val numPreferences = berthPreferences?.size ?: 0
        // True only when all three lists are null or empty; for example, areas empty, seats null
        // and one berth gives false, so the footer and apply button stay visible.
        val queueError =
            !areaPreferences.isNotNullOrEmpty() && !seatPreferences.isNotNullOrEmpty() && !berthPreferences.isNotNullOrEmpty()

        // A section is hidden when its list is null or empty, and its forEach then adds nothing.
        binding.accommodationsArea.isVisible = areaPreferences.isNotNullOrEmpty()
        areaPreferences?.forEach { areaPreference ->
            LayoutInflaterBinding.inflate(layoutInflater, areaOptionsLayout).apply {
                // The listener is attached before isChecked is set, so checking the matching
                // option a few lines below also invokes it.
                areaOption.setOnCheckedChangeListener(
                    OptionCheckedListener(
                        binding = binding,
                        areaPreference = areaPreference,
                        dialogFragment = this@ChooseSeatDialogFragment,
                        selectedArea = dialogSelectedArea,
                        areaPreferenceSize = areaPreferences.size,
                        seatsPreferenceSize = seatPreferences?.size ?: 0,
                        berthPreferenceSize = numPreferences,
                        index = 0,
                    ),
                )
                // Options are matched to the starting choice by type equality.
                areaOption.isChecked = areaPreference.type == dialogSelectedArea
                // Each inflated option gets an id generated at runtime.
                areaOption.id = View.generateViewId()

                // Only a start drawable is set; the zeros mean no top, end or bottom drawable.
                areaOption.setCompoundDrawablesWithIntrinsicBounds(
                    areaPreference.type.iconRes, 0, 0, 0
                )
                areaOption.contentDescription = areaPreference.title
                areaOptionsLayout.addView(areaOption)
            }
        }

        binding.accommodationsSeat.isVisible = seatPreferences.isNotNullOrEmpty()
        seatPreferences?.forEach { seatPreference ->
            LayoutInflaterBinding.inflate(layoutInflater, seatOptionsLayout).apply {
                // Seat options reuse the area option view and listener, with index 1 and the seat
                // starting choice passed as selectedArea.
                areaOption.setOnCheckedChangeListener(
                    OptionCheckedListener(
                        binding = binding,
                        areaPreference = seatPreference,
                        dialogFragment = this@ChooseSeatDialogFragment,
                        selectedArea = dialogSelectedSeat,
                        areaPreferenceSize = areaPreferences?.size ?: 0,
                        seatsPreferenceSize = seatPreferences.size,
                        berthPreferenceSize = numPreferences,
                        index = 1,
                    ),
                )
                areaOption.isChecked = seatPreference.type == dialogSelectedSeat
                areaOption.id = View.generateViewId()

                areaOption.setCompoundDrawablesWithIntrinsicBounds(
                    seatPreference.type.iconRes, 0, 0, 0
                )
                areaOption.contentDescription = seatPreference.title
                seatOptionsLayout.addView(areaOption)
            }
        }

        binding.accommodationsBerth.isVisible = berthPreferences.isNotNullOrEmpty()
        berthPreferences?.forEach { berthPreference ->
            LayoutInflaterBinding.inflate(layoutInflater, berthOptionsLayout).apply {
                areaOption.setOnCheckedChangeListener(
                    OptionCheckedListener(
                        binding = binding,
                        areaPreference = berthPreference,
                        dialogFragment = this@ChooseSeatDialogFragment,
                        selectedArea = dialogSelectedBerth,
                        areaPreferenceSize = areaPreferences?.size ?: 0,
                        seatsPreferenceSize = seatPreferences?.size ?: 0,
                        berthPreferenceSize = numPreferences,
                        index = 2,
                    ),
                )
                areaOption.isChecked = berthPreference.type == dialogSelectedBerth
                areaOption.id = View.generateViewId()

                // Unlike area and seat icons, the berth icon depends on the types of every berth
                // in the list, not only on its own type.
                areaOption.setCompoundDrawablesWithIntrinsicBounds(
                    berthPreference.type.getIconRes(
                        berthPreferences.map { it.type },
                    ),
                    0,
                    0,
                    0,
                )
                areaOption.contentDescription = berthPreference.title
                berthOptionsLayout.addView(areaOption)
            }
        }

        // The apply click is handled by IndexedClickListener, built with selector 8, this fragment
        // and the original arguments.
        applyButton.setOnClickListener(IndexedClickListener(8, this, fragmentArguments))

        // The footer and apply button show only when at least one preference list has entries, and
        // the error view shows otherwise.
        binding.chooseSeatFooter.isVisible = queueError.not()
        applyButton.isVisible = queueError.not()
        binding.errorView.isVisible = queueError
    }

    companion object {
        val CANONICAL_NAME: String = ChooseSeatDialogFragment::class.java.canonicalName

        /**
         * The same keys are used for the fragment arguments and the saved state bundle.
         */
        private const val ARG_SELECTED_SEAT = "ARG_SELECTED_SEAT"
        private const val ARG_SELECTED_AREA = "ARG_SELECTED_AREA"
        private const val ARG_SELECTED_BERTH = "ARG_SELECTED_BERTH"
    }
}
