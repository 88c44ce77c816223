package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

// Generated JSON adapter. Do not edit.
class JourneyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JourneyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("journeyId",
        "departureStationName", "checkinTime", "arrivalStationName", "checkoutTime",
        "travelClass", "dogCount", "bikeCount", "useCase")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "journeyId")
    private val travelClassAdapter: JsonAdapter<TravelClass> =
        moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "dogCount")
    private val useCaseAdapter: JsonAdapter<JourneyUseCase?> =
        moshi.adapter(JourneyUseCase::class.java, emptySet(), "useCase")

    override fun fromJson(reader: JsonReader): JourneyDto {
        // Accumulates property errors
        var errors = emptySet<String>()
        var journeyIdMissing = false
        var journeyId: String? = null
        var departureStationNameMissing = false
        var departureStationName: String? = null
        var checkinTimeMissing = false
        var checkinTime: String? = null
        var arrivalStationNameMissing = false
        var arrivalStationName: String? = null
        var checkoutTimeMissing = false
        var checkoutTime: String? = null
        var travelClassMissing = false
        var travelClass: TravelClass? = null
        var dogCount: Int? = null
        var bikeCount: Int? = null
        var useCase: JourneyUseCase? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("journeyId", "journeyId", reader, errors)
                        journeyIdMissing = true
                    } else {
                        journeyId = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("departureStationName", "departureStationName", reader, errors)
                        departureStationNameMissing = true
                    } else {
                        departureStationName = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("checkinTime", "checkinTime", reader, errors)
                        checkinTimeMissing = true
                    } else {
                        checkinTime = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("arrivalStationName", "arrivalStationName", reader, errors)
                        arrivalStationNameMissing = true
                    } else {
                        arrivalStationName = value
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("checkoutTime", "checkoutTime", reader, errors)
                        checkoutTimeMissing = true
                    } else {
                        checkoutTime = value
                    }
                }
                5 -> {
                    val value = travelClassAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("travelClass", "travelClass", reader, errors)
                        travelClassMissing = true
                    } else {
                        travelClass = value
                    }
                }
                6 -> dogCount = integerAdapter.fromJson(reader)
                7 -> bikeCount = integerAdapter.fromJson(reader)
                8 -> useCase = useCaseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!journeyIdMissing && journeyId == null) {
            errors = JsonErrors.missingProperty("journeyId", "journeyId", reader, errors)
        }
        if (!departureStationNameMissing && departureStationName == null) {
            errors = JsonErrors.missingProperty("departureStationName", "departureStationName", reader, errors)
        }
        if (!checkinTimeMissing && checkinTime == null) {
            errors = JsonErrors.missingProperty("checkinTime", "checkinTime", reader, errors)
        }
        if (!arrivalStationNameMissing && arrivalStationName == null) {
            errors = JsonErrors.missingProperty("arrivalStationName", "arrivalStationName", reader, errors)
        }
        if (!checkoutTimeMissing && checkoutTime == null) {
            errors = JsonErrors.missingProperty("checkoutTime", "checkoutTime", reader, errors)
        }
        if (!travelClassMissing && travelClass == null) {
            errors = JsonErrors.missingProperty("travelClass", "travelClass", reader, errors)
        }
        return if (errors.isEmpty())
            JourneyDto(
            journeyId = journeyId!!,
            departureStationName = departureStationName!!,
            checkinTime = checkinTime!!,
            arrivalStationName = arrivalStationName!!,
            checkoutTime = checkoutTime!!,
            travelClass = travelClass!!,
            dogCount = dogCount,
            bikeCount = bikeCount,
            useCase = useCase
        ) else throw JsonDataException(errors.joinToString(separator = "\n"))
    }

    override fun toJson(writer: JsonWriter, value: JourneyDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("journeyId")
        stringAdapter.toJson(writer, value.journeyId)
        writer.name("departureStationName")
        stringAdapter.toJson(writer, value.departureStationName)
        writer.name("checkinTime")
        stringAdapter.toJson(writer, value.checkinTime)
        writer.name("arrivalStationName")
        stringAdapter.toJson(writer, value.arrivalStationName)
        writer.name("checkoutTime")
        stringAdapter.toJson(writer, value.checkoutTime)
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value.travelClass)
        writer.name("dogCount")
        integerAdapter.toJson(writer, value.dogCount)
        writer.name("bikeCount")
        integerAdapter.toJson(writer, value.bikeCount)
        writer.name("useCase")
        useCaseAdapter.toJson(writer, value.useCase)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JourneyDto)"
}
