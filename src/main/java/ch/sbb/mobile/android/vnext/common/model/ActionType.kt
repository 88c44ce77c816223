/*
 * Action kinds, each with an icon resource. JsonNames lets decoding also accept EMAIL for MAILTO
 * and URL for LINK.
 */
package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.DrawableResources3
import kotlinx.serialization.json.JsonNames
import com.cyletec.SerializableEnum

@SerializableEnum
enum class ActionType(val iconRes: Int) {
    PHONE(DrawableResources3.ic_smartphone),
    @JsonNames("MAILTO", "EMAIL") MAILTO(DrawableResources3.ic_envelope),
    @JsonNames("APP_LINK") APP_LINK(DrawableResources3.ic_smartphone),
    @JsonNames("LINK", "URL") LINK(DrawableResources3.ic_globe)
}
