package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5
import java.io.IOException

/**
 * Adapter for InternationalScrollContextResponseDto. All three fields are optional: there is no
 * error collection, and a key that is absent or holds null leaves its field null.
 */
class InternationalScrollContextResponseDtoJsonAdapter(
    moshi: zz5
) : ao4<InternationalScrollContextResponseDto>() {
    /**
     * Positions in this list are the case numbers in the read loop (searchId 0, previousUrl 1,
     * nextUrl 2). Reordering names here requires renumbering those cases.
     */
    val options: tl7 = tl7.A("searchId", "previousUrl", "nextUrl")

    /**
     * One String? adapter serves all three fields. The "searchId" argument only labels the lookup.
     */
    val stringAdapter: ao4<String?> = moshi.b<String?>(
        String::class.java, emptySet(),
        "searchId"
    )

    override fun a(reader: fp4): InternationalScrollContextResponseDto? {
        reader.d()

        var searchId: String? = null
        var previousUrl: String? = null
        var nextUrl: String? = null

        // If a key repeats, the later value overwrites the earlier one.
        while (reader.n()) {
            when (reader.Q(this.options)) {
                0 -> {
                    searchId = this.stringAdapter.a(reader)
                }

                1 -> {
                    previousUrl = this.stringAdapter.a(reader)
                }

                2 -> {
                    nextUrl = this.stringAdapter.a(reader)
                }

                -1 -> {
                    // Any name outside options takes this branch, so extra keys in the payload are
                    // passed over rather than failing the read.
                    reader.h0()
                    reader.i0()
                }
            }
        }




        // Compose the object

        reader.g()
        // Built even from an empty object, which gives three null fields.
        return InternationalScrollContextResponseDto(
            searchId, previousUrl, nextUrl
        )
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: InternationalScrollContextResponseDto?) {
        // Returns before any name is written, so a null DTO produces no object.
        if (value == null) {
            sca.b()
            return
        }

        // Keys are always written in the same order as options, and each is written even when its
        // value is null.
        writer.d()
        writer.g("searchId")
        this.stringAdapter.f(writer, value.searchId)
        writer.g("previousUrl")
        this.stringAdapter.f(writer, value.previousUrl)
        writer.g("nextUrl")
        this.stringAdapter.f(writer, value.nextUrl)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalScrollContextResponseDto)"
    }
}
