package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class ExternalTicketRepresentationDtoJsonAdapter(
    moshi: zz5,
) : ao4<ExternalTicketRepresentationDto>() {
    /**
     * Indices in the when below follow this order. title, buttonText and url are required;
     * description and instruction are optional.
     */
    private val options: tl7 =
        tl7.A("title", "description", "instruction", "buttonText", "url")

    private val stringAdapter: ao4<String> =
        moshi.b(
            String::class.java,
            emptySet(),
            "title",
        )

    /**
     * Used for description and instruction, where a JSON null is kept as null rather than
     * reported.
     */
    private val nullableStringAdapter: ao4<String?> =
        moshi.b(
            String::class.java,
            emptySet(),
            "description",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"ExternalTicketRepresentationDto"})"

    override fun a(reader: fp4): ExternalTicketRepresentationDto? {
        var _reader_errorsResult: Set<String> = emptySet()
        // There is no defaults mask here, because every field is either required or nullable and
        // none has a fallback value.
        var titleResult: String? = null
        var titleResultPresent = false
        var descriptionResult: String? = null
        var instructionResult: String? = null
        var buttonTextResult: String? = null
        var buttonTextResultPresent = false
        var urlResult: String? = null
        var urlResultPresent = false
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    titleResult = stringAdapter.a(reader)
                    if (titleResult == null) {
                        _reader_errorsResult =
                            zs5.D(
                                "title",
                                "title",
                                reader,
                                _reader_errorsResult,
                            )
                        // Prevents the missing-key check after the loop from reporting title a
                        // second time.
                        titleResultPresent = true
                    }
                }

                1 -> {
                    descriptionResult = nullableStringAdapter.a(reader)
                }

                2 -> {
                    instructionResult = nullableStringAdapter.a(reader)
                }

                3 -> {
                    buttonTextResult = stringAdapter.a(reader)
                    if (buttonTextResult == null) {
                        _reader_errorsResult =
                            zs5.D(
                                "buttonText",
                                "buttonText",
                                reader,
                                _reader_errorsResult,
                            )
                        buttonTextResultPresent = true
                    }
                }

                4 -> {
                    urlResult = stringAdapter.a(reader)
                    if (urlResult == null) {
                        _reader_errorsResult =
                            zs5.D(
                                "url",
                                "url",
                                reader,
                                _reader_errorsResult,
                            )
                        urlResultPresent = true
                    }
                }

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // The three required fields are checked separately, so all absent keys are reported
        // together, not just the first.
        if (titleResult == null && !titleResultPresent) {
            _reader_errorsResult =
                zs5.w(
                    "title",
                    "title",
                    reader,
                    _reader_errorsResult,
                )
        }
        if (buttonTextResult == null && !buttonTextResultPresent) {
            _reader_errorsResult =
                zs5.w(
                    "buttonText",
                    "buttonText",
                    reader,
                    _reader_errorsResult,
                )
        }
        if (urlResult == null && !urlResultPresent) {
            _reader_errorsResult =
                zs5.w(
                    "url",
                    "url",
                    reader,
                    _reader_errorsResult,
                )
        }
        // The !! is sound because each required field that is still null has added an error by
        // this point.
        if (_reader_errorsResult.isEmpty()) {
            return ExternalTicketRepresentationDto(
                title = titleResult!!,
                description = descriptionResult,
                instruction = instructionResult,
                buttonText = buttonTextResult!!,
                url = urlResult!!,
            )
        }
        zn3.u(_reader_errorsResult.joinToString(separator = "\n"))
        return null
    }

    override fun f(
        writer: wp4,
        value: ExternalTicketRepresentationDto?,
    ) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("title")
        stringAdapter.f(writer, value.title)
        writer.g("description")
        nullableStringAdapter.f(writer, value.description)
        writer.g("instruction")
        nullableStringAdapter.f(writer, value.instruction)
        writer.g("buttonText")
        stringAdapter.f(writer, value.buttonText)
        writer.g("url")
        stringAdapter.f(writer, value.url)
        writer.f()
    }
}
