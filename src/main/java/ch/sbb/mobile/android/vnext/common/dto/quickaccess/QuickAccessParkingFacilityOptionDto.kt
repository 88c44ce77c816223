package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibShopAndServices
import com.cyletec.co4

/**
 * Only name is required; icon and duration may be absent or null.
 */
@co4(generateAdapter = true)
data class QuickAccessParkingFacilityOptionDto(
    val name: String,
    val icon: IconLibShopAndServices?,
    val duration: String?
)
