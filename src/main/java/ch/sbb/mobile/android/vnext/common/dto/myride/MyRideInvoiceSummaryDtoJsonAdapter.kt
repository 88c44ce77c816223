package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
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

/**DO NOT EDIT!
 * This class is generated. Edit only the source class.
 */
class MyRideInvoiceSummaryDtoJsonAdapter(moshi: zz5) : ao4<MyRideInvoiceSummaryDto>() {
    val options: tl7 = tl7.A("day", "subscriptionModel", "paymentStatus", "chargeAmount",
            "totalBonus", "bonusFirst", "bonusSecond")
    val dayAdapter: ao4<LocalDate> = moshi.b(LocalDate::class.java, ir2.a, "day")
    val subscriptionModelAdapter: ao4<MyRideSubscriptionModel> = moshi.b(MyRideSubscriptionModel::class.java,
        ir2.a, "subscriptionModel")
    val paymentStatusAdapter: ao4<MyRidePaymentStatus> = moshi.b(MyRidePaymentStatus::class.java,
        ir2.a, "paymentStatus")
    val chargeAmountAdapter: ao4<PriceDto.PriceAmountDto> = moshi.b(PriceDto.PriceAmountDto::class.java,
        ir2.a, "chargeAmount")

    override fun a(reader: fp4): MyRideInvoiceSummaryDto? {
        var errorSet: Set<String> = setOf()
        var day: LocalDate? = null
        var day_ = false
        var subscriptionModel: MyRideSubscriptionModel? = null
        var subscriptionModel_ = false
        var paymentStatus: MyRidePaymentStatus? = null
        var paymentStatus_ = false
        var chargeAmount: PriceDto.PriceAmountDto? = null
        var totalBonus: PriceDto.PriceAmountDto? = null
        var bonusFirst: PriceDto.PriceAmountDto? = null
        var bonusSecond: PriceDto.PriceAmountDto? = null
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    day = dayAdapter.a(reader)
                    if (day == null) {
                        errorSet = zs5.D("day", "day", reader, errorSet)
                        day_ = true
                    }
                }
                1 -> {
                    subscriptionModel = subscriptionModelAdapter.a(reader)
                    if (subscriptionModel == null) {
                        errorSet = zs5.D("subscriptionModel", "subscriptionModel", reader, errorSet)
                        subscriptionModel_ = true
                    }
                }
                2 -> {
                    paymentStatus = paymentStatusAdapter.a(reader)
                    if (paymentStatus == null) {
                        errorSet = zs5.D("paymentStatus", "paymentStatus", reader, errorSet)
                        paymentStatus_ = true
                    }
                }
                3 -> chargeAmount = chargeAmountAdapter.a(reader)
                4 -> totalBonus = chargeAmountAdapter.a(reader)
                5 -> bonusFirst = chargeAmountAdapter.a(reader)
                6 -> bonusSecond = chargeAmountAdapter.a(reader)
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (!day_ && day == null) {
            errorSet = zs5.w("day", "day", reader, errorSet)
        }
        if (!subscriptionModel_ && subscriptionModel == null) {
            errorSet = zs5.w("subscriptionModel", "subscriptionModel", reader, errorSet)
        }
        if (!paymentStatus_ && paymentStatus == null) {
            errorSet = zs5.w("paymentStatus", "paymentStatus", reader, errorSet)
        }
        return if (errorSet.isEmpty()) {
            MyRideInvoiceSummaryDto(
                day!!,
                subscriptionModel!!,
                paymentStatus!!, 
                chargeAmount, 
                totalBonus,
                bonusFirst,
                bonusSecond
            )
        } else {
            zn3.u(errorSet.joinToString("\n"))
            null
        }
    }

    override fun f(writer: wp4, value: MyRideInvoiceSummaryDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("day")
        dayAdapter.f(writer, value.day)
        writer.g("subscriptionModel")
        subscriptionModelAdapter.f(writer, value.subscriptionModel)
        writer.g("paymentStatus")
        paymentStatusAdapter.f(writer, value.paymentStatus)
        writer.g("chargeAmount")
        chargeAmountAdapter.f(writer, value.chargeAmount)
        writer.g("totalBonus")
        chargeAmountAdapter.f(writer, value.totalBonus)
        writer.g("bonusFirst")
        chargeAmountAdapter.f(writer, value.bonusFirst)
        writer.g("bonusSecond")
        chargeAmountAdapter.f(writer, value.bonusSecond)
        writer.f()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(MyRideInvoiceSummaryDto)"
    }
}
