package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaymentStatus as MyRidePaymentStatus
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

/**DO NOT EDIT!
 * This class is generated. Edit only the source class.
 */
class MyRideInvoiceSummaryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyRideInvoiceSummaryDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("day", "subscriptionModel", "paymentStatus", "chargeAmount",
            "totalBonus", "bonusFirst", "bonusSecond")
    val dayAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "day")
    val subscriptionModelAdapter: JsonAdapter<MyRideSubscriptionModel> = moshi.adapter(MyRideSubscriptionModel::class.java,
        emptySet(), "subscriptionModel")
    val paymentStatusAdapter: JsonAdapter<MyRidePaymentStatus> = moshi.adapter(MyRidePaymentStatus::class.java,
        emptySet(), "paymentStatus")
    val chargeAmountAdapter: JsonAdapter<PriceDto.PriceAmountDto> = moshi.adapter(PriceDto.PriceAmountDto::class.java,
        emptySet(), "chargeAmount")

    override fun fromJson(reader: JsonReader): MyRideInvoiceSummaryDto? {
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
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    day = dayAdapter.fromJson(reader)
                    if (day == null) {
                        errorSet = JsonErrors.unexpectedNull("day", "day", reader, errorSet)
                        day_ = true
                    }
                }
                1 -> {
                    subscriptionModel = subscriptionModelAdapter.fromJson(reader)
                    if (subscriptionModel == null) {
                        errorSet = JsonErrors.unexpectedNull("subscriptionModel", "subscriptionModel", reader, errorSet)
                        subscriptionModel_ = true
                    }
                }
                2 -> {
                    paymentStatus = paymentStatusAdapter.fromJson(reader)
                    if (paymentStatus == null) {
                        errorSet = JsonErrors.unexpectedNull("paymentStatus", "paymentStatus", reader, errorSet)
                        paymentStatus_ = true
                    }
                }
                3 -> chargeAmount = chargeAmountAdapter.fromJson(reader)
                4 -> totalBonus = chargeAmountAdapter.fromJson(reader)
                5 -> bonusFirst = chargeAmountAdapter.fromJson(reader)
                6 -> bonusSecond = chargeAmountAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!day_ && day == null) {
            errorSet = JsonErrors.missingProperty("day", "day", reader, errorSet)
        }
        if (!subscriptionModel_ && subscriptionModel == null) {
            errorSet = JsonErrors.missingProperty("subscriptionModel", "subscriptionModel", reader, errorSet)
        }
        if (!paymentStatus_ && paymentStatus == null) {
            errorSet = JsonErrors.missingProperty("paymentStatus", "paymentStatus", reader, errorSet)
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
            throw JsonDataException(errorSet.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: MyRideInvoiceSummaryDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("day")
        dayAdapter.toJson(writer, value.day)
        writer.name("subscriptionModel")
        subscriptionModelAdapter.toJson(writer, value.subscriptionModel)
        writer.name("paymentStatus")
        paymentStatusAdapter.toJson(writer, value.paymentStatus)
        writer.name("chargeAmount")
        chargeAmountAdapter.toJson(writer, value.chargeAmount)
        writer.name("totalBonus")
        chargeAmountAdapter.toJson(writer, value.totalBonus)
        writer.name("bonusFirst")
        chargeAmountAdapter.toJson(writer, value.bonusFirst)
        writer.name("bonusSecond")
        chargeAmountAdapter.toJson(writer, value.bonusSecond)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(MyRideInvoiceSummaryDto)"
    }
}
