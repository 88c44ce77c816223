package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.BundleUtils
import com.cyletec.ErrorThrower
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterFactory
import com.cyletec.JsonOptions
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.NoneValue
import com.cyletec.NullValueErrors

/**
 * GeneratedJsonAdapter for ConfirmationSummaryDto
 */
class ConfirmationSummaryDtoJsonAdapter(moshi: JsonAdapterFactory) : JsonAdapter<ConfirmationSummaryDto>() {
    /**
     * Index order must match the when branches in read.
     */
    val options: JsonOptions = JsonOptions.of("title", "subtitle")
    /**
     * This one String adapter reads and writes both title and subtitle.
     */
    val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, NoneValue, "title")

    /**
     * Both fields are required. A null value or a missing key adds a message, and all messages
     * fail together.
     */
    override fun read(reader: JsonReader): ConfirmationSummaryDto? {
        reader.beginObject()
        var _errorMessages = setOf<String>()
        var title: String? = null
        var titleSet = false
        var subtitle: String? = null
        var subtitleSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.read(reader)
                    if (title == null) {
                        _errorMessages = BundleUtils.errorSetWithMessage("title", "title", reader, _errorMessages)
                        // The flag stops the check after the loop from reporting this field a
                        // second time.
                        titleSet = true
                    }
                }
                1 -> {
                    subtitle = titleAdapter.read(reader)
                    if (subtitle == null) {
                        _errorMessages = BundleUtils.errorSetWithMessage("subtitle", "subtitle", reader, _errorMessages)
                        subtitleSet = true
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!titleSet && title == null) {
           _errorMessages =  BundleUtils.errorSetFromMessage("title", "title", reader, _errorMessages)
        }
        if (!subtitleSet && subtitle == null) {
           _errorMessages =  BundleUtils.errorSetFromMessage("subtitle", "subtitle", reader, _errorMessages)
        }
        // An empty message set means title and subtitle are both non-null, so the !! below cannot
        // throw. If fail returns, null is returned.
        if(_errorMessages.isNotEmpty()) {
            ErrorThrower.fail(_errorMessages.joinToString(separator = "\n"))
            return null
        }
        return ConfirmationSummaryDto(
            title = title!!,
            subtitle = subtitle!!
        )
    }

    override fun write(writer: JsonWriter, value: ConfirmationSummaryDto?) {
        if (value == null) {
            NullValueErrors.throwNullValue()
            return
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.write(writer, value.title)
        writer.name("subtitle")
        titleAdapter.write(writer, value.subtitle)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ConfirmationSummaryDto" + ")"
    }
}
