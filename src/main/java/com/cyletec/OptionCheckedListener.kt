package com.cyletec

import android.widget.CompoundButton
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationAreaPreference
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationBerthPreference
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationSeatPreference

/**
 * Written from its caller (ChooseSeatDialogFragment): the checked-change listener of one
 * accommodation option. When the option is checked, its type becomes the dialog's selection for
 * its section: index 0 the area, 1 the seat, 2 the berth. The caller also hands in the binding,
 * the section's current selection and the three section sizes; nothing visible reads them here.
 */
class OptionCheckedListener(
    private val binding: DialogInternationalReservationPreferencesBinding,
    private val areaPreference: Any,
    private val dialogFragment: ChooseSeatDialogFragment,
    private val selectedArea: Any?,
    private val areaPreferenceSize: Int,
    private val seatsPreferenceSize: Int,
    private val berthPreferenceSize: Int,
    private val index: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        when (index) {
            0 -> dialogFragment.selectedArea = (areaPreference as InternationalTicketAccommodationAreaPreference).type
            1 -> dialogFragment.selectedSeat = (areaPreference as InternationalTicketAccommodationSeatPreference).type
            else -> dialogFragment.selectedBerth = (areaPreference as InternationalTicketAccommodationBerthPreference).type
        }
    }
}
