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
 * title and url are required. urlDisplay is optional and tracked through mask bit 2, its
 * constructor position.
 */
class ProviderLinkDtoJsonAdapter(moshi: zz5) : ao4<ProviderLinkDto>() {
    private val fieldNames: tl7 = tl7.A("title", "url", "urlDisplay")

    /**
     * Typed String? but used for the required title and url; the null checks below enforce
     * non-null.
     */
    private val titleAdapter: ao4<String?> = moshi.b(String::class.java, ir2.a, "title")

    private val urlDisplayAdapter: ao4<String?> = moshi.b(String::class.java, ir2.a, "urlDisplay")

    override fun a(reader: fp4): ProviderLinkDto? {
        reader.d()
        var errors: Set<String?> = ir2.a
        var mask = -1
        var title: String? = null
        var isSetTitleToNull = false
        var url: String? = null
        var isSetUrlToNull = false
        var urlDisplay: String? = null
        while (reader.n()) {
            when (reader.Q(fieldNames)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    title = titleAdapter.a(reader)
                    // An explicit null is reported here and flagged, so the missing-key check
                    // after the loop stays silent.
                    isSetTitleToNull = title == null
                    if (isSetTitleToNull) errors =
                        zs5.D("title", "title", reader, errors)
                }

                1 -> {
                    url = titleAdapter.a(reader)
                    isSetUrlToNull = url == null
                    if (isSetUrlToNull) errors =
                        zs5.D("url", "url", reader, errors)
                }

                2 -> {
                    urlDisplay = urlDisplayAdapter.a(reader)
                    // Clearing bit 2 from -1 gives -5. The value is assigned directly because
                    // urlDisplay is the only optional field.
                    mask = -5
                }

                else -> {}
            }
        }

        reader.g()
        if (!isSetTitleToNull && title == null) {
            errors = zs5.w("title", "title", reader, errors)
        }
        if (!isSetUrlToNull && url == null) {
            errors = zs5.w("url", "url", reader, errors)
        }
        if (errors.isEmpty()) {
            // -5: urlDisplay was present in the input
            return if (mask == -5) {
                ProviderLinkDto(title!!, url!!, urlDisplay)
            } else {
                // Reached only with mask -1. Since -1 and 4 is 4, urlDisplay becomes null when the
                // key was absent.
                val localUrlDisplay = if ((mask and 4) != 0) null else urlDisplay
                ProviderLinkDto(title!!, url!!, localUrlDisplay)
            }
        } else {
            zn3.u(errors.joinToString("\n"))
            return null
        }
    }

    override fun f(writer: wp4, value: ProviderLinkDto?) {
        if (value == null) sca.b()
        else {
            writer.d()
            writer.g("title")
            titleAdapter.f(writer, value.title)
            writer.g("url")
            titleAdapter.f(writer, value.url)
            writer.g("urlDisplay")
            urlDisplayAdapter.f(writer, value.urlDisplay)
            writer.f()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProviderLinkDto)"
    }
}
