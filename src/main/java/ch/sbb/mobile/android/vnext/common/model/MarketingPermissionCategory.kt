package ch.sbb.mobile.android.vnext.common.model

import kotlinx.serialization.json.JsonNames as NamedItems
import com.cyletec.SerializableEnum

@SerializableEnum
enum class MarketingPermissionCategory {
    /**
     * The NamedItems codes differ from the constant names; for example, TIMETABLE_NEWS pairs with
     * JOURNEY.
     */
    @NamedItems("NEWS") SBB_NEWSLETTER,
    @NamedItems("PERS") PERSONAL_OFFERS,
    @NamedItems("JOURNEY")  TIMETABLE_NEWS,
    @NamedItems("MARKET") MARKET_RESEARCH
}
