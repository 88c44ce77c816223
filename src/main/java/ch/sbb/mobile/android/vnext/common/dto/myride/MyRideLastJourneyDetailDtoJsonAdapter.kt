package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**DO NOT EDIT!
 * This class is generated. Edit only the source class.
 */
class MyRideLastJourneyDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyRideLastJourneyDetailDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("newLevelFirst", "newLevelSecond", "totalDayAmount", "totalDayBonus",
            "totalDayCharge", "chargeAmountDifference", "journey", "travelerDetail")
    val bonusLevelDtoAdapter: JsonAdapter<MyRideBonusLevelDto> = moshi.adapter(MyRideBonusLevelDto::class.java,
        emptySet(), "newLevelFirst")
    val priceAdapter: JsonAdapter<PriceDto.PriceAmountDto> = moshi.adapter(PriceDto.PriceAmountDto::class.java, emptySet(), "totalDayAmount")
    val bonusPriceAdapter: JsonAdapter<PriceDto.PriceAmountDto> = moshi.adapter(PriceDto.PriceAmountDto::class.java, emptySet(), "totalDayBonus")
    val journeyAdapter: JsonAdapter<JourneyDto> = moshi.adapter(JourneyDto::class.java, emptySet(), "journey")
    val travelerDetailAdapter: JsonAdapter<MyRideJourneyTravelerDetailDto> = moshi.adapter(MyRideJourneyTravelerDetailDto::class.java,
        emptySet(), "travelerDetail")

    override fun fromJson(reader: JsonReader): MyRideLastJourneyDetailDto? {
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
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> newLevelFirst = bonusLevelDtoAdapter.fromJson(reader)
                1 -> newLevelSecond = bonusLevelDtoAdapter.fromJson(reader)
                2 -> {
                    totalDayAmount = priceAdapter.fromJson(reader)
                    if (totalDayAmount == null) {
                        errorSet = JsonErrors.unexpectedNull("totalDayAmount", "totalDayAmount", reader, errorSet)
                        totalDayAmount_ = true
                    }
                }
                3 -> totalDayBonus = bonusPriceAdapter.fromJson(reader)
                4 -> totalDayCharge = bonusPriceAdapter.fromJson(reader)
                5 -> {
                    chargeAmountDifference = priceAdapter.fromJson(reader)
                    if (chargeAmountDifference == null) {
                        errorSet = JsonErrors.unexpectedNull("chargeAmountDifference", "chargeAmountDifference", reader, errorSet)
                        chargeAmountDifference_ = true
                    }
                }
                6 -> {
                    journey = journeyAdapter.fromJson(reader)
                    if (journey == null) {
                        errorSet = JsonErrors.unexpectedNull("journey", "journey", reader, errorSet)
                        journey_ = true
                    }
                }
                7 -> {
                    travelerDetail = travelerDetailAdapter.fromJson(reader)
                    if (travelerDetail == null) {
                        errorSet = JsonErrors.unexpectedNull("travelerDetail", "travelerDetail", reader, errorSet)
                        travelerDetail_ = true
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!totalDayAmount_ && totalDayAmount == null) {
            errorSet = JsonErrors.missingProperty("totalDayAmount", "totalDayAmount", reader, errorSet)
        }
        if (!chargeAmountDifference_ && chargeAmountDifference == null) {
            errorSet = JsonErrors.missingProperty("chargeAmountDifference", "chargeAmountDifference", reader, errorSet)
        }
        if (!journey_ && journey == null) {
            errorSet = JsonErrors.missingProperty("journey", "journey", reader, errorSet)
        }
        if (!travelerDetail_ && travelerDetail == null) {
            errorSet = JsonErrors.missingProperty("travelerDetail", "travelerDetail", reader, errorSet)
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
            throw JsonDataException(errorSet.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: MyRideLastJourneyDetailDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("newLevelFirst")
        bonusLevelDtoAdapter.toJson(writer, value.newLevelFirst)
        writer.name("newLevelSecond")
        bonusLevelDtoAdapter.toJson(writer, value.newLevelSecond)
        writer.name("totalDayAmount")
        priceAdapter.toJson(writer, value.totalDayAmount)
        writer.name("totalDayBonus")
        bonusPriceAdapter.toJson(writer, value.totalDayBonus)
        writer.name("totalDayCharge")
        bonusPriceAdapter.toJson(writer, value.totalDayCharge)
        writer.name("chargeAmountDifference")
        priceAdapter.toJson(writer, value.chargeAmountDifference)
        writer.name("journey")
        journeyAdapter.toJson(writer, value.journey)
        writer.name("travelerDetail")
        travelerDetailAdapter.toJson(writer, value.travelerDetail)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(MyRideLastJourneyDetailDto)"
    }
}
