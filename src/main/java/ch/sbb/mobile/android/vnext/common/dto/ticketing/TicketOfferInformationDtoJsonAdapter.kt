package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ExternalLinkDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class TicketOfferInformationDtoJsonAdapter(
    moshi: zz5
) : ao4<TicketOfferInformationDto>() {
    val options: tl7 = tl7.A("id", "title", "subtitle", "externalLink")

    val stringAdapter: ao4<String> = moshi.b(String::class.java,
            emptySet(), "id")

    /**
     * externalLink is optional, so it has no missing flag and no post-loop check. A null or absent
     * value passes through as null.
     */
    val externalLinkAdapter: ao4<ExternalLinkDto> = moshi.b(ExternalLinkDto::class.java, emptySet(), "externalLink")

    override fun a(reader: fp4): TicketOfferInformationDto? {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var externalLink: ExternalLinkDto? = null
        reader.d()
        var errorSet: Set<String> = emptySet()
        // A flag records that the field was present but read as null, so the post-loop check does
        // not call zs5.w for it as well.
        var id_Missing = false
        var title_Missing = false
        var subtitle_Missing = false
        // "id", "title" and "subtitle" share stringAdapter. The option index order must match the
        // when branches.
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    id = stringAdapter.a(reader)
                    if (id == null) {
                        errorSet = zs5.D("id", "id", reader, errorSet)
                        id_Missing = true
                    }
                }
                1 -> {
                    title = stringAdapter.a(reader)
                    if (title == null) {
                        errorSet = zs5.D("title", "title", reader, errorSet)
                        title_Missing = true
                    }
                }
                2 -> {
                    subtitle = stringAdapter.a(reader)
                    if (subtitle == null) {
                        errorSet = zs5.D("subtitle", "subtitle", reader, errorSet)
                        subtitle_Missing = true
                    }
                }
                3 -> externalLink = externalLinkAdapter.a(reader)
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Only the three required strings are checked after the object ends.
        if (!id_Missing && id == null) {
            errorSet = zs5.w("id", "id", reader, errorSet)
        }
        if (!title_Missing && title == null) {
            errorSet = zs5.w("title", "title", reader, errorSet)
        }
        if (!subtitle_Missing && subtitle == null) {
            errorSet = zs5.w("subtitle", "subtitle", reader, errorSet)
        }
        // The !! are reached only with an empty errorSet, which relies on every null required
        // field having added an entry.
        if (errorSet.isEmpty()) {
            return TicketOfferInformationDto(
                    id = id!!, 
                    title = title!!, 
                    subtitle = subtitle!!, 
                    externalLink = externalLink
                    )
        }
        // Every collected message is joined by newlines before null is returned.
        zn3.u(errorSet.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, value: TicketOfferInformationDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("id")
        stringAdapter.f(writer, value.id)
        writer.g("title")
        stringAdapter.f(writer, value.title)
        writer.g("subtitle")
        stringAdapter.f(writer, value.subtitle)
        writer.g("externalLink")
        externalLinkAdapter.f(writer, value.externalLink)
        writer.f()
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(TicketOfferInformationDto)"
    }

}
