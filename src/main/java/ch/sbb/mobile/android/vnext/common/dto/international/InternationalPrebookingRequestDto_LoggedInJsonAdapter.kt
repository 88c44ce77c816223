/*
 * Maps the logged-in variant of a prebooking request to and from JSON using Moshi. It reads like
 * the guest adapter: keys are matched through options, each value goes to a typed adapter, and
 * null or missing required fields collect in one error set that is thrown after endObject. The
 * difference is b2bData, which is optional and never checked. An absent b2bData key and a JSON
 * null both produce a request with null b2bData. toJson always writes all four keys in options
 * order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes InternationalPrebookingRequestDto.LoggedIn, the fields of the request as it
 * stands: purchaseSessionId, purchaseTokens and accommodations are required, b2bData may be absent or null.
 */
class InternationalPrebookingRequestDto_LoggedInJsonAdapter(moshi: Moshi) : JsonAdapter<InternationalPrebookingRequestDto.LoggedIn>() {
    /**
     * The branch indices in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchaseSessionId", "purchaseTokens", "accommodations", "b2bData")

    /**
     * Only purchaseSessionId is read and written through this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purchaseSessionId")

    /**
     * This is built with Types.newParameterizedType because List<String> cannot be named as a
     * class literal.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "purchaseTokens")

    private val accommodationsAdapter: JsonAdapter<List<InternationalPrebookingAccommodationPreferenceDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InternationalPrebookingAccommodationPreferenceDto::class.java),
        emptySet(),
        "accommodations",
    )

    /**
     * The nullable type matches the optional b2bData field.
     */
    private val b2bDataAdapter: JsonAdapter<B2BDataDto?> = moshi.adapter(B2BDataDto::class.java, emptySet(), "b2bData")

    override fun toString(): String = "GeneratedJsonAdapter(InternationalPrebookingRequestDto.LoggedIn)"

    override fun fromJson(reader: JsonReader): InternationalPrebookingRequestDto.LoggedIn? {
        var errors: Set<String> = emptySet()
        var purchaseSessionId: String? = null
        var purchaseTokens: List<String>? = null
        var accommodations: List<InternationalPrebookingAccommodationPreferenceDto>? = null
        var b2bData: B2BDataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so unknown keys are skipped,
                    // name and value, without error.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null records an unexpected-null entry and leaves the field null.
                0 -> purchaseSessionId = stringAdapter.fromJson(reader)
                    ?: null.also { errors = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, errors) }
                1 -> purchaseTokens = stringListAdapter.fromJson(reader)
                    ?: null.also { errors = JsonErrors.unexpectedNull("purchaseTokens", "purchaseTokens", reader, errors) }
                2 -> accommodations = accommodationsAdapter.fromJson(reader)
                    ?: null.also { errors = JsonErrors.unexpectedNull("accommodations", "accommodations", reader, errors) }
                // Whatever this adapter returns, null included, is stored as is, and no error is
                // ever recorded for this key.
                3 -> b2bData = b2bDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only the three required fields are checked. For example,
        // {"purchaseSessionId":"s","purchaseTokens":[]} adds one missing-property entry for
        // accommodations, and fromJson then throws.
        if (purchaseSessionId == null) errors = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, errors)
        if (purchaseTokens == null) errors = JsonErrors.missingProperty("purchaseTokens", "purchaseTokens", reader, errors)
        if (accommodations == null) errors = JsonErrors.missingProperty("accommodations", "accommodations", reader, errors)
        // Messages are joined one per line.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // b2bData is passed on exactly as read, which may be null.
        return InternationalPrebookingRequestDto.LoggedIn(purchaseSessionId!!, purchaseTokens!!, accommodations!!, b2bData)
    }

    override fun toJson(writer: JsonWriter, value: InternationalPrebookingRequestDto.LoggedIn?) {
        // Null input is refused, so nullable output needs this adapter wrapped in nullSafe().
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("purchaseSessionId")
        stringAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("purchaseTokens")
        stringListAdapter.toJson(writer, value.purchaseTokens)
        writer.name("accommodations")
        accommodationsAdapter.toJson(writer, value.accommodations)
        // The key is written even when b2bData is null, and the value written then depends on
        // b2bDataAdapter.
        writer.name("b2bData")
        b2bDataAdapter.toJson(writer, value.b2bData)
        writer.endObject()
    }
}
