package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonTokenReader
import com.cyletec.JsonTokenWriter
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.Scheduler3
import com.cyletec.TypeTokenFactory

/**
 * Reads and writes NationalPlaceSelectionsDto. Both reservationItemToken and places are required.
 */
class NationalPlaceSelectionsDtoJsonAdapter(
    moshi: JsonAdapter3
) : JsonAdapter<NationalPlaceSelectionsDto>() {

    val options: Scheduler3
    val stringAdapter: JsonAdapter<String>
    val listAdapter: JsonAdapter<List<PlaceSelectionDto>>

    init {

        this.options = Scheduler3.of(
            "reservationItemToken", "places"
        )

        this.stringAdapter = moshi.adapter(String::class.java, NoneValue.INSTANCE, "reservationItemToken")

        // Asks for an adapter of the parameterized type List<PlaceSelectionDto>, not a raw List.
        this.listAdapter = moshi.adapter(
            TypeTokenFactory.newParameterizedType(
                kotlin.collections.List::class.java, PlaceSelectionDto::class.java
            ), NoneValue.INSTANCE, "places"
        )
    }

    override fun read(reader: JsonTokenReader): NationalPlaceSelectionsDto? {

        // Set once a null was read, so no second error is reported for the same property
        var ignoreAbsentReservationItemToken: Boolean
        var reservationItemToken: String? = null
        var places: List<PlaceSelectionDto>? = null
        reader.beginObject()

        var errors: Set<String?> = NoneValue.INSTANCE as Set<String?>
        ignoreAbsentReservationItemToken = false

        var ignoreAbsentPlaces: Boolean

        ignoreAbsentPlaces = false

        while (reader.hasNext()) {
            val index = reader.selectName(this@NationalPlaceSelectionsDtoJsonAdapter.options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    // An unknown name is skipped together with its value.
                    reader.skipValue()
                }

                0 -> {
                    val tokenValue =
                        this@NationalPlaceSelectionsDtoJsonAdapter.stringAdapter.read(
                            reader
                        )
                    if (tokenValue == null) {
                        ignoreAbsentReservationItemToken = true
                        errors =
                            BundleUtils.unexpectedNull(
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
                    val placesValue = this@NationalPlaceSelectionsDtoJsonAdapter.listAdapter.read(
                        reader
                    )
                    // An empty array reads as a non-null list and is accepted; only null is an
                    // error.
                    if (placesValue == null) {
                        ignoreAbsentPlaces = true
                        errors =
                            BundleUtils.unexpectedNull(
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

        // The absence checks run after endObject, so the order of keys in the JSON does not
        // matter.
        if (ignoreAbsentReservationItemToken == false && reservationItemToken == null) {
            errors =
                BundleUtils.missingProperty(
                    "reservationItemToken",
                    "reservationItemToken",
                    reader,
                    errors
                )
        }

        if (ignoreAbsentPlaces == false && places == null) {
            errors = BundleUtils.missingProperty(
                "places",
                "places",
                reader,
                errors
            )
        }

        // If both keys are absent, the failure message has two lines, one per property.
        return if (errors.size == 0) {
            // The !! relies on every null or absent field having added an entry to errors.
            NationalPlaceSelectionsDto(reservationItemToken!!, places!!)
        } else {
            ArgumentChecker.failWithMessage(
                errors.joinToString("\n")
            )
            null
        }
    }


    override fun write(writer: JsonTokenWriter, value: NationalPlaceSelectionsDto?) {

        if (value != null) {
            writer.beginObject()
            val keyWriter = writer

            val v = "reservationItemToken"

            keyWriter.name(v)
            this@NationalPlaceSelectionsDtoJsonAdapter.stringAdapter.write(
                writer,
                value.reservationItemToken
            )

            // keyWriter is the same object as writer, so using it for this second name has the
            // same effect as writer.name.
            keyWriter.name("places")
            this@NationalPlaceSelectionsDtoJsonAdapter.listAdapter.write(
                writer,
                value.places
            )
            writer.endObject()
        } else {
            // A null value writes nothing and is handed to Logger4.throwNullValue.
            Logger4.throwNullValue()
        }
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("NationalPlaceSelectionsDto")
        append(')')
    }
}
