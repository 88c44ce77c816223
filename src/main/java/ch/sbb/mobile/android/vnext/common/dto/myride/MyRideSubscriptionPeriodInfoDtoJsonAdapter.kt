package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.time.LocalDate

/**
 * Every property is required; if any field fails, a joins all entries in set with newlines, passes
 * them to zn3.u and returns null.
 */
class MyRideSubscriptionPeriodInfoDtoJsonAdapter(moshi: zz5) : 
        ao4<MyRideSubscriptionPeriodInfoDto>() {
    /**
     * Order fixes the indices Q returns, 0 for billingGroupId through 8 for currency; index 1 is
     * the key settlement, stored as settlementStatus.
     */
    val options: tl7 = tl7.A("billingGroupId", "settlement",
            "subscriptionPeriodStart", "subscriptionPeriodEnd", "bonusAmount",
            "subscriptionAmount", "totalPriceAmount", "totalChargeAmount", "currency")
    /**
     * Shared by billingGroupId and currency, both String.
     */
    val billingGroupIdAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "billingGroupId")
    val settlementStatusAdapter: ao4<ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSettlementStatus> = moshi.b(ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSettlementStatus::class.java, ir2.a, "settlementStatus")
    /**
     * Used for both the period start and the period end.
     */
    val localDateAdapter: ao4<LocalDate> = moshi.b(LocalDate::class.java, ir2.a, "subscriptionPeriodStart")
    /**
     * Used for all four amount fields.
     */
    val priceBigDecimalAdapter: ao4<PriceBigDecimal> = moshi.b(PriceBigDecimal::class.java, ir2.a, "bonusAmount")

    override fun a(reader: fp4): MyRideSubscriptionPeriodInfoDto? {
        reader.d()
        var billingGroupId: String? = null
        // Each check passes set in and keeps the returned set, so problems from several fields can
        // collect before the result is decided.
        var set: Set<String> = ir2.a
        // Each isExplicitNull flag marks a field read as null, so the post-loop check does not
        // also treat it as absent.
        var isExplicitNull = false
        var settlementStatus: ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSettlementStatus? = null
        var isExplicitNull_1 = false
        var subscriptionPeriodStart: LocalDate? = null
        var isExplicitNull_2 = false
        var subscriptionPeriodEnd: LocalDate? = null
        var isExplicitNull_3 = false
        var bonusAmount: PriceBigDecimal? = null
        var isExplicitNull_4 = false
        var subscriptionAmount: PriceBigDecimal? = null
        var isExplicitNull_5 = false
        var totalPriceAmount: PriceBigDecimal? = null
        var isExplicitNull_6 = false
        var totalChargeAmount: PriceBigDecimal? = null
        var isExplicitNull_7 = false
        var currency: String? = null
        var isExplicitNull_8 = false
        while (reader.n()) {
            when (reader.Q(this.options)) {
                0 -> {
                    val value1 = billingGroupIdAdapter.a(reader)
                    if (value1 == null) {
                        set = zs5.D("billingGroupId",
                                "billingGroupId", reader, set)
                        isExplicitNull = true
                    } else {
                        // A repeated key overwrites the earlier value; a later null still adds to
                        // set even though a value was stored before.
                        billingGroupId = value1
                    }
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
                1 -> {
                    val value2 = settlementStatusAdapter.a(reader)
                    if (value2 == null) {
                        // Property name first, JSON key second; only this field has the two
                        // differ.
                        set = zs5.D("settlementStatus",
                                "settlement", reader, set)
                        isExplicitNull_1 = true
                    } else {
                        settlementStatus = value2
                    }
                }
                2 -> {
                    val value3 = localDateAdapter.a(reader)
                    if (value3 == null) {
                        set = zs5.D("subscriptionPeriodStart",
                                "subscriptionPeriodStart", reader, set)
                        isExplicitNull_2 = true
                    } else {
                        subscriptionPeriodStart = value3
                    }
                }
                3 -> {
                    val value4 = localDateAdapter.a(reader)
                    if (value4 == null) {
                        set = zs5.D("subscriptionPeriodEnd",
                                "subscriptionPeriodEnd", reader, set)
                        isExplicitNull_3 = true
                    } else {
                        subscriptionPeriodEnd = value4
                    }
                }
                4 -> {
                    val value5 = priceBigDecimalAdapter.a(reader)
                    if (value5 == null) {
                        set = zs5.D("bonusAmount", "bonusAmount",
                                reader, set)
                        isExplicitNull_4 = true
                    } else {
                        bonusAmount = value5
                    }
                }
                5 -> {
                    val value6 = priceBigDecimalAdapter.a(reader)
                    if (value6 == null) {
                        set = zs5.D("subscriptionAmount",
                                "subscriptionAmount", reader, set)
                        isExplicitNull_5 = true
                    } else {
                        subscriptionAmount = value6
                    }
                }
                6 -> {
                    val value7 = priceBigDecimalAdapter.a(reader)
                    if (value7 == null) {
                        set = zs5.D("totalPriceAmount",
                                "totalPriceAmount", reader, set)
                        isExplicitNull_6 = true
                    } else {
                        totalPriceAmount = value7
                    }
                }
                7 -> {
                    val value8 = priceBigDecimalAdapter.a(reader)
                    if (value8 == null) {
                        set = zs5.D("totalChargeAmount",
                                "totalChargeAmount", reader, set)
                        isExplicitNull_7 = true
                    } else {
                        totalChargeAmount = value8
                    }
                }
                8 -> {
                    // Reuses the String adapter declared for billingGroupId.
                    val value9 = billingGroupIdAdapter.a(reader)
                    if (value9 == null) {
                        set = zs5.D("currency", "currency",
                                reader, set)
                        isExplicitNull_8 = true
                    } else {
                        currency = value9
                    }
                }
            }
        }
        reader.g()
        // A field neither stored nor read as null was absent from the input.
        if (!isExplicitNull && billingGroupId == null) {
            set = zs5.w("billingGroupId", "billingGroupId",
                    reader, set)
        }
        if (!isExplicitNull_1 && settlementStatus == null) {
            set = zs5.w("settlementStatus", "settlement",
                    reader, set)
        }
        if (!isExplicitNull_2 && subscriptionPeriodStart == null) {
            set = zs5.w("subscriptionPeriodStart",
                    "subscriptionPeriodStart", reader, set)
        }
        // No ordering between subscriptionPeriodStart and subscriptionPeriodEnd is checked here.
        if (!isExplicitNull_3 && subscriptionPeriodEnd == null) {
            set = zs5.w("subscriptionPeriodEnd",
                    "subscriptionPeriodEnd", reader, set)
        }
        if (!isExplicitNull_4 && bonusAmount == null) {
            set = zs5.w("bonusAmount", "bonusAmount",
                    reader, set)
        }
        if (!isExplicitNull_5 && subscriptionAmount == null) {
            set = zs5.w("subscriptionAmount",
                    "subscriptionAmount", reader, set)
        }
        if (!isExplicitNull_6 && totalPriceAmount == null) {
            set = zs5.w("totalPriceAmount", "totalPriceAmount",
                    reader, set)
        }
        if (!isExplicitNull_7 && totalChargeAmount == null) {
            set = zs5.w("totalChargeAmount",
                    "totalChargeAmount", reader, set)
        }
        if (!isExplicitNull_8 && currency == null) {
            set = zs5.w("currency", "currency", reader, set)
        }

        return if (set.isEmpty()) {
            // The !! relies on each still-null field having added an entry to set above.
            MyRideSubscriptionPeriodInfoDto(billingGroupId!!, settlementStatus!!, subscriptionPeriodStart!!,
                    subscriptionPeriodEnd!!, bonusAmount!!, subscriptionAmount!!,
                    totalPriceAmount!!, totalChargeAmount!!, currency!!)
        } else {
            zn3.u(set.joinToString("\n"))
            null
        }
    }

    override fun f(writer: wp4, value: MyRideSubscriptionPeriodInfoDto?) {
        if (value == null) {
            // sca.b() cannot return, since value is used as non-null afterwards.
            sca.b()
        }
        writer.d()
        writer.g("billingGroupId")
        billingGroupIdAdapter.f(writer, value.billingGroupId)
        // Must stay equal to the settlement key in options, or a cannot read this output back into
        // settlementStatus.
        writer.g("settlement")
        settlementStatusAdapter.f(writer, value.settlementStatus)
        writer.g("subscriptionPeriodStart")
        localDateAdapter.f(writer, value.subscriptionPeriodStart)
        writer.g("subscriptionPeriodEnd")
        localDateAdapter.f(writer, value.subscriptionPeriodEnd)
        writer.g("bonusAmount")
        priceBigDecimalAdapter.f(writer, value.bonusAmount)
        writer.g("subscriptionAmount")
        priceBigDecimalAdapter.f(writer, value.subscriptionAmount)
        writer.g("totalPriceAmount")
        priceBigDecimalAdapter.f(writer, value.totalPriceAmount)
        writer.g("totalChargeAmount")
        priceBigDecimalAdapter.f(writer, value.totalChargeAmount)
        writer.g("currency")
        billingGroupIdAdapter.f(writer, value.currency)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MyRideSubscriptionPeriodInfoDto)"
    }
}
