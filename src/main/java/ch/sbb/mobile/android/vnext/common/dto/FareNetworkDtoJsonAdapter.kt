package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ArgumentChecker
import com.cyletec.JsonAdapter
import com.cyletec.JsonOptions
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Moshi
import com.cyletec.NullWriteError
import com.cyletec.errorSetFromMessage
import com.cyletec.errorSetWithMessage

/**
 * FareNetworkDto JSON adapter
 */
class FareNetworkDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FareNetworkDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(FareNetworkDto)"

    private
    /**
     * Index order: 0 id, 1 easyRideId, 2 name, 3 zalririxId. The when branches below depend on it.
     */
    val options: JsonOptions = JsonOptions.of("id", "easyRideId", "name", "zalririxId")

    private
    val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private
    val easyRideIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "easyRideId")

    private
    /**
     * Declared nullable so an explicit null zalririxId is kept rather than counted as an error.
     */
    val zalririxIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "zalririxId")

    override fun read(reader: JsonReader): FareNetworkDto? {
        reader.beginObject()
        var errorBundle = emptySet<String>()

        var id: String? = null
        var easyRideId: Int? = null
        var name: String? = null
        var zalririxId: String? = null

        // zalririxId has no missing flag, because both null and absent are valid for it.
        var idMissing = false
        var easyRideIdMissing = false
        var nameMissing = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.read(reader) ?: run {
                        errorBundle = errorBundle.errorSetWithMessage("id", "id", reader)
                        idMissing = true
                        continue
                    }
                }
                1 -> {
                    easyRideId = easyRideIdAdapter.read(reader) ?: run {
                        errorBundle = errorBundle.errorSetWithMessage("easyRideId", "easyRideId", reader)
                        easyRideIdMissing = true
                        continue
                    }
                }
                2 -> {
                    // name goes through idAdapter, the same String adapter that reads id.
                    name = idAdapter.read(reader) ?: run {
                        errorBundle = errorBundle.errorSetWithMessage("name", "name", reader)
                        nameMissing = true
                        continue
                    }
                }
                3 -> {
                    // A null or absent zalririxId leaves the value null and adds no error.
                    zalririxId = zalririxIdAdapter.read(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reports required keys that never appeared. Explicit nulls were already reported in the
        // loop.
        if (!idMissing && id == null)
            errorBundle = errorBundle.errorSetFromMessage("id", "id", reader)
        if (!easyRideIdMissing && easyRideId == null)
            errorBundle = errorBundle.errorSetFromMessage("easyRideId", "easyRideId", reader)
        if (!nameMissing && name == null)
            errorBundle = errorBundle.errorSetFromMessage("name", "name", reader)

        return if (errorBundle.isEmpty()) {
            // This branch runs only with an empty error bundle, so id, easyRideId and name are all
            // non-null here.
            FareNetworkDto(
                id!!,
                easyRideId!!,
                name!!,
                zalririxId
            )
        } else {
            // Every collected error is reported together, one per line, and the read yields null.
            ArgumentChecker.fail(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun write(writer: JsonWriter, value: FareNetworkDto?) {
        if (value == null) {
            NullWriteError.fail()
            return
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.write(writer, value.id)
        writer.name("easyRideId")
        easyRideIdAdapter.write(writer, value.easyRideId)
        writer.name("name")
        idAdapter.write(writer, value.name)
        writer.name("zalririxId")
        zalririxIdAdapter.write(writer, value.zalririxId)
        writer.endObject()
    }
}
