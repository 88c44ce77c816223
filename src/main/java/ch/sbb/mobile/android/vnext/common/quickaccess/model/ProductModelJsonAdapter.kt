package ch.sbb.mobile.android.vnext.common.quickaccess.model

import ch.sbb.mobile.android.vnext.common.model.TravelerType
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.NullValueChecks
import com.cyletec.Scheduler3

class ProductModelJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<ProductModel>() {
    /**
     * The option order fixes the indices in read(): 0 id, 1 title, 2 iconIdentifier, 3
     * defaultTravelerType.
     */
    val options: Scheduler3 = Scheduler3.of("id","title","iconIdentifier","defaultTravelerType")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "iconIdentifier")
    val travelerTypeAdapter: JsonAdapter<TravelerType> = moshi.adapter(TravelerType::class.java, emptySet(), "defaultTravelerType")
    override fun read(reader: JsonReader): ProductModel? {
        var id: Int? = null
        var title: String? = null
        var iconIdentifier: String? = null
        var defaultTravelerType: TravelerType? = null
        reader.beginObject()
        // Errors are collected rather than raised at once, so one failure can report every bad
        // property.
        var missingProperties = emptySet<String>()
        var id_isPresent: Boolean = false
        var title_isPresent: Boolean = false
        var defaultTravelerType_isPresent: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.read(reader)
                    if (value == null) {
                        missingProperties = BundleUtils.errorSetWithMessage("id", "id", reader, missingProperties)
                        // Marks the property as already reported, so the missing-property check
                        // after the loop does not add a second error for it.
                        id_isPresent = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = stringAdapter.read(reader)
                    if (value == null) {
                        missingProperties = BundleUtils.errorSetWithMessage("title", "title", reader, missingProperties)
                        title_isPresent = true
                    } else {
                        title = value
                    }
                }
                2 -> {
                    // Both an explicit null and a missing key leave iconIdentifier null, so no
                    // error is recorded.
                    iconIdentifier = nullableStringAdapter.read(reader)
                }
                3 -> {
                    val value = travelerTypeAdapter.read(reader)
                    if (value == null) {
                        missingProperties = BundleUtils.errorSetWithMessage("defaultTravelerType", "defaultTravelerType", reader, missingProperties)
                        defaultTravelerType_isPresent = true
                    } else {
                        defaultTravelerType = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown properties are skipped, so extra fields from the server do not fail
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only properties that never appeared reach these checks; a property that appeared with a
        // null value was already reported inside the loop.
        if (!id_isPresent && id == null) {
            missingProperties = BundleUtils.errorSetFromMessage("id", "id", reader, missingProperties)
        }
        if (!title_isPresent && title == null) {
            missingProperties = BundleUtils.errorSetFromMessage("title", "title", reader, missingProperties)
        }
        if (!defaultTravelerType_isPresent && defaultTravelerType == null) {
            missingProperties = BundleUtils.errorSetFromMessage("defaultTravelerType", "defaultTravelerType", reader, missingProperties)
        }
        if (missingProperties.size >0) {
            // All errors go out as one message, one property per line.
            Logger4.throwMissingProperties(missingProperties.joinToString("\n"))
            return null
        }
        // Each non-null assertion holds because a null value for that property would have added an
        // error above.
        return ProductModel(
            id = id!!,
            defaultTravelerType = defaultTravelerType!!,
            title = title!!,
            iconIdentifier = iconIdentifier)
    }
    /**
     * Properties are written in a fixed order, and iconIdentifier is written even when it is null.
     */
    override fun write(writer: JsonWriter, value: ProductModel?) {
        if (value == null) {
            NullValueChecks.throwNullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.write(writer, value.id)
        writer.name("title")
        stringAdapter.write(writer, value.title)
        writer.name("iconIdentifier")
        nullableStringAdapter.write(writer, value.iconIdentifier)
        writer.name("defaultTravelerType")
        travelerTypeAdapter.write(writer, value.defaultTravelerType)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(ProductModel)"
}
