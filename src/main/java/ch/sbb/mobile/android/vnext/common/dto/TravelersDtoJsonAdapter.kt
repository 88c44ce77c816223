/*
 * Reads and writes TravelersDto as a JSON object with keys me and others. It follows the same
 * scheme as TravelerDtoJsonAdapter: keys are matched by index, each key read clears a bit in a
 * mask, and the mask decides which constructor builds the result. me may be null in JSON, whereas
 * a null others is an error reported after the object is read.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker

public class TravelersDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TravelersDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("me", "others")

    /**
     * This adapter's result may be null and is stored as is, while a null from the list adapter is
     * treated as an error below.
     */
    private val nullableTravelerDtoAdapter: JsonAdapter<TravelerDto?> = moshi.adapter(TravelerDto::class.java, emptySet(),
            "me")

    private val travelerDtoListAdapter: JsonAdapter<List<TravelerDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TravelerDto::class.java),
            emptySet(), "others")

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("TravelersDto").append(')') }

    public override fun fromJson(reader: JsonReader): TravelersDto {
        var errors: Set<String?> = emptySet()
        var me: TravelerDto? = null
        var others: List<TravelerDto>? = null
        // Bit 0 stands for me and bit 1 for others. Both start set and are cleared when their key
        // is read.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    me = nullableTravelerDtoAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null leaves others unset and adds an error, but still clears bit
                    // 1.
                    val value = travelerDtoListAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("others", "others", reader).message
                    } else {
                        others = value
                    }
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffffc means both bits are clear. An object without others, such as {"me":null},
        // leaves the mask at 0xfffffffe and goes through the defaults constructor, which gives an
        // empty list.
        return if (_mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val localothers = others!!
            TravelersDto(
                me = me,
                others = localothers
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which supplies the default
            // values for the parameters whose mask bit is still set.
            val constructorRef = TravelersDto::class.java.getDeclaredConstructor(TravelerDto::class.java,
                List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            // Arguments follow the constructor's parameter order: the mask tells it which defaults
            // to use, and null fills the marker.
            constructorRef.newInstance(
                me,
                others,
                _mask0,
                null)
        }
    }

    /**
     * Refuses a null TravelersDto. me and others are always named, in that order.
     */
    public override fun toJson(writer: JsonWriter, value: TravelersDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("me")
        nullableTravelerDtoAdapter.toJson(writer, value.me)
        writer.name("others")
        travelerDtoListAdapter.toJson(writer, value.others)
        writer.endObject()
    }
}
