package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**DO NOT EDIT!
 * This class is generated. Edit only the source class.
 */
class MyRideJourneyTravelerDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyRideJourneyTravelerDetailDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("firstname",
            "lastname")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): MyRideJourneyTravelerDetailDto? {
        var errorSet: Set<String> = setOf()
        var firstName: String? = null
        var firstName_ = false
        var lastName: String? = null
        var lastName_ = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        errorSet = JsonErrors.unexpectedNull("firstName", "firstname", reader, errorSet)
                        firstName_ = true
                    }
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        errorSet = JsonErrors.unexpectedNull("lastName", "lastname", reader, errorSet)
                        lastName_ = true
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!firstName_ && firstName == null) {
            errorSet = JsonErrors.missingProperty("firstName", "firstname", reader, errorSet)
        }
        if (!lastName_ && lastName == null) {
            errorSet = JsonErrors.missingProperty("lastName", "lastname", reader, errorSet)
        }
        return if (errorSet.isEmpty()) {
            MyRideJourneyTravelerDetailDto(
                firstName!!,
                lastName!!
            )
        } else {
            throw JsonDataException(errorSet.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: MyRideJourneyTravelerDetailDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("firstname")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastname")
        stringAdapter.toJson(writer, value.lastName)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(MyRideJourneyTravelerDetailDto)"
    }
}
