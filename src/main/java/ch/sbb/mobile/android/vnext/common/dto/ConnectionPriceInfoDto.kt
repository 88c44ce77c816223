/*
 * Carries a trip's price, superSaver flag and info texts; all are nullable except superSaver,
 * which defaults to false.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ConnectionPriceInfoDto(
    val tripId: String?,
    val price: BigDecimal?,
    val superSaver: Boolean = false,
    val infoTitle: String?,
    val infoDescription: String?,
)
