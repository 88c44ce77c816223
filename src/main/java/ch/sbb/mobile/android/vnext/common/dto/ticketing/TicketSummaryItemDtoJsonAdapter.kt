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
 * Reads and writes TicketSummaryItemDto as a JSON object with four keys. title and
 * accessibilityTitle are required, and both subtitle lists fall back to an empty list.
 */
class TicketSummaryItemDtoJsonAdapter(moshi: zz5) : ao4<TicketSummaryItemDto>(){
    /**
     * The when branches in a() use indices 0 to 3 in this order, so adding or reordering names
     * here means renumbering those branches.
     */
    val options: tl7 = tl7.A("title", "accessibilityTitle", "subtitleLines", "validFromNowSubtitleLines")
    /**
     * Also used for accessibilityTitle, since both are non-null strings.
     */
    val titleAdapter: ao4<String> = moshi.b(String::class.java, setOf(), "title")
    val subtitleLinesAdapter: ao4<List<String>> = moshi.b(fuf.l(List::class.java, String::class.java), setOf(), "subtitleLines")
    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketSummaryItemDto)"
    }

    override fun a(reader: fp4): TicketSummaryItemDto? {
        var title: String? = null
        var accessibilityTitle: String? = null
        // An absent key keeps this empty list; only an explicit null value is added to missing2.
        var subtitleLines = emptyList<String>()
        var validFromNowSubtitleLines = emptyList<String>()
        val missing: kotlin.collections.Set<String> = kotlin.collections.emptySet()
        var missing2 = missing

        // Set when a required key was present with a null value, so the absent-key check after the
        // loop does not add the same field a second time.
        var titleMissing = false
        var accessibilityTitleMissing = false
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    val t = titleAdapter.a(reader)
                    if (t == null) {
                        missing2 = zs5.D("title", "title", reader, missing2)
                        titleMissing = true
                    } else {
                        title = t
                    }
                }
                1 -> {
                    val t = titleAdapter.a(reader)
                    if (t == null) {
                        missing2 = zs5.D("accessibilityTitle", "accessibilityTitle", reader, missing2)
                        accessibilityTitleMissing = true
                    } else {
                        accessibilityTitle = t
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
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
                else -> {}
            }
        }
        reader.g()

        // Reached only when the title key never appeared in the object.
        if (!titleMissing && title == null) {
            missing2 = zs5.w("title", "title", reader, missing2)
        }
        if (!accessibilityTitleMissing && accessibilityTitle == null) {
            missing2 = zs5.w("accessibilityTitle", "accessibilityTitle", reader, missing2)
        }
        // The !! casts rely on every null required field having been added to missing2 above.
        // Otherwise the collected entries are joined one per line and passed to zn3.u.
        if (missing2.isEmpty()) {
            return TicketSummaryItemDto(title!!, accessibilityTitle!!, subtitleLines, validFromNowSubtitleLines)
        }
        zn3.u(missing2.joinToString("\n"))
        return null
    }
    override fun f(writer: wp4, value: TicketSummaryItemDto?) {
        value?.let {
            writer.d()
            // Key order here fixes the output order. All four keys are always written, including
            // empty lists.
            writer.g("title")
            titleAdapter.f(writer, it.title)
            writer.g("accessibilityTitle")
            titleAdapter.f(writer, it.accessibilityTitle)
            writer.g("subtitleLines")
            subtitleLinesAdapter.f(writer, it.subtitleLines)
            writer.g("validFromNowSubtitleLines")
            subtitleLinesAdapter.f(writer, it.validFromNowSubtitleLines)
            writer.f()
        } ?: sca.b()
    }

}
