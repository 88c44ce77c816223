package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ArgumentChecker
import com.cyletec.JsonAdapter
import com.cyletec.JsonOptions
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Moshi
import com.cyletec.NullWriteError
import com.cyletec.TypeTokenFactory
import com.cyletec.errorSetFromMessage
import com.cyletec.errorSetWithMessage

/**
 * FareNetworkInfoListDto JSON adapter
 */
class FareNetworkInfoListDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FareNetworkInfoListDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(FareNetworkInfoListDto)"

    private
    val options: JsonOptions = JsonOptions.of("fareNetworks")

    private
    /**
     * The list type is built from List and FareNetworkDto so moshi can resolve the element adapter
     * for each entry.
     */
    val fareNetworksAdapter: JsonAdapter<List<FareNetworkDto>> =
        moshi.adapter(TypeTokenFactory.parameterized(List::class.java, FareNetworkDto::class.java), emptySet(), "fareNetworks")

    override fun read(reader: JsonReader): FareNetworkInfoListDto? {
        reader.beginObject()
        var errorBundle = emptySet<String>()

        var fareNetworks: List<FareNetworkDto>? = null

        var fareNetworksMissing = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null fareNetworks is an error. An empty array is not null, so it passes as
                    // an empty list.
                    fareNetworks = fareNetworksAdapter.read(reader) ?: run {
                        errorBundle = errorBundle.errorSetWithMessage("fareNetworks", "fareNetworks", reader)
                        fareNetworksMissing = true
                        continue
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent fareNetworks key fails the read as well. There is no default list.
        if (!fareNetworksMissing && fareNetworks == null)
            errorBundle = errorBundle.errorSetFromMessage("fareNetworks", "fareNetworks", reader)

        return if (errorBundle.isEmpty()) {
            FareNetworkInfoListDto(
                fareNetworks!!
            )
        } else {
            // The reader reports the failure, then returns null instead of an object.
            ArgumentChecker.fail(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun write(writer: JsonWriter, value: FareNetworkInfoListDto?) {
        if (value == null) {
            NullWriteError.fail()
            return
        }
        writer.beginObject()
        writer.name("fareNetworks")
        fareNetworksAdapter.write(writer, value.fareNetworks)
        writer.endObject()
    }
}
