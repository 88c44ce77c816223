package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

class GhettoBoxDtoJsonAdapter(moshi: zz5) : ao4<GhettoBoxDto>() {

    /**
     * The position of each name here is the branch number matched in a(). Reordering these names
     * means reordering the when branches too.
     */
    val options: tl7 = tl7.A("name", "title", "textMobileApp", "linkTitle", "linkMobileApp", "onTime", "offTime")

    val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "name")

    /**
     * Boxed Long type, so onTime and offTime can hold null.
     */
    val longAdapter: ao4<Long> = moshi.b(Long::class.javaObjectType, emptySet(), "onTime")

    /**
     * Every field is optional, so an absent, null or unknown key never fails the read; missing
     * fields stay null. If a key repeats, the last value wins.
     */
    override fun a(reader: fp4): GhettoBoxDto? {
        reader.d()
        var name: String? = null
        var title: String? = null
        var textMobileApp: String? = null
        var linkTitle: String? = null
        var linkMobileApp: String? = null
        var onTime: Long? = null
        var offTime: Long? = null

        while (reader.n()) {
                when (reader.Q(this.options)) {
                    0 -> name = this.stringAdapter.a(reader)
                    1 -> title = this.stringAdapter.a(reader)
                    2 -> textMobileApp = this.stringAdapter.a(reader)
                    3 -> linkTitle = this.stringAdapter.a(reader)
                    4 -> linkMobileApp = this.stringAdapter.a(reader)
                    5 -> onTime = this.longAdapter.a(reader)
                    6 -> offTime = this.longAdapter.a(reader)
                    -1 -> { // Unknown name, skip it.
                        reader.h0()
                        reader.i0()
                    }
                }
        }
        reader.g()
        return GhettoBoxDto(
            name = name,
            title = title,
            textMobileApp = textMobileApp,
            linkTitle = linkTitle,
            linkMobileApp = linkMobileApp,
            onTime = onTime,
            offTime = offTime,
        )
    }

    /**
     * Writes all seven keys in a fixed order, even those whose value is null.
     */
    override fun f(writer: wp4, value: GhettoBoxDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("name")
        this.stringAdapter.f(writer, value.name)
        writer.g("title")
        this.stringAdapter.f(writer, value.title)
        writer.g("textMobileApp")
        this.stringAdapter.f(writer, value.textMobileApp)
        writer.g("linkTitle")
        this.stringAdapter.f(writer, value.linkTitle)
        writer.g("linkMobileApp")
        this.stringAdapter.f(writer, value.linkMobileApp)
        writer.g("onTime")
        this.longAdapter.f(writer, value.onTime)
        writer.g("offTime")
        this.longAdapter.f(writer, value.offTime)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+"("+"GhettoBoxDto"+")"
    }
}
