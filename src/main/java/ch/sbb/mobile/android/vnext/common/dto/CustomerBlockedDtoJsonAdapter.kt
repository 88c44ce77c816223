/*
 * Converts CustomerBlockedDto to and from JSON with Moshi, and both of its fields are required.
 * fromJson reads the object once into nullable locals and notes each key that is null or never
 * appears. It throws one JsonDataException listing all such problems, or builds the data class
 * when there are none. toJson writes both keys with the single String adapter built in the
 * constructor.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CustomerBlockedDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerBlockedDto>() {
    /**
     * selectName gives 0 for emailAddress, 1 for description and -1 otherwise, matching the when
     * branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("emailAddress", "description")

    /**
     * One adapter serves both String fields.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "emailAddress")

    override fun toString(): String {
        val sb = StringBuilder(52)
        sb.append("GeneratedJsonAdapter").append('(').append("CustomerBlockedDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): CustomerBlockedDto? {
        reader.beginObject()

        var emailAddress: String? = null
        var description: String? = null

        var emailAddressSet = false
        var descriptionSet = false

        var noSetArgs: Set<String> = emptySet()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed with their values so reading continues at the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        noSetArgs = JsonErrors.unexpectedNull("emailAddress", "emailAddress", reader, noSetArgs)
                        // The flag marks the key as seen, so only the unexpected-null message is
                        // recorded and not also a missing one.
                        emailAddressSet = true
                    } else {
                        emailAddress = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        noSetArgs = JsonErrors.unexpectedNull("description", "description", reader, noSetArgs)
                        descriptionSet = true
                    } else {
                        description = result
                    }
                }
            }
        }
        reader.endObject()

        // E.g. {"description":"d"} adds only a missing message for emailAddress;
        // {"emailAddress":null} adds only an unexpected-null message.
        if (!emailAddressSet && emailAddress == null) {
            noSetArgs = JsonErrors.missingProperty("emailAddress", "emailAddress", reader, noSetArgs)
        }
        if (!descriptionSet && description == null) {
            noSetArgs = JsonErrors.missingProperty("description", "description", reader, noSetArgs)
        }

        if (noSetArgs.isEmpty()) {
            // Both assertions hold because an empty noSetArgs means each field was read as
            // non-null.
            return CustomerBlockedDto(emailAddress!!, description!!)
        } else {
            // Newline-joined, so a body lacking both fields reports both problems in one
            // exception.
            val arg0 = noSetArgs.joinToString("\n")
            throw JsonDataException(arg0)
            return null
        }
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customerBlocked: CustomerBlockedDto?) {
        if (customerBlocked != null) {
            writer.beginObject()
            writer.name("emailAddress")
            stringAdapter.toJson(writer, customerBlocked.emailAddress)
            writer.name("description")
            stringAdapter.toJson(writer, customerBlocked.description)
            writer.endObject()
        } else {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
