/*
 * Converts EsavResponseDto to and from a JSON object with one list field, ticketInfos, whose
 * elements go through Moshi's adapter for TicketInfoDto. fromJson records in a bit mask whether
 * the key appeared and collects errors in a set. After the object is closed it either throws one
 * JsonDataException with all messages or builds the DTO. A missing ticketInfos becomes an empty
 * list, while an explicit null is an error. toJson always writes the key.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EsavResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EsavResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ticketInfos")

    /**
     * The parameterized List<TicketInfoDto> type makes Moshi resolve an element adapter, so each
     * list entry is read and written through it.
     */
    private val listOfTicketInfoDtoAdapter: JsonAdapter<List<TicketInfoDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TicketInfoDto::class.java,
            ),
            emptySet(),
            "ticketInfos",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"EsavResponseDto"})"

    override fun fromJson(reader: JsonReader): EsavResponseDto? {
        var _reader_errorsResult: Set<String> = emptySet()
        // Starts with every bit set (0.inv() is -1). A field's bit is cleared once its key is
        // read, so a bit still set means the key was absent and its default applies; bit 0 belongs
        // to ticketInfos, its index in options.
        var _reader_defaults_bitCache = 0.inv()
        var ticketInfosResult: List<TicketInfoDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val tmp = listOfTicketInfoDtoAdapter.fromJson(reader)
                    if (tmp != null) {
                        ticketInfosResult = tmp
                    } else {
                        _reader_errorsResult =
                            JsonErrors.unexpectedNull(
                                "ticketInfos",
                                "ticketInfos",
                                reader,
                                _reader_errorsResult)
                    }
                    // Clears bit 0 even when the value was null; that case has already added an
                    // error, so it never reaches the default branch.
                    _reader_defaults_bitCache =
                        _reader_defaults_bitCache and (0.inv() xor (1 shl 0))
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (_reader_errorsResult.isEmpty()) {
            // 0.inv() xor 1 is -2, every bit set except bit 0, meaning ticketInfos was present;
            // with no errors the list read was non-null.
            if (_reader_defaults_bitCache == 0.inv() xor (1 shl 0)) {
                return EsavResponseDto(ticketInfos = ticketInfosResult!!)
            } else {
                // Example: for {} the mask stays -1, bit 0 is still set, and ticketInfos becomes
                // emptyList().
                val ticketInfosResult_default =
                    if (_reader_defaults_bitCache and (1 shl 0) != 0) {
                        emptyList()
                    } else {
                        ticketInfosResult!!
                    }
                return EsavResponseDto(ticketInfos = ticketInfosResult_default)
            }
        }
        throw JsonDataException(_reader_errorsResult.joinToString(separator = "\n"))
        return null
    }

    override fun toJson(
        writer: JsonWriter,
        value: EsavResponseDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("ticketInfos")
        listOfTicketInfoDtoAdapter.toJson(writer, value.ticketInfos)
        writer.endObject()
    }
}
