package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.pk1
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class ExternalLinkBackendErrorDtoJsonAdapter(
    moshi: zz5,
) : ao4<ExternalLinkBackendErrorDto>() {
    /**
     * The when branches below depend on each name's position here, so this order must match them.
     * hasRetry at index 2 is also the bit cleared in the defaults mask.
     */
    private val options: tl7 =
        tl7.A(
            "title",
            "message",
            "hasRetry",
            "serviceErrorCode",
            "developerMessage",
            "externalLink",
        )

    /**
     * All four string fields share this adapter. They are nullable in the DTO, so a JSON null is
     * stored without an error.
     */
    private val stringAdapter: ao4<String> =
        moshi.b(
            String::class.java,
            emptySet(),
            "title",
        )

    private val booleanAdapter: ao4<Boolean> =
        moshi.b(
            Boolean::class.java,
            emptySet(),
            "hasRetry",
        )

    private val externalLinkDtoAdapter: ao4<ExternalLinkDto> =
        moshi.b(
            ExternalLinkDto::class.java,
            emptySet(),
            "externalLink",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"ExternalLinkBackendErrorDto"})"

    override fun a(reader: fp4): ExternalLinkBackendErrorDto? {
        var _reader_errorsResult: Set<String> = emptySet()
        // Starts with all bits set. Bit 2, matching option index 2, is cleared once hasRetry is
        // read.
        var _reader_defaults_bitCache = 0.inv()
        var titleResult: String? = null
        var messageResult: String? = null
        var hasRetryResult = false
        var serviceErrorCodeResult: String? = null
        var developerMessageResult: String? = null
        var externalLinkResult: ExternalLinkDto? = null
        var externalLinkResultPresent = false
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    titleResult = stringAdapter.a(reader)
                }

                1 -> {
                    messageResult = stringAdapter.a(reader)
                }

                2 -> {
                    // A JSON null cannot be stored in a Boolean, so it is reported instead of
                    // falling back to false.
                    val tmp = booleanAdapter.a(reader)
                    if (tmp != null) {
                        hasRetryResult = tmp
                    } else {
                        _reader_errorsResult =
                            zs5.D(
                                "hasRetry",
                                "hasRetry",
                                reader,
                                _reader_errorsResult,
                            )
                    }
                    _reader_defaults_bitCache =
                        _reader_defaults_bitCache and (0.inv() xor (1 shl 2))
                }

                3 -> {
                    serviceErrorCodeResult = stringAdapter.a(reader)
                }

                4 -> {
                    developerMessageResult = stringAdapter.a(reader)
                }

                5 -> {
                    externalLinkResult = externalLinkDtoAdapter.a(reader)
                    if (externalLinkResult == null) {
                        _reader_errorsResult =
                            zs5.D(
                                "externalLink",
                                "externalLink",
                                reader,
                                _reader_errorsResult,
                            )
                        // Flagged so the missing-key check after the loop does not report
                        // externalLink a second time.
                        externalLinkResultPresent = true
                    }
                }

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Only externalLink is required here. Absent strings stay null, and an absent hasRetry
        // falls back below.
        if (externalLinkResult == null && !externalLinkResultPresent) {
            _reader_errorsResult =
                zs5.w(
                    "externalLink",
                    "externalLink",
                    reader,
                    _reader_errorsResult,
                )
        }
        if (_reader_errorsResult.isEmpty()) {
            // 0.inv() xor (1 shl 2) is -5, which means hasRetry was read and the plain constructor
            // call applies.
            if (_reader_defaults_bitCache == 0.inv() xor (1 shl 2)) {
                return ExternalLinkBackendErrorDto(
                    title = titleResult,
                    message = messageResult,
                    hasRetry = hasRetryResult,
                    serviceErrorCode = serviceErrorCodeResult,
                    developerMessage = developerMessageResult,
                    externalLink = externalLinkResult!!,
                )
            } else {
                val hasRetryResult_default =
                    if (_reader_defaults_bitCache and (1 shl 2) != 0) {
                        false
                    } else {
                        hasRetryResult
                    }
                return ExternalLinkBackendErrorDto(
                    title = titleResult,
                    message = messageResult,
                    hasRetry = hasRetryResult_default,
                    serviceErrorCode = serviceErrorCodeResult,
                    developerMessage = developerMessageResult,
                    externalLink = externalLinkResult!!,
                )
            }
        }
        zn3.u(_reader_errorsResult.joinToString(separator = "\n"))
        return null
    }

    override fun f(
        writer: wp4,
        value: ExternalLinkBackendErrorDto?,
    ) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("title")
        stringAdapter.f(writer, value.title)
        writer.g("message")
        stringAdapter.f(writer, value.message)
        writer.g("hasRetry")
        pk1.D(value.hasRetry, booleanAdapter, writer, "serviceErrorCode")
        stringAdapter.f(writer, value.serviceErrorCode)
        writer.g("developerMessage")
        stringAdapter.f(writer, value.developerMessage)
        writer.g("externalLink")
        externalLinkDtoAdapter.f(writer, value.externalLink)
        writer.f()
    }
}
