package ch.sbb.mobile.android.vnext.common.dto.ticketing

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
 * Reads and writes TicketVariationTravelerDetailsDto. title and items are required, subtitle and
 * productInformationIds have defaults tracked in mask0, and warning is nullable with no default.
 */
class TicketVariationTravelerDetailsDtoJsonAdapter(moshi: zz5) :
    ao4<TicketVariationTravelerDetailsDto>() {
    private val options: tl7 = tl7.A(
        "title",
        "subtitle",
        "productInformationIds",
        "items",
        "warning",
    )

    private val titleAdapter: ao4<String?> =
        moshi.b(
            String::class.java,
            emptySet(),
            "title",
        )
    private val subtitleAdapter: ao4<String?> =
        moshi.b(
            String::class.java,
            emptySet(),
            "subtitle",
        )
    private val productInformationIdsAdapter: ao4<List<String>?> =
        moshi.b(
            fuf.l(List::class.java, String::class.java),
            emptySet(),
            "productInformationIds",
        )
    private val itemsAdapter: ao4<List<TicketSummaryTravelerDetailsItemDto>?> =
        moshi.b(
            fuf.l(
                List::class.java,
                TicketSummaryTravelerDetailsItemDto::class.java
            ),
            emptySet(),
            "items",
        )
    private val warningAdapter: ao4<TicketVariationTravelerDetailsWarningDto?> =
        moshi.b(
            TicketVariationTravelerDetailsWarningDto::class.java,
            emptySet(),
            "warning",
        )

    override fun a(reader: fp4): TicketVariationTravelerDetailsDto? {
        var title: String? = null
        var subtitle: String? = null
        var productInformationIds: List<String>? = null
        var items: List<TicketSummaryTravelerDetailsItemDto>? = null
        var warning: TicketVariationTravelerDetailsWarningDto? = null
        var errors: Set<String> = emptySet()
        // A bit stays set while the property with a default value has not been read.
        var mask0 = -1
        // Set when a required key arrives as null, so the check after the loop does not report it
        // again as absent.
        var titleNull = false
        var itemsNull = false
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    val value = titleAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("title", "title", reader, errors)
                        titleNull = true
                    } else {
                        title = value
                    }
                }

                1 -> {
                    subtitle = subtitleAdapter.a(reader)
                    // subtitle accepts null, so this branch only clears the bit and has no error
                    // path.
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    val value = productInformationIdsAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D(
                            "productInformationIds",
                            "productInformationIds",
                            reader,
                            errors,
                        )
                    } else {
                        productInformationIds = value
                    }
                    // Bit 0x4 matches constructor position 2. It is cleared even after a null,
                    // because the recorded error then prevents construction.
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    val value = itemsAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("items", "items", reader, errors)
                        itemsNull = true
                    } else {
                        items = value
                    }
                }

                // There is no else branch, so an index not listed here is ignored.
                4 -> warning = warningAdapter.a(reader)
            }
        }
        reader.g()

        if (!titleNull && title == null) {
            errors = zs5.w("title", "title", reader, errors)
        }
        if (!itemsNull && items == null) {
            errors = zs5.w("items", "items", reader, errors)
        }
        if (errors.isEmpty()) {
            // -7 is -1 with bits 0x2 and 0x4 cleared (their sum is 6), meaning both defaulted keys
            // were present.
            if (mask0 == -7) {
                return TicketVariationTravelerDetailsDto(
                    title!!,
                    subtitle,
                    productInformationIds!!,
                    items!!,
                    warning,
                )
            }
            // An absent subtitle becomes null and an absent productInformationIds an empty list.
            // An explicit null list has already been recorded as an error.
            return TicketVariationTravelerDetailsDto(
                title!!,
                if ((mask0 and 0x2) != 0) null else subtitle,
                if ((mask0 and 0x4) != 0) emptyList() else productInformationIds!!,
                items!!,
                warning,
            )
        }
        // The errors are joined one per line for zn3.u, and no partial object is built.
        zn3.u(errors.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value_: TicketVariationTravelerDetailsDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("title")
        titleAdapter.f(writer, value_.title)
        writer.g("subtitle")
        subtitleAdapter.f(writer, value_.subtitle)
        writer.g("productInformationIds")
        productInformationIdsAdapter.f(writer, value_.productInformationIds)
        writer.g("items")
        itemsAdapter.f(writer, value_.items)
        writer.g("warning")
        warningAdapter.f(writer, value_.warning)
        writer.f()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(TicketVariationTravelerDetailsDto)"
}
