package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.DrawableResources3
import kotlinx.serialization.json.JsonNames as NamedItems
import com.cyletec.SerializableEnum

@SerializableEnum
enum class ActionType(val iconRes: Int) {
    PHONE(DrawableResources3.ic_smartphone),
    @NamedItems("MAILTO", "EMAIL") MAILTO(DrawableResources3.ic_envelope),
    /**
     * APP_LINK reuses the PHONE smartphone icon, so icons are not unique.
     */
    @NamedItems("APP_LINK") APP_LINK(DrawableResources3.ic_smartphone),
    @NamedItems("LINK", "URL") LINK(DrawableResources3.ic_globe)
}
