/*
 * Converts FareNetworkInfoListDto, an object with a single fareNetworks array, to and from JSON
 * with Moshi. The list adapter comes from Moshi and decodes each element with the adapter Moshi
 * holds for FareNetworkDto. fromJson skips other names and records a null or absent fareNetworks
 * in an error set. It throws one JsonDataException if that set is not empty.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * FareNetworkInfoListDto JSON adapter
 */
class FareNetworkInfoListDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FareNetworkInfoListDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(FareNetworkInfoListDto)"

    private
    val options: JsonReader.Options = JsonReader.Options.of("fareNetworks")

    private
    /**
     * Built with Types.newParameterizedType so Moshi resolves List<FareNetworkDto> rather than a
     * raw list.
     */
    val fareNetworksAdapter: JsonAdapter<List<FareNetworkDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FareNetworkDto::class.java), emptySet(), "fareNetworks")

    override fun fromJson(reader: JsonReader): FareNetworkInfoListDto? {
        reader.beginObject()
        var errorBundle = emptySet<String>()

        var fareNetworks: List<FareNetworkDto>? = null

        var fareNetworksMissing = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted as an empty list; only a JSON null takes the
                    // error branch.
                    fareNetworks = fareNetworksAdapter.fromJson(reader) ?: run {
                        errorBundle = JsonErrors.unexpectedNull("fareNetworks", "fareNetworks", reader, errorBundle)
                        fareNetworksMissing = true
                        fareNetworks
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached for absence only; a null already set fareNetworksMissing and was reported above.
        if (!fareNetworksMissing && fareNetworks == null)
            errorBundle = JsonErrors.missingProperty("fareNetworks", "fareNetworks", reader, errorBundle)

        return if (errorBundle.isEmpty()) {
            FareNetworkInfoListDto(
                fareNetworks!!
            )
        } else {
            // The whole object is rejected; no partial DTO is returned.
            throw JsonDataException(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: FareNetworkInfoListDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("fareNetworks")
        // Written as a JSON array through the same list adapter used for reading.
        fareNetworksAdapter.toJson(writer, value.fareNetworks)
        writer.endObject()
    }
}
