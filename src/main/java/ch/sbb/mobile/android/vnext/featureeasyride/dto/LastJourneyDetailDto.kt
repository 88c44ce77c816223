package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.JsonAdapterGeneration
import com.cyletec.PropertyOptions

/**
 * JSON names differ from the property names: totalPrice reads totalAmount, and previousTotalPrice
 * reads previousTotalAmount, which alone may be null.
 */
@JsonAdapterGeneration(generateAdapter = true)
internal data class LastJourneyDetailDto(
    @PropertyOptions(name = "totalAmount") val totalPrice: PriceBigDecimal,
    @PropertyOptions(name = "previousTotalAmount") val previousTotalPrice: PriceBigDecimal?,
    val priceDiff: PriceBigDecimal,
    val currency: String,
    val journey: JourneyDto,
    val travelerDetail: TravelerDetailDto
)
