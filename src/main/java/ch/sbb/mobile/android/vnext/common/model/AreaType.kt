/*
 * Seat area preferences with their icon resources. The annotation names ANY as the fallback for
 * values it does not recognise.
 */
package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.DrawableResources3
import com.cyletec.SerializableEnum

@SerializableEnum(fallback = "ANY")
enum class AreaType(val iconRes: Int) {
    ANY(DrawableResources3.ic_accommodation_pref_any),
    BUSINESS(DrawableResources3.ic_accommodation_pref_zone_business),
    FAMILY(DrawableResources3.ic_accommodation_pref_zone_family),
    LOWER(DrawableResources3.ic_accommodation_pref_deck_lower),
    /**
     * OPEN_COACH_MOBILE reuses the business-zone icon, and OPEN_COACH_QUIET shares the quiet-zone
     * icon with QUIET.
     */
    OPEN_COACH_MOBILE(DrawableResources3.ic_accommodation_pref_zone_business),
    OPEN_COACH_QUIET(DrawableResources3.ic_accommodation_pref_zone_quiet),
    UPPER(DrawableResources3.ic_accommodation_pref_deck_upper),
    QUIET(DrawableResources3.ic_accommodation_pref_zone_quiet);
}
