package ch.sbb.mobile.android.vnext.common.model.easyride

import com.cyletec.BundleUtils
import com.cyletec.ErrorReporter
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterRegistry
import com.cyletec.JsonReader
import com.cyletec.JsonReaderOptions
import com.cyletec.JsonWriter
import com.cyletec.ServiceCallDispatcher
import java.io.IOException

/**
 * Reads and writes [DogsAndBikes] as JSON.
 */
class DogsAndBikesJsonAdapter(moshi: JsonAdapterRegistry) : JsonAdapter<DogsAndBikes>() {
    /**
     * selectName returns each name's index here: 0 for dogs and 1 for bikes, matching the branches
     * below.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("dogs", "bikes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "dogs")

    override fun toString(): String = "GeneratedJsonAdapter(DogsAndBikes)"

    override fun read(reader: JsonReader): DogsAndBikes? {
        var dogs: Int? = null
        // Marks a field that was present but null, so it is not reported a second time as missing
        // after the loop.
        var dogsBreached = false
        var bikes: Int? = null
        var bikesBreached = false
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                0 -> {
                    val value = intAdapter.read(reader)
                    if (value == null) {
                        errors = BundleUtils.errorSetWithMessage("dogs", "dogs", reader, errors)
                        dogsBreached = true
                    } else {
                        dogs = value
                    }
                }
                1 -> {
                    val value = intAdapter.read(reader)
                    if (value == null) {
                        errors = BundleUtils.errorSetWithMessage("bikes", "bikes", reader, errors)
                        bikesBreached = true
                    } else {
                        bikes = value
                    }
                }
            }
        }
        reader.endObject()
        if (!dogsBreached && dogs == null) errors = BundleUtils.errorSetFromMessage("dogs", "dogs", reader, errors)
        if (!bikesBreached && bikes == null) errors = BundleUtils.errorSetFromMessage("bikes", "bikes", reader, errors)
        // An empty error set means both fields were read as non-null, so the !! below cannot
        // throw.
        return if (errors.size == 0) {
            DogsAndBikes(
                dogs = dogs!!,
                bikes = bikes!!
            )
        } else {
            // Errors are reported, and the read yields null instead of throwing.
            ErrorReporter.report(errors.joinToString(separator = "\n"))
            return null
        }
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: DogsAndBikes?) {
        when (value) {
            // A null value is never written as JSON; it goes to throwNullValue instead.
            null -> ServiceCallDispatcher.throwNullValue()
            else -> {
                writer.beginObject()
                writer.name("dogs")
                intAdapter.write(writer, value.dogs)
                writer.name("bikes")
                intAdapter.write(writer, value.bikes)
                writer.endObject()
            }
        }
    }
}
