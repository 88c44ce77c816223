package ch.sbb.mobile.android.vnext.common.model

import kotlinx.serialization.json.JsonNames
import com.cyletec.SerializableEnum

@SerializableEnum
enum class MarketingPermissionCategory {
    /**
     * The JsonNames codes differ from the constant names; for example, TIMETABLE_NEWS pairs with
     * JOURNEY.
     */
    @JsonNames("NEWS") SBB_NEWSLETTER,
    @JsonNames("PERS") PERSONAL_OFFERS,
    @JsonNames("JOURNEY")  TIMETABLE_NEWS,
    @JsonNames("MARKET") MARKET_RESEARCH
}
