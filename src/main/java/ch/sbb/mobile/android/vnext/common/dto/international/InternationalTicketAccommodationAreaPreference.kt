/*
 * Pairs an optional display title with an AreaType value, made Parcelable through @Parcelize for
 * passing in Android bundles.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.AreaType as AreaPreferenceType
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternationalTicketAccommodationAreaPreference(val title: String?, val type: AreaPreferenceType) : Parcelable
