package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * searchId and scrollToken are both required, and either one being null or absent makes a() return
 * null.
 */
class InternationalScrollContextRequestDtoJsonAdapter(moshi: zz5) : ao4() {
    val options: tl7 = tl7.A("searchId", "scrollToken")

    /**
     * Also reads and writes scrollToken.
     */
    val searchIdAdapter: ao4 = moshi.b(String::class.java, ir2.a, "searchId")

    override fun a(reader: fp4): Any? {
        var errors: Set<String> = ir2.a
        reader.d()
        var searchId: String? = null
        var searchIdWasNull: Boolean = false
        var scrollToken: String? = null
        var scrollTokenWasNull: Boolean = false
        loop@ while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                    continue@loop
                }

                0 -> {
                    val result = searchIdAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("searchId", "searchId", reader, errors)
                        searchIdWasNull = true
                    } else {
                        searchId = result as String
                    }
                }

                1 -> {
                    // Reuses searchIdAdapter because scrollToken is also a String.
                    val result = searchIdAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("scrollToken", "scrollToken", reader, errors)
                        scrollTokenWasNull = true
                    } else {
                        scrollToken = result as String
                    }
                }
            }
        }
        reader.g()
        // Runs after the loop, so the key may appear anywhere in the object and still satisfy this
        // check.
        if (!searchIdWasNull && searchId == null) {
            errors = zs5.w("searchId", "searchId", reader, errors)
        }
        if (!scrollTokenWasNull && scrollToken == null) {
            errors = zs5.w("scrollToken", "scrollToken", reader, errors)
        }
        // Example: {"searchId":"s"} alone adds a scrollToken entry through zs5.w, and a() returns
        // null.
        return if (errors.size == 0) {
            InternationalScrollContextRequestDto(searchId!!, scrollToken!!)
        } else {
            zn3.u(ny0.a0(errors, "\n", null, null, null, 62))
            null
        }
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: Any?) {
        if (value == null) {
            sca.b()
            return
        }
        // Any other type makes this cast throw ClassCastException.
        value as InternationalScrollContextRequestDto
        writer.d()
        writer.g("searchId")
        searchIdAdapter.f(writer, value.searchId)
        writer.g("scrollToken")
        searchIdAdapter.f(writer, value.scrollToken)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternationalScrollContextRequestDto)"
}
