/*
 * Carries one wagon's id, label, service attributes, occupancy and highlight flag as a Parcelable
 * value that can be written into a Parcel.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.ServiceAttribute
import kotlinx.parcelize.Parcelize

@Parcelize
class WagonDisposition(
    val wagonId: String?,
    val wagonLabel: String?,
    val serviceAttributes: Set<ServiceAttribute>,
    val occupancy: Occupancy,
    val highlighted: Boolean
) : Parcelable
