/*
 * Reads and writes RealtimeInfoStationDto as a JSON object with German key names. fromJson matches
 * each key against options by index, delegates strings to stringAdapter and flags to
 * booleanAdapter, and skips unknown keys. _mask0 records which defaulted flags appeared. The
 * object is then built through the primary constructor, or through Kotlin's synthetic
 * default-argument constructor, which is found by reflection and cached in constructorRef. toJson
 * writes all fourteen keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RealtimeInfoStationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RealtimeInfoStationDto>() {
    /**
     * Order matters: selectName returns the matched key's position in this list, so 0 is
     * abfahrtIstZeit and 13 is undefinedDelay, and the when branches in fromJson depend on that
     * numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("abfahrtIstZeit",
            "abfahrtIstDatum", "ankunftIstZeit", "ankunftIstDatum", "abfahrtDelay",
            "abfahrtDelayAccessibility", "ankunftDelay", "ankunftDelayAccessibility",
            "platformChange", "transportNewStops", "transportPassageStops", "cancellation",
            "cancellationMsg", "undefinedDelay")

    /**
     * Shared by all nine nullable string properties, including cancellationMsg.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "departureActualTime")

    /**
     * Looked up for the primitive boolean type and shared by the five flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "platformChange")

    @Volatile
    private var constructorRef: Constructor<RealtimeInfoStationDto>? = null

    override fun fromJson(reader: JsonReader): RealtimeInfoStationDto? {
        // Null values for non-null fields are collected and reported together after reading
        var errors: Set<String?> = emptySet()
        // Locals start at null or false, so an absent key leaves a string null and a flag false.
        var departureActualTime: String? = null
        var departureActualDate: String? = null
        var arrivalActualTime: String? = null
        var arrivalActualDate: String? = null
        var departureDelay: String? = null
        var departureDelayAccessibility: String? = null
        var arrivalDelay: String? = null
        var arrivalDelayAccessibility: String? = null
        var platformChange: Boolean = false
        var transportNewStops: Boolean = false
        var transportPassageStops: Boolean = false
        var cancellation: Boolean = false
        var cancellationMsg: String? = null
        var undefinedDelay: Boolean = false
        // Bit i stands for constructor parameter i, and a set bit means use the default. Starting
        // at -1 sets every bit, and each flag branch clears its own bit once its key is seen: bit
        // 8 platformChange, 9 transportNewStops, 10 transportPassageStops, 11 cancellation, 13
        // undefinedDelay. cancellationMsg is parameter 12 and has no default, so its bit stays
        // set.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> departureActualTime = this.stringAdapter.fromJson(reader)
                1 -> departureActualDate = this.stringAdapter.fromJson(reader)
                2 -> arrivalActualTime = this.stringAdapter.fromJson(reader)
                3 -> arrivalActualDate = this.stringAdapter.fromJson(reader)
                4 -> departureDelay = this.stringAdapter.fromJson(reader)
                5 -> departureDelayAccessibility = this.stringAdapter.fromJson(reader)
                6 -> arrivalDelay = this.stringAdapter.fromJson(reader)
                7 -> arrivalDelayAccessibility = this.stringAdapter.fromJson(reader)
                // The mask bit is cleared even when the value was null; that case never reaches a
                // constructor, because the collected error is thrown first.
                8 -> {
                    val result = this.booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("platformChange",
                            "platformChange", reader).message
                    } else {
                        platformChange = result
                    }
                  // 0xfffffeff has only bit 8 clear, marking platformChange as supplied.
                  _mask0 = _mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    val result = this.booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("transportNewStops",
                            "transportNewStops", reader).message
                    } else {
                        transportNewStops = result
                    }
                  _mask0 = _mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    val result = this.booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("transportPassageStops",
                            "transportPassageStops", reader).message
                    } else {
                        transportPassageStops = result
                    }
                  _mask0 = _mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    val result = this.booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("cancellation",
                            "cancellation", reader).message
                    } else {
                        cancellation = result
                    }
                  _mask0 = _mask0 and 0xfffff7ff.toInt()
                }
                12 -> cancellationMsg = this.stringAdapter.fromJson(reader)
                13 -> {
                    val result = this.booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("undefinedDelay",
                            "undefinedDelay", reader).message
                    } else {
                        undefinedDelay = result
                    }
                  // 0xffffdfff clears bit 13; bit 12 is skipped because it belongs to
                  // cancellationMsg.
                  _mask0 = _mask0 and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        // Messages are joined with newlines, so two null flags give a two-line message in one
        // JsonDataException.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // All defaulted fields were present, so the primary constructor can be used
        if (_mask0 == 0xffffd0ff.toInt()) {
            // 0xffffd0ff is -1 with bits 8 to 11 and 13 cleared, the value left after all five
            // flag branches ran; JSON missing only cancellation leaves bit 11 set, gives
            // 0xffffd8ff, and takes the reflective branch instead.
            return RealtimeInfoStationDto(
                departureActualTime = departureActualTime,
                departureActualDate = departureActualDate,
                arrivalActualTime = arrivalActualTime,
                arrivalActualDate = arrivalActualDate,
                departureDelay = departureDelay,
                departureDelayAccessibility = departureDelayAccessibility,
                arrivalDelay = arrivalDelay,
                arrivalDelayAccessibility = arrivalDelayAccessibility,
                platformChange = platformChange,
                transportNewStops = transportNewStops,
                transportPassageStops = transportPassageStops,
                cancellation = cancellation,
                cancellationMsg = cancellationMsg,
                undefinedDelay = undefinedDelay
            )
        } else {
            // Kotlin's synthetic constructor takes the fourteen declared parameter types, then an
            // Int mask and the DefaultConstructorMarker type; this list must match that order
            // exactly or getDeclaredConstructor throws.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<RealtimeInfoStationDto> =
                        this.constructorRef ?: RealtimeInfoStationDto::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the synthetic constructor which flags to replace with their declared
            // default of false; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                departureActualTime,
                departureActualDate,
                arrivalActualTime,
                arrivalActualDate,
                departureDelay,
                departureDelayAccessibility,
                arrivalDelay,
                arrivalDelayAccessibility,
                platformChange,
                transportNewStops,
                transportPassageStops,
                cancellation,
                cancellationMsg,
                undefinedDelay,
                _mask0,
                null
              )
        }
    }

    /**
     * Keys are written in the same order as options, and null strings are passed to stringAdapter
     * rather than skipped here; a null DTO itself is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: RealtimeInfoStationDto?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("abfahrtIstZeit")
        this.stringAdapter.toJson(writer, value_.departureActualTime)
        writer.name("abfahrtIstDatum")
        this.stringAdapter.toJson(writer, value_.departureActualDate)
        writer.name("ankunftIstZeit")
        this.stringAdapter.toJson(writer, value_.arrivalActualTime)
        writer.name("ankunftIstDatum")
        this.stringAdapter.toJson(writer, value_.arrivalActualDate)
        writer.name("abfahrtDelay")
        this.stringAdapter.toJson(writer, value_.departureDelay)
        writer.name("abfahrtDelayAccessibility")
        this.stringAdapter.toJson(writer, value_.departureDelayAccessibility)
        writer.name("ankunftDelay")
        this.stringAdapter.toJson(writer, value_.arrivalDelay)
        writer.name("ankunftDelayAccessibility")
        this.stringAdapter.toJson(writer, value_.arrivalDelayAccessibility)
        writer.name("platformChange")
        this.booleanAdapter.toJson(writer, value_.platformChange)
        writer.name("transportNewStops")
        this.booleanAdapter.toJson(writer, value_.transportNewStops)
        writer.name("transportPassageStops")
        this.booleanAdapter.toJson(writer, value_.transportPassageStops)
        writer.name("cancellation")
        this.booleanAdapter.toJson(writer, value_.cancellation)
        writer.name("cancellationMsg")
        this.stringAdapter.toJson(writer, value_.cancellationMsg)
        writer.name("undefinedDelay")
        this.booleanAdapter.toJson(writer, value_.undefinedDelay)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("RealtimeInfoStationDto").append(')')
        }
}
