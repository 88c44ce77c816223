/*
 * Sealed Parcelable base for traveler list rows, each giving an id and an itemType.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item

import android.os.Parcelable
import com.cyletec.TravelerListItemType

internal sealed class TravelerListItem : Parcelable {

    abstract val id: Long
    abstract val itemType: TravelerListItemType
}
