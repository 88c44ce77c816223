package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class EsavResponseDtoJsonAdapter(
    moshi: zz5,
) : ao4<EsavResponseDto>() {
    private val options: tl7 = tl7.A("ticketInfos")

    private val listOfTicketInfoDtoAdapter: ao4<List<TicketInfoDto>> =
        moshi.b(
            fuf.l(
                List::class.java,
                TicketInfoDto::class.java,
            ),
            emptySet(),
            "ticketInfos",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"EsavResponseDto"})"

    override fun a(reader: fp4): EsavResponseDto? {
        var _reader_errorsResult: Set<String> = emptySet()
        // All 32 bits start set, since 0.inv() is -1. Bit 0 stands for ticketInfos and is cleared
        // once the key is read, so a set bit means the field was absent.
        var _reader_defaults_bitCache = 0.inv()
        var ticketInfosResult: List<TicketInfoDto>? = null
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    val tmp = listOfTicketInfoDtoAdapter.a(reader)
                    if (tmp != null) {
                        ticketInfosResult = tmp
                    } else {
                        _reader_errorsResult =
                            zs5.D(
                                "ticketInfos",
                                "ticketInfos",
                                reader,
                                _reader_errorsResult,
                            )
                    }
                    // The bit is cleared even when the value was null. That case has already
                    // recorded an error, so the default is never applied to it.
                    _reader_defaults_bitCache =
                        _reader_defaults_bitCache and (0.inv() xor (1 shl 0))
                }

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (_reader_errorsResult.isEmpty()) {
            // 0.inv() xor 1 is -2, which means every defaultable field was present and no default
            // is needed.
            if (_reader_defaults_bitCache == 0.inv() xor (1 shl 0)) {
                return EsavResponseDto(ticketInfos = ticketInfosResult!!)
            } else {
                val ticketInfosResult_default =
                    if (_reader_defaults_bitCache and (1 shl 0) != 0) {
                        emptyList()
                    } else {
                        ticketInfosResult!!
                    }
                return EsavResponseDto(ticketInfos = ticketInfosResult_default)
            }
        }
        zn3.u(_reader_errorsResult.joinToString(separator = "\n"))
        return null
    }

    override fun f(
        writer: wp4,
        value: EsavResponseDto?,
    ) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("ticketInfos")
        listOfTicketInfoDtoAdapter.f(writer, value.ticketInfos)
        writer.f()
    }
}
