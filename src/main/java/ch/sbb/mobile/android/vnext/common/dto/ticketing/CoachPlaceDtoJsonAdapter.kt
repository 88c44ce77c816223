/*
 * Parses and writes CoachPlaceDto JSON objects with Moshi. fromJson walks the keys once,
 * dispatching each by its index in options to a per-type adapter. After the object closes, it
 * checks the nine required fields and throws one JsonDataException listing every null or missing
 * one. fee and textInfos are optional and pass straight through. Fields of the same type share one
 * adapter, so changing a field's type means giving it its own adapter. toJson writes all eleven
 * keys in declared order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibGraphicalReservation
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for CoachPlaceDto
 */
class CoachPlaceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CoachPlaceDto>() {
    /**
     * Indices 0 to 10 follow this order and must stay aligned with the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("placeId", "placeNumber", "enabled", "selected", "coordinates", "iconPrefix", "accommodationType", "accessibilityText", "features", "fee", "textInfos")
    /**
     * Serves placeId, placeNumber and accessibilityText, the three String fields, for both reading
     * and writing.
     */
    val placeIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "placeId")
    /**
     * Uses the primitive boolean class and serves both enabled and selected.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")
    val coordinatesAdapter: JsonAdapter<PlaceCoordinatesDto> = moshi.adapter<PlaceCoordinatesDto>(PlaceCoordinatesDto::class.java, emptySet(), "coordinates")
    /**
     * These enum-like values get their own adapters from moshi, so how they are spelled in JSON is
     * decided there.
     */
    val iconPrefixAdapter: JsonAdapter<IconLibGraphicalReservation> = moshi.adapter<IconLibGraphicalReservation>(IconLibGraphicalReservation::class.java, emptySet(), "iconPrefix")
    val accommodationTypeAdapter: JsonAdapter<AccommodationIcon> = moshi.adapter<AccommodationIcon>(AccommodationIcon::class.java, emptySet(), "accommodationType")
    /**
     * List adapters are built from parameterized types so that each element is read with its own
     * element adapter.
     */
    val featuresAdapter: JsonAdapter<List<PlaceFeature>> = moshi.adapter(Types.newParameterizedType(List::class.java, PlaceFeature::class.java), emptySet(), "features")
    val feeAdapter: JsonAdapter<PriceDto> = moshi.adapter<PriceDto>(PriceDto::class.java, emptySet(), "fee")
    val textInfosAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "textInfos")

    override fun fromJson(reader: JsonReader): CoachPlaceDto? {
        reader.beginObject()
        // Collects messages from every field instead of failing on the first. Each JsonErrors call
        // returns the set that replaces this one.
        var _errorMessages = setOf<String>()
        var placeId: String? = null
        // A Set flag becomes true only when its key held an explicit null, which has already been
        // reported. The check after the loop then skips that field, so it is not reported again as
        // missing.
        var placeIdSet = false
        var placeNumber: String? = null
        var placeNumberSet = false
        var enabled: Boolean? = null
        var enabledSet = false
        var selected: Boolean? = null
        var selectedSet = false
        var coordinates: PlaceCoordinatesDto? = null
        var coordinatesSet = false
        var iconPrefix: IconLibGraphicalReservation? = null
        var iconPrefixSet = false
        var accommodationType: AccommodationIcon? = null
        var accommodationTypeSet = false
        var accessibilityText: String? = null
        var accessibilityTextSet = false
        var features: List<PlaceFeature>? = null
        var featuresSet = false
        var fee: PriceDto? = null
        var textInfos: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    placeId = placeIdAdapter.fromJson(reader)
                    if (placeId == null) {
                        _errorMessages = JsonErrors.unexpectedNull("placeId", "placeId", reader, _errorMessages)
                        placeIdSet = true
                    }
                }
                1 -> {
                    placeNumber = placeIdAdapter.fromJson(reader)
                    if (placeNumber == null) {
                        _errorMessages = JsonErrors.unexpectedNull("placeNumber", "placeNumber", reader, _errorMessages)
                        placeNumberSet = true
                    }
                }
                2 -> {
                    // Example: {"enabled": null} records an unexpected-null message for enabled
                    // and sets enabledSet. The missing check at the end then passes it over, the
                    // value stays null and the method throws.
                    enabled = booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        _errorMessages = JsonErrors.unexpectedNull("enabled", "enabled", reader, _errorMessages)
                        enabledSet = true
                    }
                }
                3 -> {
                    selected = booleanAdapter.fromJson(reader)
                    if (selected == null) {
                        _errorMessages = JsonErrors.unexpectedNull("selected", "selected", reader, _errorMessages)
                        selectedSet = true
                    }
                }
                4 -> {
                    coordinates = coordinatesAdapter.fromJson(reader)
                    if (coordinates == null) {
                        _errorMessages = JsonErrors.unexpectedNull("coordinates", "coordinates", reader, _errorMessages)
                        coordinatesSet = true
                    }
                }
                5 -> {
                    iconPrefix = iconPrefixAdapter.fromJson(reader)
                    if (iconPrefix == null) {
                        _errorMessages = JsonErrors.unexpectedNull("iconPrefix", "iconPrefix", reader, _errorMessages)
                        iconPrefixSet = true
                    }
                }
                6 -> {
                    accommodationType = accommodationTypeAdapter.fromJson(reader)
                    if (accommodationType == null) {
                        _errorMessages = JsonErrors.unexpectedNull("accommodationType", "accommodationType", reader, _errorMessages)
                        accommodationTypeSet = true
                    }
                }
                7 -> {
                    accessibilityText = placeIdAdapter.fromJson(reader)
                    if (accessibilityText == null) {
                        _errorMessages = JsonErrors.unexpectedNull("accessibilityText", "accessibilityText", reader, _errorMessages)
                        accessibilityTextSet = true
                    }
                }
                8 -> {
                    features = featuresAdapter.fromJson(reader)
                    if (features == null) {
                        _errorMessages = JsonErrors.unexpectedNull("features", "features", reader, _errorMessages)
                        featuresSet = true
                    }
                }
                9 -> {
                    // fee and textInfos have no flag or check: a JSON null or an absent key both
                    // leave them null.
                    fee = feeAdapter.fromJson(reader)
                }
                10 -> {
                    textInfos = textInfosAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its value are
                    // both skipped; extra keys cause no error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Checks run after the whole object is consumed, so a required key may appear anywhere in
        // the object.
        reader.endObject()
        // True only when the key never appeared: a key read as non-null fails the second test, and
        // one read as null fails the first.
        if (!placeIdSet && placeId == null) {
           _errorMessages =  JsonErrors.missingProperty("placeId", "placeId", reader, _errorMessages)
        }
        if (!placeNumberSet && placeNumber == null) {
           _errorMessages =  JsonErrors.missingProperty("placeNumber", "placeNumber", reader, _errorMessages)
        }
        if (!enabledSet && enabled == null) {
           _errorMessages =  JsonErrors.missingProperty("enabled", "enabled", reader, _errorMessages)
        }
        if (!selectedSet && selected == null) {
           _errorMessages =  JsonErrors.missingProperty("selected", "selected", reader, _errorMessages)
        }
        if (!coordinatesSet && coordinates == null) {
           _errorMessages =  JsonErrors.missingProperty("coordinates", "coordinates", reader, _errorMessages)
        }
        if (!iconPrefixSet && iconPrefix == null) {
           _errorMessages =  JsonErrors.missingProperty("iconPrefix", "iconPrefix", reader, _errorMessages)
        }
        if (!accommodationTypeSet && accommodationType == null) {
           _errorMessages =  JsonErrors.missingProperty("accommodationType", "accommodationType", reader, _errorMessages)
        }
        if (!accessibilityTextSet && accessibilityText == null) {
           _errorMessages =  JsonErrors.missingProperty("accessibilityText", "accessibilityText", reader, _errorMessages)
        }
        if (!featuresSet && features == null) {
           // Example: an object with only placeId and placeNumber yields seven missing-property
           // messages, one per line, in a single exception.
           _errorMessages =  JsonErrors.missingProperty("features", "features", reader, _errorMessages)
        }
        if(_errorMessages.isNotEmpty()) {
            throw JsonDataException(_errorMessages.joinToString(separator = "\n"))
            return null
        }
        // The !! assertions rely on the error check above having stopped every case in which a
        // required value is null.
        return CoachPlaceDto(
            placeId = placeId!!,
            placeNumber = placeNumber!!,
            enabled = enabled!!,
            selected = selected!!,
            coordinates = coordinates!!,
            iconPrefix = iconPrefix!!,
            accommodationType = accommodationType!!,
            accessibilityText = accessibilityText!!,
            features = features!!,
            fee = fee,
            textInfos = textInfos
        )
    }

    override fun toJson(writer: JsonWriter, value: CoachPlaceDto?) {
        // A null value is refused; callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Keys go out in the same order as options. fee and textInfos are written even when null,
        // handed to their adapters unchanged.
        writer.beginObject()
        writer.name("placeId")
        placeIdAdapter.toJson(writer, value.placeId)
        writer.name("placeNumber")
        placeIdAdapter.toJson(writer, value.placeNumber)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value.coordinates)
        writer.name("iconPrefix")
        iconPrefixAdapter.toJson(writer, value.iconPrefix)
        writer.name("accommodationType")
        accommodationTypeAdapter.toJson(writer, value.accommodationType)
        writer.name("accessibilityText")
        placeIdAdapter.toJson(writer, value.accessibilityText)
        writer.name("features")
        featuresAdapter.toJson(writer, value.features)
        writer.name("fee")
        feeAdapter.toJson(writer, value.fee)
        writer.name("textInfos")
        textInfosAdapter.toJson(writer, value.textInfos)
        writer.endObject()
    }

    /**
     * Fixed label naming the adapter's target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CoachPlaceDto" + ")"
    }
}
