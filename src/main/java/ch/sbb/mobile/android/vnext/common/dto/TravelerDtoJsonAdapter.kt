/*
 * Reads and writes TravelerDto as a JSON object with Moshi, keyed by the six property names.
 * fromJson walks the object once and matches keys by their position in options. It keeps each
 * value in a local and tracks in a bit mask which keys were seen. It then builds the object either
 * directly or through the defaults constructor, so that absent keys get the property defaults.
 * Null list values are collected as errors and reported together after the object ends, and toJson
 * writes the six keys in a fixed order.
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

public class TravelerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TravelerDto>() {
    /**
     * The key positions here are the indexes selectName returns, and the when branches below
     * depend on them. Changing this order means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lastName", "firstName",
            "dateOfBirth", "abos", "userDefinedAbos", "blueCardAbos")

    /**
     * One nullable-string adapter is shared by the three string fields, and one list adapter by
     * the three abo lists.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "lastName")

    private val abosAdapter: JsonAdapter<List<TravelerAboDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TravelerAboDto::class.java),
            emptySet(), "abos")

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("TravelerDto").append(')') }

    public override fun fromJson(reader: JsonReader): TravelerDto {
        var errors: Set<String?> = emptySet()
        var lastName: String? = null
        var firstName: String? = null
        var dateOfBirth: String? = null
        var abos: List<TravelerAboDto>? = null
        var userDefinedAbos: List<TravelerAboDto>? = null
        var blueCardAbos: List<TravelerAboDto>? = null
        // Starts with every bit set, and reading key n clears bit n. A bit still set at the end
        // means that key never appeared and its default must apply.
        var _mask0 = -1
        reader.beginObject()
        // A key that appears twice keeps its last value, since each branch simply overwrites its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lastName = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    dateOfBirth = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                // A JSON null for a list is not stored and instead adds its message to errors. The
                // bit is still cleared, so the key counts as present.
                3 -> {
                    val value = abosAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("abos", "abos", reader).message
                    } else {
                        abos = value
                    }
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val value = abosAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("userDefinedAbos", "userDefinedAbos", reader).message
                    } else {
                        userDefinedAbos = value
                    }
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    val value = abosAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("blueCardAbos", "blueCardAbos", reader).message
                    } else {
                        blueCardAbos = value
                    }
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws once, with one line per null list, and only after the whole object has been
        // consumed.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffffc0 has its low six bits clear, meaning all six keys were read. The !! below then
        // hold, because a null list would already have thrown.
        return if (_mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val localabos = abos!!
            val localuserDefinedAbos = userDefinedAbos!!
            val localblueCardAbos = blueCardAbos!!
            TravelerDto(
                lastName = lastName,
                firstName = firstName,
                dateOfBirth = dateOfBirth,
                abos = localabos,
                userDefinedAbos = localuserDefinedAbos,
                blueCardAbos = localblueCardAbos
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which supplies the default
            // values for the parameters whose mask bit is still set.
            val constructorRef = TravelerDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, List::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            // Example: with only lastName and abos present, the mask is 0xfffffff6 (bits 0 and 3
            // cleared). firstName, dateOfBirth, userDefinedAbos and blueCardAbos then take their
            // defaults, and the trailing null fills the marker parameter.
            constructorRef.newInstance(
                lastName,
                firstName,
                dateOfBirth,
                abos,
                userDefinedAbos,
                blueCardAbos,
                _mask0,
                null)
        }
    }

    /**
     * A null value is rejected rather than written. Every key is named in the same order as the
     * options list, even when its string value is null.
     */
    public override fun toJson(writer: JsonWriter, value: TravelerDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("abos")
        abosAdapter.toJson(writer, value.abos)
        writer.name("userDefinedAbos")
        abosAdapter.toJson(writer, value.userDefinedAbos)
        writer.name("blueCardAbos")
        abosAdapter.toJson(writer, value.blueCardAbos)
        writer.endObject()
    }
}
