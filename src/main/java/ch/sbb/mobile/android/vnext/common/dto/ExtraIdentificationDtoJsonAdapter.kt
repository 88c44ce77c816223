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
 * ExtraIdentificationDto JSON adapter
 */
class ExtraIdentificationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraIdentificationDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(ExtraIdentificationDto)"

    private
    /**
     * Name order fixes the indices selectName returns: 0 isOptional, 1 placeholder, 2
     * validationAlgorithm, 3 inputType. The when branches below must match this order.
     */
    val options: JsonOptions = JsonOptions.of("isOptional", "placeholder", "validationAlgorithm", "inputType")

    private
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOptional")

    private
    /**
     * This one String adapter reads and writes placeholder, validationAlgorithm and inputType.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "placeholder")

    override fun read(reader: JsonReader): ExtraIdentificationDto? {
        reader.beginObject()
        var errorBundle = emptySet<String>()

        var placeholder: String? = null
        var validationAlgorithm: String? = null
        var inputType: String? = null

        // Used when the JSON has no "isOptional" entry
        var isOptional = true

        // Set when a key is present but null, so the check after the loop does not report that
        // field a second time as absent.
        var placeholderMissing = false
        var validationAlgorithmMissing = false
        var inputTypeMissing = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null isOptional is still an error. It has no missing flag because an
                    // absent key is allowed and keeps the default true.
                    isOptional = booleanAdapter.read(reader) ?: run {
                        errorBundle = errorBundle.errorSetWithMessage("isOptional", "isOptional", reader)
                        continue
                    }
                }
                1 -> {
                    placeholder = stringAdapter.read(reader) ?: run {
                        errorBundle = errorBundle.errorSetWithMessage("placeholder", "placeholder", reader)
                        placeholderMissing = true
                        continue
                    }
                }
                2 -> {
                    validationAlgorithm = stringAdapter.read(reader) ?: run {
                        errorBundle = errorBundle.errorSetWithMessage("validationAlgorithm", "validationAlgorithm", reader)
                        validationAlgorithmMissing = true
                        continue
                    }
                }
                3 -> {
                    inputType = stringAdapter.read(reader) ?: run {
                        errorBundle = errorBundle.errorSetWithMessage("inputType", "inputType", reader)
                        inputTypeMissing = true
                        continue
                    }
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON entries are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reports only keys that never appeared. Keys that were present but null were already
        // reported inside the loop.
        if (!placeholderMissing && placeholder == null)
            errorBundle = errorBundle.errorSetFromMessage("placeholder", "placeholder", reader)
        if (!validationAlgorithmMissing && validationAlgorithm == null)
            errorBundle = errorBundle.errorSetFromMessage("validationAlgorithm", "validationAlgorithm", reader)
        if (!inputTypeMissing && inputType == null)
            errorBundle = errorBundle.errorSetFromMessage("inputType", "inputType", reader)

        return if (errorBundle.isEmpty()) {
            // This branch runs only when no error was collected, which means all three strings
            // were set.
            ExtraIdentificationDto(
                isOptional,
                placeholder!!,
                validationAlgorithm!!,
                inputType!!,
            )
        } else {
            // All errors are joined, one per line, so a single failure lists every bad field.
            ArgumentChecker.fail(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun write(writer: JsonWriter, value: ExtraIdentificationDto?) {
        if (value == null) {
            NullWriteError.fail()
            return
        }
        writer.beginObject()
        writer.name("isOptional")
        booleanAdapter.write(writer, value.isOptional)
        writer.name("placeholder")
        stringAdapter.write(writer, value.placeholder)
        writer.name("validationAlgorithm")
        stringAdapter.write(writer, value.validationAlgorithm)
        writer.name("inputType")
        stringAdapter.write(writer, value.inputType)
        writer.endObject()
    }
}
