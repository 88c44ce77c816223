package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTicketUpsellHintDto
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
 * Reads and writes TicketVariantDto. Four properties are required: matchingKey, price, summary and
 * ticketDetails. Six have defaults that mask0 tracks. The other four are nullable and stay null
 * when their key is absent.
 */
class TicketVariantDtoJsonAdapter(moshi: zz5) : ao4<TicketVariantDto>() {
    private val options = tl7.A(
        "matchingKey",
        "titleLines",
        "subtitleLines",
        "groupSubtitleLines",
        "price",
        "summary",
        "ticketDetails",
        "discounts",
        "isSaver",
        "reservationGroupId",
        "purchaseToken",
        "purchasable",
        "upsellHint",
        "allowRequestingValidFromNowTicket"
    )
    /**
     * Adapters are shared by type. titleLinesAdapter serves all three line lists,
     * reservationGroupIdAdapter also serves purchaseToken, and booleanAdapter serves every
     * boolean.
     */
    private val matchingKeyAdapter: ao4<String?> =
        moshi.b(String::class.java, emptySet(), "matchingKey")
    private val titleLinesAdapter: ao4<List<String>?> =
        moshi.b(
            fuf.l(List::class.java, String::class.java),
            emptySet(),
            "titleLines"
        )
    private val priceAdapter: ao4<PriceDto?> =
        moshi.b(PriceDto::class.java, emptySet(), "price")
    private val summaryAdapter: ao4<TicketSummaryDto?> =
        moshi.b(TicketSummaryDto::class.java, emptySet(), "summary")
    private val ticketDetailsAdapter: ao4<TicketDetailsDto?> =
        moshi.b(TicketDetailsDto::class.java, emptySet(), "ticketDetails")
    private val discountsAdapter: ao4<List<TicketDiscountDto>?> =
        moshi.b(
            fuf.l(List::class.java, TicketDiscountDto::class.java),
            emptySet(),
            "discounts"
        )
    private val booleanAdapter: ao4<Boolean?> =
        moshi.b(Boolean::class.javaPrimitiveType!!, emptySet(), "isSaver")
    private val reservationGroupIdAdapter: ao4<String?> =
        moshi.b(String::class.java, emptySet(), "reservationGroupId")
    private val upsellHintAdapter: ao4<InternationalTicketUpsellHintDto?> =
        moshi.b(InternationalTicketUpsellHintDto::class.java, emptySet(), "upsellHint")

    /**
     * Every property is read before giving up, so one pass collects all the errors together.
     */
    override fun a(reader: fp4): TicketVariantDto? {
        var matchingKey: String? = null
        var titleLines: List<String>? = null
        var subtitleLines: List<String>? = null
        var groupSubtitleLines: List<String>? = null
        var price: PriceDto? = null
        var summary: TicketSummaryDto? = null
        var ticketDetails: TicketDetailsDto? = null
        var discounts: List<TicketDiscountDto>? = null
        var isSaver = false
        var reservationGroupId: String? = null
        var purchaseToken: String? = null
        var purchasable = false
        var upsellHint: InternationalTicketUpsellHintDto? = null
        var allowRequestingValidFromNowTicket = false
        var errors = emptySet<String>()
        // A bit stays set while the property with a default value has not been read.
        var mask0 = -1
        // A required key that arrives with a null value is reported inside the loop. These flags
        // stop the absent-key check after the loop from reporting it a second time.
        var matchingKeyNull = false
        var priceNull = false
        var summaryNull = false
        var ticketDetailsNull = false
        reader.d()
        while (true) {
            val hasNext = reader.n()
            if (!hasNext) {
                break
            }
            // Each branch index is the position of its name in options, so reordering that list
            // shifts every branch below.
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    val value = matchingKeyAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("matchingKey", "matchingKey", reader, errors)
                        matchingKeyNull = true
                    } else {
                        matchingKey = value
                    }
                }

                1 -> {
                    val value = titleLinesAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("titleLines", "titleLines", reader, errors)
                    } else {
                        titleLines = value
                    }
                    // Each cleared bit is 1 shl the parameter's position in the constructor.
                    // titleLines is parameter 1, so 0x2; isSaver at 8 gives 0x100, purchasable at
                    // 11 gives 0x800, and allowRequestingValidFromNowTicket at 13 gives 0x2000.
                    // The bit is cleared even after a null, because the recorded error already
                    // blocks construction.
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    val value = titleLinesAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("subtitleLines", "subtitleLines", reader, errors)
                    } else {
                        subtitleLines = value
                    }
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    val value = titleLinesAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("groupSubtitleLines", "groupSubtitleLines", reader, errors)
                    } else {
                        groupSubtitleLines = value
                    }
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    val value = priceAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("price", "price", reader, errors)
                        priceNull = true
                    } else {
                        price = value
                    }
                }

                5 -> {
                    val value = summaryAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("summary", "summary", reader, errors)
                        summaryNull = true
                    } else {
                        summary = value
                    }
                }

                6 -> {
                    val value = ticketDetailsAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("ticketDetails", "ticketDetails", reader, errors)
                        ticketDetailsNull = true
                    } else {
                        ticketDetails = value
                    }
                }

                7 -> {
                    // Nullable with no default. An explicit null and an absent key both leave
                    // null, and neither counts as an error.
                    discounts =
                        discountsAdapter.a(reader)
                }

                8 -> {
                    val value = booleanAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("isSaver", "isSaver", reader, errors)
                    } else {
                        isSaver = value
                    }
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    reservationGroupId =
                        reservationGroupIdAdapter.a(reader)
                }

                10 -> {
                    purchaseToken = reservationGroupIdAdapter.a(reader)
                }

                11 -> {
                    val value = booleanAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("purchasable", "purchasable", reader, errors)
                    } else {
                        purchasable = value
                    }
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    upsellHint =
                        upsellHintAdapter.a(reader)
                }

                13 -> {
                    val value = booleanAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D(
                            "allowRequestingValidFromNowTicket",
                            "allowRequestingValidFromNowTicket",
                            reader,
                            errors
                        )
                    } else {
                        allowRequestingValidFromNowTicket = value
                    }
                    mask0 = mask0 and 0x2000.inv()
                }

                else -> {}
            }
        }
        reader.g()
        if (!matchingKeyNull && matchingKey == null) {
            errors = zs5.w("matchingKey", "matchingKey", reader, errors)
        }
        if (!priceNull && price == null) {
            errors = zs5.w("price", "price", reader, errors)
        }
        if (!summaryNull && summary == null) {
            errors = zs5.w("summary", "summary", reader, errors)
        }
        if (!ticketDetailsNull && ticketDetails == null) {
            errors = zs5.w("ticketDetails", "ticketDetails", reader, errors)
        }
        if (errors.isEmpty()) {
            // -10511 is -1 with bits 0x2, 0x4, 0x8, 0x100, 0x800 and 0x2000 cleared (their sum is
            // 10510). It means all six defaulted keys were present. Every !! holds, because a null
            // read would have added an error.
            if (mask0 == -10511) {
                return TicketVariantDto(
                    matchingKey!!,
                    titleLines!!,
                    subtitleLines!!,
                    groupSubtitleLines!!,
                    price!!,
                    summary!!,
                    ticketDetails!!,
                    discounts,
                    isSaver,
                    reservationGroupId,
                    purchaseToken,
                    purchasable,
                    upsellHint,
                    allowRequestingValidFromNowTicket
                )
            }
            // At least one defaulted key was absent, so missing lists fall back to empty and
            // missing booleans to false. A cleared bit means a non-null value was stored, so its
            // !! holds.
            return TicketVariantDto(
                matchingKey!!,
                if ((mask0 and 0x2) != 0) emptyList() else titleLines!!,
                if ((mask0 and 0x4) != 0) emptyList() else subtitleLines!!,
                if ((mask0 and 0x8) != 0) emptyList() else groupSubtitleLines!!,
                price!!,
                summary!!,
                ticketDetails!!,
                discounts,
                if ((mask0 and 0x100) != 0) false else isSaver,
                reservationGroupId,
                purchaseToken,
                if ((mask0 and 0x800) != 0) false else purchasable,
                upsellHint,
                if ((mask0 and 0x2000) != 0) false else allowRequestingValidFromNowTicket
            )
        }
        // The errors are joined one per line and passed to zn3.u. Null is returned if that call
        // comes back.
        zn3.u(errors.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value_: TicketVariantDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        // Keys are written in the same order as options, the optional ones included.
        writer.d()
        writer.g("matchingKey")
        matchingKeyAdapter.f(writer, value_.matchingKey)
        writer.g("titleLines")
        titleLinesAdapter.f(writer, value_.titleLines)
        writer.g("subtitleLines")
        titleLinesAdapter.f(writer, value_.subtitleLines)
        writer.g("groupSubtitleLines")
        titleLinesAdapter.f(writer, value_.groupSubtitleLines)
        writer.g("price")
        priceAdapter.f(writer, value_.price)
        writer.g("summary")
        summaryAdapter.f(writer, value_.summary)
        writer.g("ticketDetails")
        ticketDetailsAdapter.f(writer, value_.ticketDetails)
        writer.g("discounts")
        discountsAdapter.f(writer, value_.discounts)
        writer.g("isSaver")
        booleanAdapter.f(writer, value_.isSaver)
        writer.g("reservationGroupId")
        reservationGroupIdAdapter.f(writer, value_.reservationGroupId)
        writer.g("purchaseToken")
        reservationGroupIdAdapter.f(writer, value_.purchaseToken)
        writer.g("purchasable")
        booleanAdapter.f(writer, value_.purchasable)
        writer.g("upsellHint")
        upsellHintAdapter.f(writer, value_.upsellHint)
        writer.g("allowRequestingValidFromNowTicket")
        booleanAdapter.f(writer, value_.allowRequestingValidFromNowTicket)
        writer.f()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "TicketVariantDto" + ')'
}
