package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Reads and writes TicketVariationTravelerDetailsWarningDto. Both lists are required and neither
 * has a default, so no mask is kept.
 */
class TicketVariationTravelerDetailsWarningDtoJsonAdapter(moshi: zz5) :
    ao4<TicketVariationTravelerDetailsWarningDto>() {
    private val options: tl7 = tl7.A(
        "statusMessages",
        "itemIds",
    )

    private val statusMessagesAdapter: ao4<List<StatusMessageDto>?> =
        moshi.b(
            fuf.l(
                List::class.java,
                StatusMessageDto::class.java,
            ),
            emptySet(),
            "statusMessages",
        )
    private val itemIdsAdapter: ao4<List<String>?> =
        moshi.b(
            fuf.l(List::class.java, String::class.java),
            emptySet(),
            "itemIds",
        )

    override fun a(reader: fp4): TicketVariationTravelerDetailsWarningDto? {
        var statusMessages: List<StatusMessageDto>? = null
        var itemIds: List<String>? = null
        var errors: Set<String> = emptySet()
        // These flags mark a key that arrived as null, so the absent-key check below does not
        // report it twice.
        var statusMessagesNull = false
        var itemIdsNull = false
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    val value = statusMessagesAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("statusMessages", "statusMessages", reader, errors)
                        statusMessagesNull = true
                    } else {
                        statusMessages = value
                    }
                }

                1 -> {
                    val value = itemIdsAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("itemIds", "itemIds", reader, errors)
                        itemIdsNull = true
                    } else {
                        itemIds = value
                    }
                }
            }
        }
        reader.g()

        if (!statusMessagesNull && statusMessages == null) {
            errors = zs5.w("statusMessages", "statusMessages", reader, errors)
        }
        if (!itemIdsNull && itemIds == null) {
            errors = zs5.w("itemIds", "itemIds", reader, errors)
        }
        // An empty error set means both lists were read non-null, so neither !! can fail.
        if (errors.isEmpty()) {
            return TicketVariationTravelerDetailsWarningDto(
                statusMessages!!,
                itemIds!!,
            )
        }
        // All errors are joined one per line for zn3.u, and no partial object is built.
        zn3.u(errors.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value_: TicketVariationTravelerDetailsWarningDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("statusMessages")
        statusMessagesAdapter.f(writer, value_.statusMessages)
        writer.g("itemIds")
        itemIdsAdapter.f(writer, value_.itemIds)
        writer.f()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(TicketVariationTravelerDetailsWarningDto)"
}
