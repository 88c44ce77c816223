/*
 * Lists the upsell icon kinds, each with an optional drawable from kr7. NONE has no drawable and
 * is named as the fallback.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.DrawableResources2 as kr7
import com.cyletec.SerializableEnum

@SerializableEnum(fallback = "NONE")
enum class InternationalTicketUpsellHintType (
    val iconRes: Int? = null
) {
    NONE,
    FIRST_CLASS_COUCH(iconRes = kr7.ic_upsell_first_class),
    PIGGY_BANK(iconRes = kr7.ic_piggy_bank),
}
