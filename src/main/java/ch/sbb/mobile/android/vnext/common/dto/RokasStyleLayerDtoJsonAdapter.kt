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

/**
 * Reads and writes the four keys listed in options; unknown keys are dropped on read.
 */
class RokasStyleLayerDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<RokasStyleLayerDto>() {

    /**
     * Position in this list is the index matched in the when below, so reordering keys shifts
     * every branch.
     */
    private val options: Scheduler3 =
        Scheduler3.A("id", "metadata", "source", "source-layer")

    private val idAdapter: JsonAdapter<String>

    private val metadataAdapter: JsonAdapter<RokasStyleLayerMetadataDto>

    private val sourceAdapter: JsonAdapter<String>

    init {
        val emptySet = NoneValue.a
        this.idAdapter = moshi.b(String::class.java, emptySet, "id")
        this.metadataAdapter = moshi.b(RokasStyleLayerMetadataDto::class.java, emptySet, "metadata")
        this.sourceAdapter = moshi.b(String::class.java, emptySet, "source")
    }

    override fun a(reader: JsonReader): RokasStyleLayerDto? {
        reader.d()
        var id: String? = null
        var idSet = false
        var metadata: RokasStyleLayerMetadataDto? = null
        var source: String? = null
        var sourceLayer: String? = null
        var errorSet: Set<String> = NoneValue.a
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    // A null id records one error and continue skips the assignment; idSet stops
                    // the missing-key check below from adding a second error for the same key.
                    id = this.idAdapter.a(reader) ?: run {
                        idSet = true
                        errorSet = TextUtils2.errorSetWithMessage("id", "id", reader, errorSet)
                        continue
                    }
                }

                1 -> metadata = this.metadataAdapter.a(reader)
                2 -> source = this.sourceAdapter.a(reader)
                // "source" and "source-layer" share one String adapter.
                3 -> sourceLayer = this.sourceAdapter.a(reader)
            }
        }
        reader.g()
        // Only an id key that never appeared reaches here; a null id was already recorded.
        val isIdMissing = !idSet && id == null
        if (isIdMissing) {
            errorSet = TextUtils2.errorSetFromMessage("id", "id", reader, errorSet)
        }
        // Any error gives null after the messages, one per line, go to Logger4.u.
        return when {
            errorSet.size == 0 -> RokasStyleLayerDto(id, metadata, source, sourceLayer)
            else -> {
                Logger4.u(errorSet.joinToString("\n"))
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun f(writer: JsonWriter, value: RokasStyleLayerDto?) {
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        writer.d()
        writer.g("id")
        this.idAdapter.f(writer, value.id)
        writer.g("metadata")
        this.metadataAdapter.f(writer, value.metadata)
        writer.g("source")
        this.sourceAdapter.f(writer, value.source)
        writer.g("source-layer")
        this.sourceAdapter.f(writer, value.sourceLayer)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RokasStyleLayerDto)"
    }
}
