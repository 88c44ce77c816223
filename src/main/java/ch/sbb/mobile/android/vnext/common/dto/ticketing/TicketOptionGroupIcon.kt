/*
 * Lists the icons an option group can show, each bound to an int from IconResources. NONE carries
 * 0 instead and is named as the annotation's fallback.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.DrawableResources2 as IconResources
import com.cyletec.SerializableEnum as JsonEnumFallback

@JsonEnumFallback(fallback = "NONE")
enum class TicketOptionGroupIcon(val icon: Int) {
    SEAT(IconResources.ic_nighttrain_seat),
    COUCHETTE(IconResources.ic_nighttrain_couchette),
    SLEEPER(IconResources.ic_nighttrain_sleep),
    NONE(0)
}
