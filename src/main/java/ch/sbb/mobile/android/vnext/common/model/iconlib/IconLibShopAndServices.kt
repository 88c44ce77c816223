/*
 * Maps three small ticket icons named in JSON to drawable resource ids. Decoding accepts
 * underscore or hyphen spellings, and dtoValue produces a lowercase hyphenated string.
 */
package ch.sbb.mobile.android.vnext.common.model.iconlib

import com.cyletec.DrawableIds4
import com.cyletec.SerializableEnum as EnumNaming
import kotlinx.serialization.json.JsonNames

import java.util.Locale

@EnumNaming(ignoreCase = true)
enum class IconLibShopAndServices(
    val iconRes: Int
) {
    @JsonNames("TICKET_DAY_SMALL", "TICKET-DAY-SMALL")
    TICKET_DAY_SMALL(DrawableIds4.lib_sbb_ticket_day_small),

    @JsonNames("TICKET_PARKING_SMALL", "TICKET-PARKING-SMALL")
    TICKET_PARKING_SMALL(DrawableIds4.lib_sbb_ticket_parking_small),

    @JsonNames("TICKET_ROUTE_SMALL", "TICKET-ROUTE-SMALL")
    TICKET_ROUTE_SMALL(DrawableIds4.lib_sbb_ticket_route_small);

    /**
     * For example, TICKET_DAY_SMALL yields ticket-day-small.
     */
    fun dtoValue(): String = name.replace("_", "-", ignoreCase = false).lowercase(Locale.ROOT)
}
