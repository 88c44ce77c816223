/*
 * Lists the three MyRide settlement statuses, each carrying string resource ids for the charge,
 * bonus and total amount labels. All three share the same bonus label, and each has its own charge
 * label. Only NOT_DUE_FOR_SETTLING uses a different total label from the other two.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.SerializableEnum
import com.cyletec.StringResourceIds as qu7

@SerializableEnum
enum class MyRideSettlementStatus(
    val chargeAmountLabel: Int,
    val bonusAmountLabel: Int,
    val totalAmountLabel: Int,
) {
    NOT_DUE_FOR_SETTLING(
        chargeAmountLabel = qu7.my_ride_settlement_provisional,
        bonusAmountLabel = qu7.my_ride_settlement_bonus,
        totalAmountLabel = qu7.my_ride_settlement_betweentotal,
    ),
    DUE_FOR_SETTLEMENT_BUT_PAYMENT_PENDING(
        chargeAmountLabel = qu7.my_ride_settlement_open,
        bonusAmountLabel = qu7.my_ride_settlement_bonus,
        totalAmountLabel = qu7.my_ride_settlement_monthtotal,
    ),
    SETTLED(
        chargeAmountLabel = qu7.my_ride_settlement_settled,
        bonusAmountLabel = qu7.my_ride_settlement_bonus,
        totalAmountLabel = qu7.my_ride_settlement_monthtotal,
    ),
}
