package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Both title and url are required. An explicit null and an absent key are each reported once, and
 * any error stops the object from being built.
 */
class ProviderActionLinkDtoJsonAdapter(moshi: zz5) : ao4<ProviderActionLinkDto>() {
    private val fieldNames: tl7 = tl7.A("title", "url")

    /**
     * Also reads url; one String adapter serves both keys.
     */
    private val titleAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "title")

    override fun a(reader: fp4): ProviderActionLinkDto? {
        reader.d()
        var errors: Set<String?> = ir2.a
        var title: String? = null
        var isSetTitleToNull = false
        var url: String? = null
        var isSetUrlToNull = false
        while (reader.n()) {
            when (reader.Q(fieldNames)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    title = titleAdapter.a(reader)
                    isSetTitleToNull = title == null
                    if (isSetTitleToNull) errors =
                        zs5.D("title", "title", reader, errors)
                }

                1 -> {
                    url = titleAdapter.a(reader)
                    // A repeated url key overwrites the value, but an error recorded for an
                    // earlier null is kept.
                    isSetUrlToNull = url == null
                    if (isSetUrlToNull) errors =
                        zs5.D("url", "url", reader, errors)
                }

                else -> {}
            }
        }

        // Missing keys can only be detected after the loop has seen every key, so these checks
        // come afterwards.
        reader.g()
        if (!isSetTitleToNull && title == null) {
            errors = zs5.w("title", "title", reader, errors)
        }
        if (!isSetUrlToNull && url == null) {
            errors = zs5.w("url", "url", reader, errors)
        }
        if (errors.isEmpty()) return ProviderActionLinkDto(title!!, url!!)
        else {
            zn3.u(errors.joinToString("\n"))
            return null
        }
    }

    override fun f(writer: wp4, value: ProviderActionLinkDto?) {
        if (value == null) sca.b()
        else {
            writer.d()
            writer.g("title")
            titleAdapter.f(writer, value.title)
            writer.g("url")
            titleAdapter.f(writer, value.url)
            writer.f()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProviderActionLinkDto)"
    }
}
