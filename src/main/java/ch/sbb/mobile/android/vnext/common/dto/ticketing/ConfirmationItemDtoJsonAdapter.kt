package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import com.cyletec.BundleUtils
import com.cyletec.ErrorThrower
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterFactory
import com.cyletec.JsonOptions
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.NoneValue
import com.cyletec.NullValueErrors
import com.cyletec.TypeTokenFactory

/**
 * GeneratedJsonAdapter for ConfirmationItemDto
 */
class ConfirmationItemDtoJsonAdapter(moshi: JsonAdapterFactory) : JsonAdapter<ConfirmationItemDto>() {
    /**
     * Index order must match the when branches in read.
     */
    val options: JsonOptions = JsonOptions.of("titleLine", "subtitleLines")
    val titleLineAdapter: JsonAdapter<TicketTitleLineDto> = moshi.adapter<TicketTitleLineDto>(TicketTitleLineDto::class.java, NoneValue, "titleLine")
    val subtitleLinesAdapter: JsonAdapter<List<String>> = moshi.adapter(TypeTokenFactory.newParameterized(List::class.java, String::class.java), NoneValue, "subtitleLines")

    /**
     * Both fields are required. A null value or a missing key adds a message, and all messages are
     * reported in one failure.
     */
    override fun read(reader: JsonReader): ConfirmationItemDto? {
        reader.beginObject()
        var _errorMessages = setOf<String>()
        var titleLine: TicketTitleLineDto? = null
        var titleLineSet = false
        var subtitleLines: List<String>? = null
        var subtitleLinesSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    titleLine = titleLineAdapter.read(reader)
                    if (titleLine == null) {
                        _errorMessages = BundleUtils.errorSetWithMessage("titleLine", "titleLine", reader, _errorMessages)
                        // The flag stops the check after the loop from adding a duplicate message
                        // for the same field.
                        titleLineSet = true
                    }
                }
                1 -> {
                    subtitleLines = subtitleLinesAdapter.read(reader)
                    if (subtitleLines == null) {
                        _errorMessages = BundleUtils.errorSetWithMessage("subtitleLines", "subtitleLines", reader, _errorMessages)
                        subtitleLinesSet = true
                    }
                }
                -1 -> {
                    // An unknown key is skipped together with its value instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!titleLineSet && titleLine == null) {
           _errorMessages =  BundleUtils.errorSetFromMessage("titleLine", "titleLine", reader, _errorMessages)
        }
        if (!subtitleLinesSet && subtitleLines == null) {
           _errorMessages =  BundleUtils.errorSetFromMessage("subtitleLines", "subtitleLines", reader, _errorMessages)
        }
        // An empty message set guarantees that both values are non-null, which is what makes the
        // !! below safe. If fail returns, null is returned.
        if(_errorMessages.isNotEmpty()) {
            ErrorThrower.fail(_errorMessages.joinToString(separator = "\n"))
            return null
        }
        return ConfirmationItemDto(
            titleLine = titleLine!!,
            subtitleLines = subtitleLines!!
        )
    }

    /**
     * A null value is refused rather than written as JSON null.
     */
    override fun write(writer: JsonWriter, value: ConfirmationItemDto?) {
        if (value == null) {
            NullValueErrors.throwNullValue()
            return
        }
        writer.beginObject()
        writer.name("titleLine")
        titleLineAdapter.write(writer, value.titleLine)
        writer.name("subtitleLines")
        subtitleLinesAdapter.write(writer, value.subtitleLines)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ConfirmationItemDto" + ")"
    }
}
