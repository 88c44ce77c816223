/*
 * Reads and writes ProductModel as a JSON object with Moshi, delegating each field to an adapter
 * looked up once at construction. fromJson walks the object's keys, matches them against options
 * by index, stores each value in a local, and collects every required field that is null or absent
 * into missingProperties. Only after the whole object is consumed does it throw one
 * JsonDataException, so a single bad payload reports all its faults at once. toJson writes the
 * four keys in a fixed order and rejects a null model.
 */
package ch.sbb.mobile.android.vnext.common.quickaccess.model

import ch.sbb.mobile.android.vnext.common.model.TravelerType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ProductModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProductModel>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is id, 1 title, 2
     * iconIdentifier, 3 defaultTravelerType.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id","title","iconIdentifier","defaultTravelerType")
    /**
     * The third argument names the field for Moshi's error messages; the empty set means no JSON
     * qualifier annotations apply.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "iconIdentifier")
    val travelerTypeAdapter: JsonAdapter<TravelerType> = moshi.adapter(TravelerType::class.java, emptySet(), "defaultTravelerType")
    override fun fromJson(reader: JsonReader): ProductModel? {
        var id: Int? = null
        var title: String? = null
        var iconIdentifier: String? = null
        var defaultTravelerType: TravelerType? = null
        reader.beginObject()
        // Grows by reassignment; if it is still empty at the end, every required field was read.
        var missingProperties = emptySet<String>()
        // Set when a required key appeared with a null value, so the check after endObject does
        // not also report it as missing; iconIdentifier has no flag because null is allowed there.
        var id_isPresent: Boolean = false
        var title_isPresent: Boolean = false
        var defaultTravelerType_isPresent: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("id", "id", reader, missingProperties)
                        id_isPresent = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("title", "title", reader, missingProperties)
                        title_isPresent = true
                    } else {
                        title = value
                    }
                }
                2 -> {
                    // A JSON null is stored as is and records no error; an absent key also leaves
                    // the field null.
                    iconIdentifier = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    val value = travelerTypeAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("defaultTravelerType", "defaultTravelerType", reader, missingProperties)
                        defaultTravelerType_isPresent = true
                    } else {
                        defaultTravelerType = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the reader would be out of
                    // step for the next key.
                    reader.skipValue()
                }
            }
        }
        // The checks run after endObject, so the whole object has been consumed even when it is
        // then rejected.
        reader.endObject()
        if (!id_isPresent && id == null) {
            missingProperties = JsonErrors.missingProperty("id", "id", reader, missingProperties)
        }
        if (!title_isPresent && title == null) {
            missingProperties = JsonErrors.missingProperty("title", "title", reader, missingProperties)
        }
        if (!defaultTravelerType_isPresent && defaultTravelerType == null) {
            missingProperties = JsonErrors.missingProperty("defaultTravelerType", "defaultTravelerType", reader, missingProperties)
        }
        // Example: {"id":1} yields two entries, one for title and one for defaultTravelerType,
        // joined by newlines into one message.
        if (missingProperties.size >0) {
            throw JsonDataException(missingProperties.joinToString("\n"))
            return null
        }
        // Named arguments let the order differ from the constructor's; the assertions rely on the
        // throw above for any required field that is still null.
        return ProductModel(
            id = id!!,
            defaultTravelerType = defaultTravelerType!!,
            title = title!!,
            iconIdentifier = iconIdentifier)
    }
    /**
     * A null model is rejected rather than written as JSON null; callers that need null wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProductModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("iconIdentifier")
        nullableStringAdapter.toJson(writer, value.iconIdentifier)
        writer.name("defaultTravelerType")
        travelerTypeAdapter.toJson(writer, value.defaultTravelerType)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(ProductModel)"
}
