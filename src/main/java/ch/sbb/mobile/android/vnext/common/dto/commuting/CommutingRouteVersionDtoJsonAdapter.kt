package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes CommutingRouteVersionDto. id and version are required, and infobox is optional.
 */
class CommutingRouteVersionDtoJsonAdapter(
    moshi: zz5
) : ao4<CommutingRouteVersionDto>() {
    /**
     * The when branches below use positions in this list, so the order must match.
     */
    private val options: tl7 = tl7.A("id", "version", "infobox")
    /**
     * One String adapter serves both id and version. "id" is only the name it was requested under.
     */
    private val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "id")
    private val nullableInfoboxRangeDtoAdapter: ao4<InfoboxRangeDto?> =
        moshi.b(InfoboxRangeDto::class.java, emptySet(), "infobox")

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRouteVersionDto)"

    override fun a(reader: fp4): CommutingRouteVersionDto? {
        reader.d()
        var id: String? = null
        var idSet = false
        var version: String? = null
        var versionSet = false
        var infobox: InfoboxRangeDto? = null
        var missingProperties = emptySet<String>()
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    id = stringAdapter.a(reader)
                    // A present null is recorded, and idSet prevents a second entry from the
                    // absence check below.
                    if (id == null) {
                        missingProperties = zs5.D("id", "id", reader, missingProperties)
                        idSet = true
                    }
                }

                1 -> {
                    version = stringAdapter.a(reader)
                    if (version == null) {
                        missingProperties = zs5.D("version", "version", reader, missingProperties)
                        versionSet = true
                    }
                }

                // An absent infobox and an explicit null both leave infobox null.
                2 -> infobox = nullableInfoboxRangeDtoAdapter.a(reader)
            }
        }
        reader.g()
        // Catches keys never seen. Example: {"id":"a"} lists only "version".
        if (!idSet && id == null) {
            missingProperties = zs5.w("id", "id", reader, missingProperties)
        }
        if (!versionSet && version == null) {
            missingProperties = zs5.w("version", "version", reader, missingProperties)
        }
        // An empty set means id and version were read non-null, so the !! below cannot fail.
        return if (missingProperties.size == 0) {
            CommutingRouteVersionDto(
                id = id!!,
                version = version!!,
                infobox = infobox
            )
        } else {
            // Null is returned only if this call returns.
            zn3.u(missingProperties.joinToString("\n"))
            null
        }
    }

    override fun f(writer: wp4, value_: CommutingRouteVersionDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("id")
        stringAdapter.f(writer, value_.id)
        writer.g("version")
        stringAdapter.f(writer, value_.version)
        writer.g("infobox")
        nullableInfoboxRangeDtoAdapter.f(writer, value_.infobox)
        writer.f()
    }
}
