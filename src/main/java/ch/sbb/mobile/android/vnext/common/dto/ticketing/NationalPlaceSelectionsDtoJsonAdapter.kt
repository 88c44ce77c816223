/*
 * Converts NationalPlaceSelectionsDto to and from a JSON object holding a required string
 * reservationItemToken and a required places array of PlaceSelectionDto items. Construction builds
 * a parameterized List adapter, so Moshi reads and writes each array element with the
 * PlaceSelectionDto adapter. fromJson reads the keys in any order and gathers null and absence
 * problems for both properties into one error set. It throws those problems together as one
 * JsonDataException. toJson writes the token and then the list.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class NationalPlaceSelectionsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NationalPlaceSelectionsDto>() {

    val options: JsonReader.Options
    val stringAdapter: JsonAdapter<String>
    val listAdapter: JsonAdapter<List<PlaceSelectionDto>>

    init {

        this.options = JsonReader.Options.of(
            "reservationItemToken", "places"
        )

        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "reservationItemToken")

        // Types.newParameterizedType describes List<PlaceSelectionDto> at runtime, which a plain
        // class literal cannot, so the element type reaches Moshi's list adapter.
        this.listAdapter = moshi.adapter(
            Types.newParameterizedType(
                kotlin.collections.List::class.java, PlaceSelectionDto::class.java
            ), emptySet(), "places"
        )
    }

    override fun fromJson(reader: JsonReader): NationalPlaceSelectionsDto? {

        // Set once a null was read, so no second error is reported for the same property
        var ignoreAbsentReservationItemToken: Boolean
        var reservationItemToken: String? = null
        var places: List<PlaceSelectionDto>? = null
        // Nothing is read before this call; the reader must sit at the start of an object, or
        // beginObject throws.
        reader.beginObject()

        var errors: Set<String?> = emptySet<String?>()
        ignoreAbsentReservationItemToken = false

        var ignoreAbsentPlaces: Boolean

        ignoreAbsentPlaces = false

        while (reader.hasNext()) {
            val index = reader.selectName(this@NationalPlaceSelectionsDtoJsonAdapter.options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped without an error.
                    reader.skipValue()
                }

                0 -> {
                    val tokenValue =
                        this@NationalPlaceSelectionsDtoJsonAdapter.stringAdapter.fromJson(
                            reader
                        )
                    if (tokenValue == null) {
                        ignoreAbsentReservationItemToken = true
                        errors =
                            JsonErrors.unexpectedNull(
                                "reservationItemToken",
                                "reservationItemToken",
                                reader,
                                errors
                            )
                    } else {
                        reservationItemToken = tokenValue
                    }
                }

                1 -> {
                    val placesValue = this@NationalPlaceSelectionsDtoJsonAdapter.listAdapter.fromJson(
                        reader
                    )
                    // A JSON null for places is an error, but an empty array [] is accepted and
                    // gives an empty list.
                    if (placesValue == null) {
                        ignoreAbsentPlaces = true
                        errors =
                            JsonErrors.unexpectedNull(
                                "places",
                                "places",
                                reader,
                                errors
                            )
                    } else {
                        places = placesValue
                    }
                }

                else -> {}
            }
        }

        reader.endObject()

        // For example, {"places":[]} leaves the token absent and adds one missing-property entry,
        // while {"reservationItemToken":null,"places":[]} adds one unexpected-null entry instead.
        if (ignoreAbsentReservationItemToken == false && reservationItemToken == null) {
            errors =
                JsonErrors.missingProperty(
                    "reservationItemToken",
                    "reservationItemToken",
                    reader,
                    errors
                )
        }

        if (ignoreAbsentPlaces == false && places == null) {
            errors = JsonErrors.missingProperty(
                "places",
                "places",
                reader,
                errors
            )
        }

        // Both assertions depend on errors being empty. An element that the PlaceSelectionDto
        // adapter cannot read throws from inside the list adapter and is not collected here.
        return if (errors.size == 0) {
            NationalPlaceSelectionsDto(reservationItemToken!!, places!!)
        } else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }


    override fun toJson(writer: JsonWriter, value: NationalPlaceSelectionsDto?) {

        if (value != null) {
            writer.beginObject()
            val keyWriter = writer

            val v = "reservationItemToken"

            keyWriter.name(v)
            this@NationalPlaceSelectionsDtoJsonAdapter.stringAdapter.toJson(
                writer,
                value.reservationItemToken
            )

            // keyWriter is the same object as writer, so the places name lands right after the
            // token value.
            keyWriter.name("places")
            this@NationalPlaceSelectionsDtoJsonAdapter.listAdapter.toJson(
                writer,
                value.places
            )
            writer.endObject()
        } else {
            // Null DTOs are refused; use nullSafe() to write null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * The capacity is only a starting size; the text is the prefix, the DTO name and ')'.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("NationalPlaceSelectionsDto")
        append(')')
    }
}
