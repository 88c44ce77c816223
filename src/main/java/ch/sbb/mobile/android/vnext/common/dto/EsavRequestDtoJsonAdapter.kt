package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Converts EsavRequestDto to and from JSON. processId is its only field, and it is required.
 */
class EsavRequestDtoJsonAdapter(
    moshi: zz5,
) : ao4<EsavRequestDto>() {
    private val options: tl7 = tl7.A("processId")

    private val stringAdapter: ao4<String> =
        moshi.b(
            String::class.java,
            emptySet(),
            "processId",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"EsavRequestDto"})"

    override fun a(reader: fp4): EsavRequestDto? {
        var _reader_errorsResult: Set<String> = emptySet()
        var processIdResult: String? = null
        var processIdPresent = false
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    processIdResult = stringAdapter.a(reader)
                    if (processIdResult == null) {
                        _reader_errorsResult =
                            zs5.D(
                                "processId",
                                "processId",
                                reader,
                                _reader_errorsResult,
                            )
                        // The field is marked present after a null value. This stops the
                        // missing-key check below from reporting processId a second time.
                        processIdPresent = true
                    }
                }

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Reached only when processId never appeared, because a null value was already reported in
        // the loop.
        if (processIdResult == null && !processIdPresent) {
            _reader_errorsResult =
                zs5.w(
                    "processId",
                    "processId",
                    reader,
                    _reader_errorsResult,
                )
        }
        // The !! holds here: every path that leaves processIdResult null has added an error first.
        if (_reader_errorsResult.isEmpty()) {
            return EsavRequestDto(processId = processIdResult!!)
        }
        zn3.u(_reader_errorsResult.joinToString(separator = "\n"))
        return null
    }

    override fun f(
        writer: wp4,
        value: EsavRequestDto?,
    ) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("processId")
        stringAdapter.f(writer, value.processId)
        writer.f()
    }
}
