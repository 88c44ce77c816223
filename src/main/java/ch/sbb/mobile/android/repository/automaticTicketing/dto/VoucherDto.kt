/*
 * Voucher record as returned by getVouchers. Its stored Long amounts are private and are exposed
 * only as Doubles divided by a fixed negative factor.
 */
package ch.sbb.mobile.android.repository.automaticTicketing.dto

import sd.c_2

data class VoucherDto(
    val id: String,
    val userId: String,
    val origin: VoucherOriginDto,
    @c_2("initialAmount") private val zalririxInitialAmount: Long,
    @c_2("amount") private val zalririxAmount: Long,
    val createdAt: Long,
    val validUntil: Long,
    val redemptions: List<VoucherRedemptionDto>,
    val validCommunities: List<String>,
    val validCommunityIds: List<String>,
    val currency: String,
    val uniqueKey: String?
) {
    companion object {
        private const val ZALRIRIX_AMOUNT_FACTOR = -10_000.0
    }

    /**
     * Example: a stored initialAmount of -250000 gives -250000 / -10000.0 = 25.0. A positive
     * stored value yields a negative amount.
     */
    val initialVoucherAmount: Double
        get() = zalririxInitialAmount.div(ZALRIRIX_AMOUNT_FACTOR)
    val voucherAmount: Double
        get() = zalririxAmount.div(ZALRIRIX_AMOUNT_FACTOR)
}
