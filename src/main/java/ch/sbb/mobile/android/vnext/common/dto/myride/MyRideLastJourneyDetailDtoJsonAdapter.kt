package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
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

/**DO NOT EDIT!
 * This class is generated. Edit only the source class.
 */
class MyRideLastJourneyDetailDtoJsonAdapter(moshi: zz5) : ao4<MyRideLastJourneyDetailDto>() {
    val options: tl7 = tl7.A("newLevelFirst", "newLevelSecond", "totalDayAmount", "totalDayBonus",
            "totalDayCharge", "chargeAmountDifference", "journey", "travelerDetail")
    val bonusLevelDtoAdapter: ao4<MyRideBonusLevelDto> = moshi.b(MyRideBonusLevelDto::class.java,
        ir2.a, "newLevelFirst")
    val priceAdapter: ao4<PriceDto.PriceAmountDto> = moshi.b(PriceDto.PriceAmountDto::class.java, ir2.a, "totalDayAmount")
    val bonusPriceAdapter: ao4<PriceDto.PriceAmountDto> = moshi.b(PriceDto.PriceAmountDto::class.java, ir2.a, "totalDayBonus")
    val journeyAdapter: ao4<JourneyDto> = moshi.b(JourneyDto::class.java, ir2.a, "journey")
    val travelerDetailAdapter: ao4<MyRideJourneyTravelerDetailDto> = moshi.b(MyRideJourneyTravelerDetailDto::class.java,
        ir2.a, "travelerDetail")

    override fun a(reader: fp4): MyRideLastJourneyDetailDto? {
        var errorSet: Set<String> = setOf()
        var newLevelFirst: MyRideBonusLevelDto? = null
        var newLevelSecond: MyRideBonusLevelDto? = null
        var totalDayAmount: PriceDto.PriceAmountDto? = null
        var totalDayAmount_ = false
        var totalDayBonus: PriceDto.PriceAmountDto? = null
        var totalDayCharge: PriceDto.PriceAmountDto? = null
        var chargeAmountDifference: PriceDto.PriceAmountDto? = null
        var chargeAmountDifference_ = false
        var journey: JourneyDto? = null
        var journey_ = false
        var travelerDetail: MyRideJourneyTravelerDetailDto? = null
        var travelerDetail_ = false
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> newLevelFirst = bonusLevelDtoAdapter.a(reader)
                1 -> newLevelSecond = bonusLevelDtoAdapter.a(reader)
                2 -> {
                    totalDayAmount = priceAdapter.a(reader)
                    if (totalDayAmount == null) {
                        errorSet = zs5.D("totalDayAmount", "totalDayAmount", reader, errorSet)
                        totalDayAmount_ = true
                    }
                }
                3 -> totalDayBonus = bonusPriceAdapter.a(reader)
                4 -> totalDayCharge = bonusPriceAdapter.a(reader)
                5 -> {
                    chargeAmountDifference = priceAdapter.a(reader)
                    if (chargeAmountDifference == null) {
                        errorSet = zs5.D("chargeAmountDifference", "chargeAmountDifference", reader, errorSet)
                        chargeAmountDifference_ = true
                    }
                }
                6 -> {
                    journey = journeyAdapter.a(reader)
                    if (journey == null) {
                        errorSet = zs5.D("journey", "journey", reader, errorSet)
                        journey_ = true
                    }
                }
                7 -> {
                    travelerDetail = travelerDetailAdapter.a(reader)
                    if (travelerDetail == null) {
                        errorSet = zs5.D("travelerDetail", "travelerDetail", reader, errorSet)
                        travelerDetail_ = true
                    }
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (!totalDayAmount_ && totalDayAmount == null) {
            errorSet = zs5.w("totalDayAmount", "totalDayAmount", reader, errorSet)
        }
        if (!chargeAmountDifference_ && chargeAmountDifference == null) {
            errorSet = zs5.w("chargeAmountDifference", "chargeAmountDifference", reader, errorSet)
        }
        if (!journey_ && journey == null) {
            errorSet = zs5.w("journey", "journey", reader, errorSet)
        }
        if (!travelerDetail_ && travelerDetail == null) {
            errorSet = zs5.w("travelerDetail", "travelerDetail", reader, errorSet)
        }
        return if (errorSet.isEmpty()) {
            MyRideLastJourneyDetailDto(
                newLevelFirst, 
                newLevelSecond, 
                totalDayAmount!!, 
                totalDayBonus,
                totalDayCharge,
                chargeAmountDifference!!,
                journey!!,
                travelerDetail!!
            )
        } else {
            zn3.u(errorSet.joinToString("\n"))
            null
        }
    }

    override fun f(writer: wp4, value: MyRideLastJourneyDetailDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("newLevelFirst")
        bonusLevelDtoAdapter.f(writer, value.newLevelFirst)
        writer.g("newLevelSecond")
        bonusLevelDtoAdapter.f(writer, value.newLevelSecond)
        writer.g("totalDayAmount")
        priceAdapter.f(writer, value.totalDayAmount)
        writer.g("totalDayBonus")
        bonusPriceAdapter.f(writer, value.totalDayBonus)
        writer.g("totalDayCharge")
        bonusPriceAdapter.f(writer, value.totalDayCharge)
        writer.g("chargeAmountDifference")
        priceAdapter.f(writer, value.chargeAmountDifference)
        writer.g("journey")
        journeyAdapter.f(writer, value.journey)
        writer.g("travelerDetail")
        travelerDetailAdapter.f(writer, value.travelerDetail)
        writer.f()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(MyRideLastJourneyDetailDto)"
    }
}
