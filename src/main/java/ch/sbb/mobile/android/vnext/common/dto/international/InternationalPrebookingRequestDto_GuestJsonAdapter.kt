/*
 * Maps the guest variant of a prebooking request to and from JSON using Moshi. fromJson accepts
 * the four keys in any order, matches them through options and passes each value to a typed
 * adapter. Every null or missing field is recorded in one error set, and a single
 * JsonDataException is thrown after the object is closed. toJson writes the keys in options order,
 * so its output can be read back by fromJson.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes InternationalPrebookingRequestDto.Guest, the fields of the request as it
 * stands: purchaseSessionId, purchaseTokens and accommodations are required and so is email.
 */
class InternationalPrebookingRequestDto_GuestJsonAdapter(moshi: Moshi) : JsonAdapter<InternationalPrebookingRequestDto.Guest>() {
    /**
     * The branch indices in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchaseSessionId", "purchaseTokens", "accommodations", "email")

    /**
     * This adapter is shared by purchaseSessionId and email, both plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purchaseSessionId")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime, because a generic type
     * argument cannot be passed as a class literal.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "purchaseTokens")

    /**
     * The list type is built the same way here, for a list of accommodation preference DTOs.
     */
    private val accommodationsAdapter: JsonAdapter<List<InternationalPrebookingAccommodationPreferenceDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InternationalPrebookingAccommodationPreferenceDto::class.java),
        emptySet(),
        "accommodations",
    )

    override fun toString(): String = "GeneratedJsonAdapter(InternationalPrebookingRequestDto.Guest)"

    override fun fromJson(reader: JsonReader): InternationalPrebookingRequestDto.Guest? {
        var errors: Set<String> = emptySet()
        var purchaseSessionId: String? = null
        var purchaseTokens: List<String>? = null
        var accommodations: List<InternationalPrebookingAccommodationPreferenceDto>? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped and unknown keys never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                // On JSON null, the elvis branch records an unexpected-null entry and the variable
                // stays null.
                0 -> purchaseSessionId = stringAdapter.fromJson(reader)
                    ?: null.also { errors = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, errors) }
                1 -> purchaseTokens = stringListAdapter.fromJson(reader)
                    ?: null.also { errors = JsonErrors.unexpectedNull("purchaseTokens", "purchaseTokens", reader, errors) }
                2 -> accommodations = accommodationsAdapter.fromJson(reader)
                    ?: null.also { errors = JsonErrors.unexpectedNull("accommodations", "accommodations", reader, errors) }
                3 -> email = stringAdapter.fromJson(reader)
                    ?: null.also { errors = JsonErrors.unexpectedNull("email", "email", reader, errors) }
            }
        }
        reader.endObject()
        // These checks run after endObject and test only for null, so a key that was present as
        // null is checked here as well as in the loop.
        if (purchaseSessionId == null) errors = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, errors)
        if (purchaseTokens == null) errors = JsonErrors.missingProperty("purchaseTokens", "purchaseTokens", reader, errors)
        if (accommodations == null) errors = JsonErrors.missingProperty("accommodations", "accommodations", reader, errors)
        if (email == null) errors = JsonErrors.missingProperty("email", "email", reader, errors)
        // Messages are joined one per line.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // This line is reached only when errors is empty, which the !! casts rely on, since every
        // null field has been reported through JsonErrors above.
        return InternationalPrebookingRequestDto.Guest(purchaseSessionId!!, purchaseTokens!!, accommodations!!, email!!)
    }

    override fun toJson(writer: JsonWriter, value: InternationalPrebookingRequestDto.Guest?) {
        // Null input is refused, so nullable output needs this adapter wrapped in nullSafe().
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("purchaseSessionId")
        stringAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("purchaseTokens")
        stringListAdapter.toJson(writer, value.purchaseTokens)
        writer.name("accommodations")
        accommodationsAdapter.toJson(writer, value.accommodations)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
