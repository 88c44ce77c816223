package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class GtcsDtoJsonAdapter(moshi: zz5) : ao4<GtcsDto>() {

    val options: tl7 = tl7.A("version", "content")

    val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "version")

    override fun a(reader: fp4): GtcsDto? {
        reader.d()
        var version: String? = null
        var content: String? = null
        var errorSet = emptySet<String>()
        // These flags stop a field that arrived as null from also being reported as absent, so
        // each field adds at most one error.
        var versionWasNull = false
        var contentWasNull = false
        while (reader.n()) {
                when (reader.Q(this.options)) {
                    0 -> {
                        val versionValue = this.stringAdapter.a(reader)
                        if (versionValue == null) {
                            errorSet = zs5.D(
                                "version",
                                "version",
                                reader,
                                errorSet,
                            )
                            versionWasNull = true
                        } else {
                            version = versionValue
                        }
                    }
                    1 -> {
                        val contentValue = this.stringAdapter.a(reader)
                        if (contentValue == null) {
                            errorSet = zs5.D(
                                "content",
                                "content",
                                reader,
                                errorSet,
                            )
                            contentWasNull = true
                        } else {
                            content = contentValue
                        }
                    }
                    -1 -> { // Unknown name, skip it.
                        reader.h0()
                        reader.i0()
                    }
                }
        }
        reader.g()
        // Reached only when the key never appeared. The error joins any null errors, so every
        // problem is reported in one message.
        if (!versionWasNull && version == null) {
            errorSet = zs5.w(
                "version",
                "version",
                reader,
                errorSet,
            )
        }
        if (!contentWasNull && content == null) {
            errorSet = zs5.w(
                "content",
                "content",
                reader,
                errorSet,
            )
        }
        // Errors are joined one per line; for example, two bad fields give a two-line message.
        if (errorSet.isEmpty().not()) {
            zn3.u(errorSet.joinToString("\n"))
            return null
        }
        // Both values are non-null here, because every null or absent case added an error and
        // returned above.
        return GtcsDto(
            version = version!!,
            content = content!!,
        )
    }

    override fun f(writer: wp4, value: GtcsDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("version")
        this.stringAdapter.f(writer, value.version)
        writer.g("content")
        this.stringAdapter.f(writer, value.content)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+"("+"GtcsDto"+")"
    }
}
