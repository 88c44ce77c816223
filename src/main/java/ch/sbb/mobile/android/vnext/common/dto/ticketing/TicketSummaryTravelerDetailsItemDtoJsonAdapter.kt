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

/**
 * Same pattern as the summary item adapter, plus a required price and an optional selectedPlaces
 * list.
 */
class TicketSummaryTravelerDetailsItemDtoJsonAdapter(moshi: zz5) : ao4<TicketSummaryTravelerDetailsItemDto>(){
    /**
     * Indices 0 to 5 in a() follow this order, so changes here must be mirrored in the when
     * branches.
     */
    val options: tl7 = tl7.A("id", "title", "subtitleLines", "validFromNowSubtitleLines", "price", "selectedPlaces")
    /**
     * Shared by id and title, since both are non-null strings.
     */
    val idAdapter: ao4<String> = moshi.b(String::class.java, setOf(), "id")
    val subtitleLinesAdapter: ao4<List<String>> = moshi.b(fuf.l(List::class.java, String::class.java), setOf(), "subtitleLines");
    val priceAdapter: ao4<PriceDto> = moshi.b(PriceDto::class.java, setOf(), "price")
    val selectedPlacesAdapter: ao4<List<PlaceSelectionDto>> = moshi.b(fuf.l(List::class.java, PlaceSelectionDto::class.java), setOf(), "selectedPlaces")

    override fun a(reader: fp4): TicketSummaryTravelerDetailsItemDto? {
        var id: String? = null
        var title: String? = null
        var subtitleLines = emptyList<String>()
        var validFromNowSubtitleLines = emptyList<String>()
        var price: PriceDto? = null
        // Stays null when the key is absent or null and is never added to missing2, so the
        // constructor receives null.
        var selectedPlaces: List<PlaceSelectionDto>? = null
        val empty: kotlin.collections.Set<String> = kotlin.collections.emptySet()
        var missing2: kotlin.collections.Set<String> = empty
        // These flags mark a required key that was present but null. The absent-key check after
        // the loop then skips it, so each field is reported once.
        var idMissing = false
        var titleMissing = false
        var priceMissing = false

        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    val t = idAdapter.a(reader)
                    if (t == null) {
                        missing2 = zs5.D("id", "id", reader, missing2)
                        idMissing = true
                    } else {
                        id = t
                    }
                }
                1 -> {
                    val t = idAdapter.a(reader)
                    if (t == null) {
                        missing2 = zs5.D("title", "title", reader, missing2)
                        titleMissing = true
                    } else {
                        title = t
                    }
                }
                2 -> {
                    val t = subtitleLinesAdapter.a(reader)
                    if (t == null) {
                        missing2 = zs5.D("subtitleLines", "subtitleLines", reader, missing2)
                    } else {
                        subtitleLines = t
                    }
                }
                3 -> {
                    val t = subtitleLinesAdapter.a(reader)
                    if (t == null) {
                        missing2 = zs5.D("validFromNowSubtitleLines", "validFromNowSubtitleLines", reader, missing2)
                    } else {
                        validFromNowSubtitleLines = t
                    }
                }
                4 -> {
                    val t = priceAdapter.a(reader)
                    if (t == null) {
                        missing2 = zs5.D("price", "price", reader, missing2)
                        priceMissing = true
                    } else {
                        price = t
                    }
                }
                5 -> {
                    // Unlike the other fields, a null here overwrites an earlier value if the key
                    // repeats.
                    selectedPlaces = selectedPlacesAdapter.a(reader)
                }
            }
        }
        reader.g()

        if (!idMissing && id == null) {
            missing2 = zs5.w("id", "id", reader, missing2)
        }
        if (!titleMissing && title == null) {
            missing2 = zs5.w("title", "title", reader, missing2)
        }
        if (!priceMissing && price == null) {
            missing2 = zs5.w("price", "price", reader, missing2)
        }
        // The !! casts on id, title and price rely on each null required field having been added
        // to missing2 above.
        if (missing2.isEmpty()) {
            return TicketSummaryTravelerDetailsItemDto(id!!, title!!, subtitleLines, validFromNowSubtitleLines, price!!, selectedPlaces)
        }
        zn3.u(missing2.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, value: TicketSummaryTravelerDetailsItemDto?) {
        value?.let {
            writer.d()
            writer.g("id")
            idAdapter.f(writer, it.id);
            writer.g("title")
            idAdapter.f(writer, it.title);
            writer.g("subtitleLines")
            subtitleLinesAdapter.f(writer, it.subtitleLines);
            writer.g("validFromNowSubtitleLines")
            subtitleLinesAdapter.f(writer, it.validFromNowSubtitleLines);
            writer.g("price")
            priceAdapter.f(writer, it.price);
            // The key is written even when selectedPlaces is null; its adapter receives the null.
            writer.g("selectedPlaces")
            selectedPlacesAdapter.f(writer, it.selectedPlaces);
            writer.f()
        } ?: sca.b()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketSummaryTravelerDetailsItemDto)"
    }
}
