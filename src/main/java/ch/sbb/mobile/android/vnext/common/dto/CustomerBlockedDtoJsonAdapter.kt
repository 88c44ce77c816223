package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterProvider
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.NullValueGuard
import com.cyletec.NoneValue
import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonOptions

/**
 * Reads and writes a CustomerBlockedDto. Both properties are required and must not be null.
 */
class CustomerBlockedDtoJsonAdapter(moshi: JsonAdapterProvider) : JsonAdapter<CustomerBlockedDto>() {
    val options: JsonOptions = JsonOptions.of("emailAddress", "description")

    /**
     * This one adapter serves both emailAddress and description.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, NoneValue.INSTANCE, "emailAddress")

    override fun toString(): String {
        val sb = StringBuilder(52)
        sb.append("GeneratedJsonAdapter").append('(').append("CustomerBlockedDto").append(')')
        return sb.toString()
    }

    override fun read(reader: JsonReader): CustomerBlockedDto? {
        reader.beginObject()

        var emailAddress: String? = null
        var description: String? = null

        // A flag is set when its key was present but null, so the check after the loop does not
        // also report that key as missing.
        var emailAddressSet = false
        var descriptionSet = false

        var noSetArgs: Set<String> = NoneValue.INSTANCE

        // If a key appears twice, its last value wins. Unknown keys are skipped with their value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.read(reader)
                    if (result == null) {
                        noSetArgs = BundleUtils.unexpectedNull("emailAddress", "emailAddress", reader, noSetArgs)
                        emailAddressSet = true
                    } else {
                        emailAddress = result
                    }
                }
                1 -> {
                    val result = stringAdapter.read(reader)
                    if (result == null) {
                        noSetArgs = BundleUtils.unexpectedNull("description", "description", reader, noSetArgs)
                        descriptionSet = true
                    } else {
                        description = result
                    }
                }
            }
        }
        reader.endObject()

        if (!emailAddressSet && emailAddress == null) {
            noSetArgs = BundleUtils.missingProperty("emailAddress", "emailAddress", reader, noSetArgs)
        }
        if (!descriptionSet && description == null) {
            noSetArgs = BundleUtils.missingProperty("description", "description", reader, noSetArgs)
        }

        // Both problems, if present, are reported together, one per line; the object is built only
        // when none were found.
        if (noSetArgs.isEmpty()) {
            return CustomerBlockedDto(emailAddress!!, description!!)
        } else {
            val arg0 = noSetArgs.joinToString("\n")
            ArgumentChecker.fail(arg0)
            return null
        }
    }

    override fun write(writer: JsonWriter, customerBlocked: CustomerBlockedDto?) {
        // A null DTO is not written as JSON null; it goes to NullValueGuard instead.
        if (customerBlocked != null) {
            writer.beginObject()
            writer.name("emailAddress")
            stringAdapter.write(writer, customerBlocked.emailAddress)
            writer.name("description")
            stringAdapter.write(writer, customerBlocked.description)
            writer.endObject()
        } else {
            NullValueGuard.throwNullValue()
        }
    }
}
