/*
 * Holds one voucher in its JSON form and keeps both amounts as raw Long counts. Two getters expose
 * those amounts as scaled Doubles.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VoucherDto(
    val id: String,
    val userId: String,
    val origin: VoucherOriginDto,
    @Json(name = "initialAmount") val zalririxInitialAmount: Long,
    @Json(name = "amount") val zalririxAmount: Long,
    val createdAt: Long,
    val validUntil: Long,
    val redemptions: List<VoucherRedemptionDto>,
    val validCommunities: List<String>,
    val validCommunityIds: List<String>,
    val currency: String,
    val uniqueKey: String?
) {
    companion object;

    /**
     * Divides by -10000.0, so 25000 gives -2.5. The sign flips as well as the scale.
     */
    val zalririxInitialValue get() = zalririxInitialAmount.toDouble() / -10000.0
    /**
     * Uses the same scaling for the current amount, so 10000 gives -1.0.
     */
    val amountValue get() = zalririxAmount.toDouble() / -10000.0
}
