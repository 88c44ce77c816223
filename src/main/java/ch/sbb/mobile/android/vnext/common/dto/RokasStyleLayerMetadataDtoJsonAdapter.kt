package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.NoneValue
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import java.io.IOException

class RokasStyleLayerMetadataDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<RokasStyleLayerMetadataDto>() {

    private val options: Scheduler3 = Scheduler3.A("general.filter")

    private val generalFilterAdapter: JsonAdapter<String>

    init {
        val emptySet = NoneValue.a
        this.generalFilterAdapter = moshi.b(String::class.java, emptySet, "generalFilter")
    }

    /**
     * Never returns null: the only field is optional, so a missing or null "general.filter" just
     * leaves generalFilter null.
     */
    override fun a(reader: JsonReader): RokasStyleLayerMetadataDto {
        reader.d()
        var generalFilter: String? = null
        while (reader.n()) {
            when (reader.Q(this.options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> generalFilter = this.generalFilterAdapter.a(reader)
            }
        }
        reader.g()
        return RokasStyleLayerMetadataDto(generalFilter = generalFilter)
    }

    @Throws(IOException::class)
    override fun f(writer: JsonWriter, value: RokasStyleLayerMetadataDto?) {
        // A null value is handed to throwNullValue; the return keeps value from being dereferenced
        // below.
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        writer.d()
        writer.g("general.filter")
        this.generalFilterAdapter.f(writer, value.generalFilter)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RokasStyleLayerMetadataDto)"
    }
}
