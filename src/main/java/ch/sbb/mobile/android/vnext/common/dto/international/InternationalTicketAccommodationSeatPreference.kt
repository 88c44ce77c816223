/*
 * Pairs a required display title with a SeatType value, made Parcelable through @Parcelize for
 * passing in Android bundles.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.SeatType as SeatPreferenceType
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternationalTicketAccommodationSeatPreference(val title: String, val type: SeatPreferenceType) : Parcelable
