/*
 * Parcelable base for traveler list rows, each exposing an id and a list item type.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection

import android.os.Parcelable
import listitem.ListItemType

abstract class TravelerListItem : Parcelable {
    abstract val id: Long
    abstract val type: ListItemType
}
