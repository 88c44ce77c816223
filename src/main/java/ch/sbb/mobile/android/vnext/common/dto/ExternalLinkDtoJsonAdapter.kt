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

class ExternalLinkDtoJsonAdapter(
    moshi: zz5,
) : ao4<ExternalLinkDto>() {
    /**
     * The option order fixes the when indices. performsAuthentication sits at index 2, so it uses
     * bit 2 of the defaults mask.
     */
    private val options: tl7 = tl7.A("title", "url", "performsAuthentication")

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
            "performsAuthentication",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"ExternalLinkDto"})"

    override fun a(reader: fp4): ExternalLinkDto? {
        var _reader_errorsResult: Set<String> = emptySet()
        // All bits are set at the start. Clearing bit 2 records that performsAuthentication was
        // read.
        var _reader_defaults_bitCache = 0.inv()
        var titleResult: String? = null
        var titleResultPresent = false
        var urlResult: String? = null
        var urlResultPresent = false
        var performsAuthenticationResult = false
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
                        // Set after a null so that the check after the loop reports title only
                        // once.
                        titleResultPresent = true
                    }
                }

                1 -> {
                    urlResult = stringAdapter.a(reader)
                    if (urlResult == null) {
                        _reader_errorsResult =
                            zs5.D(
                                "url",
                                "url",
                                reader,
                                _reader_errorsResult,
                            )
                        // Same single-report rule as for title.
                        urlResultPresent = true
                    }
                }

                2 -> {
                    val tmp = booleanAdapter.a(reader)
                    if (tmp != null) {
                        performsAuthenticationResult = tmp
                    } else {
                        _reader_errorsResult =
                            zs5.D(
                                "performsAuthentication",
                                "performsAuthentication",
                                reader,
                                _reader_errorsResult,
                            )
                    }
                    _reader_defaults_bitCache =
                        _reader_defaults_bitCache and (0.inv() xor (1 shl 2))
                }

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Each required key is checked on its own, so a document missing both collects two errors
        // before failing.
        if (titleResult == null && !titleResultPresent) {
            _reader_errorsResult =
                zs5.w(
                    "title",
                    "title",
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
        if (_reader_errorsResult.isEmpty()) {
            // -1 xor 4 is -5: performsAuthentication was present, so its read value is used
            // directly.
            if (_reader_defaults_bitCache == 0.inv() xor (1 shl 2)) {
                return ExternalLinkDto(
                    title = titleResult!!,
                    url = urlResult!!,
                    performsAuthentication = performsAuthenticationResult,
                )
            } else {
                val performsAuthenticationResult_default =
                    if (_reader_defaults_bitCache and (1 shl 2) != 0) {
                        false
                    } else {
                        performsAuthenticationResult
                    }
                return ExternalLinkDto(
                    title = titleResult!!,
                    url = urlResult!!,
                    performsAuthentication = performsAuthenticationResult_default,
                )
            }
        }
        zn3.u(_reader_errorsResult.joinToString(separator = "\n"))
        return null
    }

    override fun f(
        writer: wp4,
        value: ExternalLinkDto?,
    ) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("title")
        stringAdapter.f(writer, value.title)
        writer.g("url")
        stringAdapter.f(writer, value.url)
        writer.g("performsAuthentication")
        pk1.C(value.performsAuthentication, booleanAdapter, writer)
    }
}
