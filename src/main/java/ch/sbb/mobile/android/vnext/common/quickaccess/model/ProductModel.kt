/*
 * Describes one quick-access product with its default traveler type, and resolves its icon by
 * mapping a fixed set of icon identifiers to drawable resources. Moshi generates the JSON adapter
 * from the annotation.
 */
package ch.sbb.mobile.android.vnext.common.quickaccess.model

import androidx.annotation.DrawableRes
import ch.sbb.mobile.android.vnext.common.model.TravelerType
import ch.sbb.mobile.android.vnext.R.drawable as IconResources
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductModel(
    val id: Int,
    val title: String,
    val iconIdentifier: String?,
    val defaultTravelerType: TravelerType
) {
    /**
     * Takes the traveler type second and the icon last, then forwards the values in the primary
     * constructor's order.
     */
    constructor(id: Int, travelerType: TravelerType, title: String, icon: String?) :
        this(id, title, icon, travelerType)

    /**
     * Any identifier not listed here, including null, gives 0 rather than a drawable resource.
     */
    @get:DrawableRes
    val iconResId: Int
        get() = when (iconIdentifier) {
            "TICKET_DAY" -> IconResources.lib_sbb_ticket_day_small
            "USER_GROUP" -> IconResources.ic_user_group
            "BICYCLE" -> IconResources.ic_bicycle
            "CHILD_ADULT" -> IconResources.ic_child_adult
            "USER_FRIENDS" -> IconResources.ic_user_friends
            "TICKET_ROUTE" -> IconResources.lib_sbb_ticket_route_small
            "TICKETS_CLASS" -> IconResources.ic_tickets_class
            "TICKET_STAR" -> IconResources.ic_ticket_star
            "TICKET_PERCENT" -> IconResources.ic_ticket_percent
            "DOG" -> IconResources.ic_dog
            else -> 0
        }
}
