package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ArgumentChecker
import com.cyletec.JsonAdapter
import com.cyletec.JsonOptions
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Moshi
import com.cyletec.NullWriteError
import com.cyletec.errorSetFromMessage
import com.cyletec.errorSetWithMessage

/**
 * FeedbackIBeaconBeaconRequestDto JSON adapter
 */
class FeedbackIBeaconBeaconRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackIBeaconBeaconRequestDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(FeedbackIBeaconBeaconRequestDto)"

    private
    /**
     * Index order: 0 major, 1 minor. It must match the when branches below.
     */
    val options: JsonOptions = JsonOptions.of("major", "minor")

    private
    /**
     * This one Int adapter reads and writes both major and minor.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "major")

    override fun read(reader: JsonReader): FeedbackIBeaconBeaconRequestDto? {
        reader.beginObject()
        var errorBundle = emptySet<String>()

        var major: Int? = null
        var minor: Int? = null

        // These flags mark keys present with a null value, so the after-loop check skips reporting
        // them again.
        var majorMissing = false
        var minorMissing = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    major = intAdapter.read(reader) ?: run {
                        errorBundle = errorBundle.errorSetWithMessage("major", "major", reader)
                        majorMissing = true
                        continue
                    }
                }
                1 -> {
                    minor = intAdapter.read(reader) ?: run {
                        errorBundle = errorBundle.errorSetWithMessage("minor", "minor", reader)
                        minorMissing = true
                        continue
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Neither major nor minor has a default, so an absent key fails the whole object.
        if (!majorMissing && major == null)
            errorBundle = errorBundle.errorSetFromMessage("major", "major", reader)
        if (!minorMissing && minor == null)
            errorBundle = errorBundle.errorSetFromMessage("minor", "minor", reader)

        return if (errorBundle.isEmpty()) {
            FeedbackIBeaconBeaconRequestDto(
                major!!,
                minor!!,
            )
        } else {
            // Both errors, if any, are reported together, one per line, and the read yields null.
            ArgumentChecker.fail(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun write(writer: JsonWriter, value: FeedbackIBeaconBeaconRequestDto?) {
        if (value == null) {
            NullWriteError.fail()
            return
        }
        writer.beginObject()
        // Both keys are always written, in the same order they are read.
        writer.name("major")
        intAdapter.write(writer, value.major)
        writer.name("minor")
        intAdapter.write(writer, value.minor)
        writer.endObject()
    }
}
