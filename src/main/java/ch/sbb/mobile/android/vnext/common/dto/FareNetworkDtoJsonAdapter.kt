/*
 * Converts FareNetworkDto to and from a JSON object with Moshi. fromJson reads names in any order
 * and skips unknown ones. It decodes the string fields through one adapter, easyRideId through an
 * Int adapter and zalririxId through a nullable adapter. Problems with id, easyRideId and name are
 * gathered in an error set, and required names never seen are added after the object closes. The
 * DTO is built only if the set is empty; otherwise one JsonDataException lists every problem.
 * toJson passes all four values to the writer in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * FareNetworkDto JSON adapter
 */
class FareNetworkDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FareNetworkDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(FareNetworkDto)"

    private
    /**
     * Index order: 0 id, 1 easyRideId, 2 name, 3 zalririxId. The when branches below depend on it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "easyRideId", "name", "zalririxId")

    private
    /**
     * Also used for name, both when reading and when writing, because both fields are strings.
     */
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

    override fun fromJson(reader: JsonReader): FareNetworkDto? {
        reader.beginObject()
        // Replaced by the set each JsonErrors call returns, so errors for several fields can be
        // reported together.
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
                    // A present but null id records an unexpected-null error and sets idMissing,
                    // leaving id null; the collected error then makes the method throw instead of
                    // building.
                    id = idAdapter.fromJson(reader) ?: run {
                        errorBundle = JsonErrors.unexpectedNull("id", "id", reader, errorBundle)
                        idMissing = true
                        id
                    }
                }
                1 -> {
                    // Same pattern for easyRideId: a null from the adapter keeps the field null
                    // and flags it, so the check after the loop does not report it twice.
                    easyRideId = easyRideIdAdapter.fromJson(reader) ?: run {
                        errorBundle = JsonErrors.unexpectedNull("easyRideId", "easyRideId", reader, errorBundle)
                        easyRideIdMissing = true
                        easyRideId
                    }
                }
                2 -> {
                    name = idAdapter.fromJson(reader) ?: run {
                        errorBundle = JsonErrors.unexpectedNull("name", "name", reader, errorBundle)
                        nameMissing = true
                        name
                    }
                }
                3 -> {
                    // A null or absent zalririxId leaves the value null and adds no error.
                    zalririxId = zalririxIdAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unmatched name has not been consumed by selectName, so it is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only names never seen get a missing-property error. Example: {"id":"a","name":null}
        // reports name as unexpected null in the loop and easyRideId as missing here.
        if (!idMissing && id == null)
            errorBundle = JsonErrors.missingProperty("id", "id", reader, errorBundle)
        if (!easyRideIdMissing && easyRideId == null)
            errorBundle = JsonErrors.missingProperty("easyRideId", "easyRideId", reader, errorBundle)
        if (!nameMissing && name == null)
            errorBundle = JsonErrors.missingProperty("name", "name", reader, errorBundle)

        // zalririxId is passed as read, so null stays null. The required fields are asserted
        // non-null on the basis that each null among them produced an error call above.
        return if (errorBundle.isEmpty()) {
            FareNetworkDto(
                id!!,
                easyRideId!!,
                name!!,
                zalririxId
            )
        } else {
            throw JsonDataException(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: FareNetworkDto?) {
        if (value == null) {
            // Rejects a null DTO rather than writing a JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("easyRideId")
        easyRideIdAdapter.toJson(writer, value.easyRideId)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.name("zalririxId")
        zalririxIdAdapter.toJson(writer, value.zalririxId)
        writer.endObject()
    }
}
