/*
 * Reads and writes AddressDto as a JSON object. fromJson matches each member name to its slot and
 * treats additionalAddressLine as optional and nullable. It requires country, city, postalCode and
 * street to be present and non-null. Every violation is gathered and reported together in one
 * JsonDataException after the object is closed. toJson emits all five members in a fixed order,
 * using two adapters resolved once at construction: a nullable String adapter for the optional
 * line and a shared String adapter for the four required fields.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressDto>() {
    /**
     * The when branches in fromJson use these positions, from 0 for additionalAddressLine through
     * 4 for street.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "additionalAddressLine",
        "country",
        "city",
        "postalCode",
        "street"
    )

    private val additionalAddressLineAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "additionalAddressLine"
    )

    /**
     * This one adapter serves all four required fields, although it is resolved under the name
     * country.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "country"
    )

    override fun fromJson(reader: JsonReader): AddressDto? {
        reader.beginObject()

        var errors: Set<String> = emptySet()

        var additionalAddressLine: String? = null
        var country: String? = null
        var city: String? = null
        var postalCode: String? = null
        var street: String? = null

        // There is no flag for additionalAddressLine because both null and absence are accepted
        // for it.
        var country_set = false
        var city_set = false
        var postalCode_set = false
        var street_set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // No object member exists with this name
                    reader.skipName()
                    reader.skipValue()
                }

                // Absence and an explicit null both leave this variable null, so the two cases
                // cannot be told apart afterwards.
                0 -> additionalAddressLine = additionalAddressLineAdapter.fromJson(reader)
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("country", "country", reader, errors)
                        // set non null property to true, because field was explicitly set for field "country"
                        country_set = true
                        // The flag set just above keeps missingProperty from also firing for
                        // country; the recorded error alone makes the parse fail.
                        continue
                    }
                    country = value
                }

                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("city", "city", reader, errors)
                        // set non null property to true, because field was explicitly set for field "city"
                        city_set = true
                        continue
                    }
                    city = value
                }

                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("postalCode", "postalCode", reader, errors)
                        // set non null property to true, because field was explicitly set for field "postalCode"
                        postalCode_set = true
                        continue
                    }
                    postalCode = value
                }

                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("street", "street", reader, errors)
                        // set non null property to true, because field was explicitly set for field "street"
                        street_set = true
                        continue
                    }
                    street = value
                }
            }
        }

        reader.endObject()

        // For example, an object with only country, city and postalCode records a missing-property
        // error for street, and the method then throws.
        if (!country_set && country == null) {
            errors = JsonErrors.missingProperty("country", "country", reader, errors)
        }
        if (!city_set && city == null) {
            errors = JsonErrors.missingProperty("city", "city", reader, errors)
        }
        if (!postalCode_set && postalCode == null) {
            errors = JsonErrors.missingProperty("postalCode", "postalCode", reader, errors)
        }
        if (!street_set && street == null) {
            errors = JsonErrors.missingProperty("street", "street", reader, errors)
        }

        // The !! operators rely on every absent or null required field having added an error in
        // the checks above.
        if (errors.isEmpty()) {
            return AddressDto(
                additionalAddressLine, country!!, city!!, postalCode!!, street!!
            )
        } else {
            // all collected errors, one per line
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
    }

    /**
     * Passing null throws NullPointerException instead of writing null.
     */
    override fun toJson(writer: JsonWriter, value_: AddressDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        val value_c = value_
        with(writer) {
            beginObject()
            run {
                // additionalAddressLine is handed to its adapter even when it is null, so the
                // output in that case depends on that adapter and on the writer's null settings.
                name("additionalAddressLine")
                additionalAddressLineAdapter.toJson(writer, value_c.additionalAddressLine)
            }
            run {
                name("country")
                stringAdapter.toJson(writer, value_c.country)
            }
            run {
                name("city")
                stringAdapter.toJson(writer, value_c.city)
            }
            run {
                name("postalCode")
                stringAdapter.toJson(writer, value_c.postalCode)
            }
            run {
                name("street")
                stringAdapter.toJson(writer, value_c.street)
            }
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressDto)"
}
