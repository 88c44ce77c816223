package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonTokenReader
import com.cyletec.JsonTokenWriter
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.Scheduler3

/**
 * Reads and writes HeaderBottomNotificationDetailsDto as a JSON object with two required string
 * properties, title and message.
 */
class HeaderBottomNotificationDetailsDtoJsonAdapter(
    moshi: JsonAdapter3
) : JsonAdapter<HeaderBottomNotificationDetailsDto>() {

    val options: Scheduler3
    val stringAdapter: JsonAdapter<String>

    init {
        // The index that selectName returns is the position in this list: 0 is title and 1 is
        // message.
        this.options = Scheduler3.of("title", "message")

        // One string adapter serves both title and message.
        this.stringAdapter = moshi.adapter(String::class.java, NoneValue.INSTANCE, "title")
    }

    override fun read(reader: JsonTokenReader): HeaderBottomNotificationDetailsDto? {

        reader.beginObject()

        var title: String? = null
        var message: String? = null
        var errors: Set<Any> = NoneValue.INSTANCE
        // Set once a null was read, so no second error is reported for the same property
        var ignoreAbsentTitle: Boolean = false
        var ignoreAbsentMessage: Boolean = false

        while (reader.hasNext()) {
            val index = reader.selectName(this@HeaderBottomNotificationDetailsDtoJsonAdapter.options)
            when (index) {
                -1 -> {
                    // An unknown name is skipped together with its value, so extra fields never
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val titleValue = this@HeaderBottomNotificationDetailsDtoJsonAdapter.stringAdapter.read(
                        reader
                    )
                    // A JSON null adds an error. A later duplicate key with a real value fills
                    // title but leaves the error, so the read still fails.
                    if (titleValue == null) {
                        ignoreAbsentTitle = true
                        errors = BundleUtils.unexpectedNull(
                            "title",
                            "title",
                            reader,
                            errors
                        )
                    } else {
                        title = titleValue
                    }
                }

                1 -> {
                    val messageValue = this@HeaderBottomNotificationDetailsDtoJsonAdapter.stringAdapter.read(
                        reader
                    )
                    if (messageValue == null) {
                        ignoreAbsentMessage = true
                        errors = BundleUtils.unexpectedNull(
                            "message",
                            "message",
                            reader,
                            errors
                        )
                    } else {
                        message = messageValue
                    }
                }

                else -> {}
            }
        }

        reader.endObject()

        // Only a key never seen counts as missing, because a key read as null was already
        // reported.
        if (ignoreAbsentTitle == false && title == null) {
            errors = BundleUtils.missingProperty(
                "title",
                "title",
                reader,
                errors
            )
        }
        if (ignoreAbsentMessage == false && message == null) {
            errors = BundleUtils.missingProperty(
                "message",
                "message",
                reader,
                errors
            )
        }
        // All errors are collected before failing, so one message can list several. For example, a
        // null title and a missing message give two lines.
        if (errors.size == 0) {
            // The !! relies on every null or absent field having added an entry to errors.
            return HeaderBottomNotificationDetailsDto(title!!, message!!)
        } else {
            ArgumentChecker.failWithMessage(
                errors.joinToString("\n")
            )
            return null
        }
    }


    /**
     * Always writes both keys in a fixed order, title then message.
     */
    override fun write(writer: JsonTokenWriter, value: HeaderBottomNotificationDetailsDto?) {

        if (value != null) {
            writer.beginObject()
            val keyWriter = writer

            val titleKey = "title"

            keyWriter.name(titleKey)
            this@HeaderBottomNotificationDetailsDtoJsonAdapter.stringAdapter.write(
                writer,
                value.title
            )

            val keyWriter2 = writer

            val messageKey = "message"

            keyWriter2.name(messageKey)
            this@HeaderBottomNotificationDetailsDtoJsonAdapter.stringAdapter.write(
                writer,
                value.message
            )

            writer.endObject()
        } else {
            // A null value writes nothing and is handed to Logger4.throwNullValue.
            Logger4.throwNullValue()
        }
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("HeaderBottomNotificationDetailsDto")
        append(')')
    }
}
