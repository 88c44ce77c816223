package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.AdapterErrors
import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterProvider
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.NameOptions

/**
 * statusMessage is optional. lazyLoadingRequired defaults to false when the key is absent, but an
 * explicit null is an error.
 */
class TicketEmptyGroupReasonDtoJsonAdapter(moshi: JsonAdapterProvider) : JsonAdapter<TicketEmptyGroupReasonDto?>() {
    private val names = NameOptions.of("statusMessage", "lazyLoadingRequired")
    private val statusMessageAdapter: JsonAdapter<StatusMessageDto?> = moshi.adapter(StatusMessageDto::class.java, emptySet(), "statusMessage")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "lazyLoadingRequired")

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketEmptyGroupReasonDto)"
    }

    override fun read(reader: JsonReader): TicketEmptyGroupReasonDto? {
        reader.beginObject()
        var set: Set<String?> = emptySet()
        var statusMessageDto: StatusMessageDto? = null
        var lazyLoadingRequired = false
        // Bit 2 is cleared once "lazyLoadingRequired" was present
        var mask = -1
        while (reader.hasNext()) {
            val selectName: Int = reader.selectName(this.names)
            if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName == -1) {
                        reader.skipName()
                        reader.skipValue()
                    }
                } else {
                    val value = this.booleanAdapter.read(reader)
                    if (value == null) {
                        set = BundleUtils.errorSetWithMessage("lazyLoadingRequired", "lazyLoadingRequired", reader, set)
                    } else {
                        lazyLoadingRequired = value
                    }
                    // This is set even when the value was null, so the mask records that the key
                    // was present, not that it held a valid value.
                    mask = -3
                }
            } else {
                // A null or absent statusMessage stays null without an error.
                statusMessageDto = this.statusMessageAdapter.read(reader)
            }
        }
        reader.endObject()
        if (set.isEmpty()) {
            if (mask == -3) {
                return TicketEmptyGroupReasonDto(statusMessageDto, lazyLoadingRequired)
            }
            // Here mask is still -1, so the key was absent and false is used: -1 and 2 is 2, not
            // 0.
            return TicketEmptyGroupReasonDto(statusMessageDto, if ((mask and 2) == 0) lazyLoadingRequired else false)
        }
        // Only reached when lazyLoadingRequired was an explicit null.
        ArgumentChecker.fail(set.joinToString("\n"))
        return null
    }

    override fun write(writer: JsonWriter, ticketEmptyGroupReasonDTO: TicketEmptyGroupReasonDto?) {
        if (ticketEmptyGroupReasonDTO == null) {
            AdapterErrors.nullValue()
            return
        }
        writer.beginObject()
        writer.name("statusMessage")
        this.statusMessageAdapter.write(writer, ticketEmptyGroupReasonDTO.statusMessage)
        writer.name("lazyLoadingRequired")
        this.booleanAdapter.write(writer, ticketEmptyGroupReasonDTO.lazyLoadingRequired)
        writer.endObject()
    }
}
