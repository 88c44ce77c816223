package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import java.io.IOException

class ScreenTicketRepresentationDtoJsonAdapter(moshi: JsonAdapter3) :
    JsonAdapter<ScreenTicketRepresentationDto>() {

    /**
     * Index order here matches the when branches 0 and 1.
     */
    private val options: Scheduler3 =
        Scheduler3.A("qrCodeContent", "contentHtml")

    private val qrCodeContentAdapter: JsonAdapter<String>

    private val contentHtmlAdapter: JsonAdapter<String>

    init {
        val emptySet = NoneValue.a
        this.qrCodeContentAdapter =
            moshi.b(String::class.java, emptySet, "qrCodeContent")
        this.contentHtmlAdapter = moshi.b(
            String::class.java,
            emptySet,
            "contentHtml",
        )
    }

    override fun a(reader: JsonReader): ScreenTicketRepresentationDto? {
        reader.d()
        var qrCodeContent: String? = null
        var contentHtml: String? = null
        var contentHtmlSet = false
        var errorSet: Set<String> = NoneValue.a
        while (reader.n()) {
            when (reader.Q(this.options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> qrCodeContent = this.qrCodeContentAdapter.a(reader)
                // A null contentHtml records an error and continue skips the assignment;
                // contentHtmlSet prevents a second error from the missing-key check below.
                1 -> contentHtml = this.contentHtmlAdapter.a(reader) ?: run {
                    contentHtmlSet = true
                    errorSet =
                        TextUtils2.errorSetWithMessage(
                            "contentHtml",
                            "contentHtml",
                            reader,
                            errorSet,
                        )
                    continue
                }
            }
        }
        reader.g()
        // Adds an error here only when the "contentHtml" key never appeared.
        val isContentHtmlMissing = !contentHtmlSet && contentHtml == null
        if (isContentHtmlMissing) {
            errorSet =
                TextUtils2.errorSetFromMessage("contentHtml", "contentHtml", reader, errorSet)
        }
        // qrCodeContent may stay null. The !! relies on a null contentHtml having added to
        // errorSet, which makes the result null instead.
        return when {
            errorSet.size == 0 -> ScreenTicketRepresentationDto(
                qrCodeContent,
                contentHtml!!,
            )

            else -> {
                Logger4.u(errorSet.joinToString("\n"))
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun f(writer: JsonWriter, value: ScreenTicketRepresentationDto?) {
        // A null value is handed to throwNullValue; the return keeps value from being dereferenced
        // below.
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        writer.d()
        writer.g("qrCodeContent")
        this.qrCodeContentAdapter.f(writer, value.qrCodeContent)
        writer.g("contentHtml")
        this.contentHtmlAdapter.f(writer, value.contentHtml)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScreenTicketRepresentationDto)"
    }
}
