/*
 * Converts a JSON object into a TripSummaryDto and back. fromJson reads keys in any order and
 * hands nested values, such as departureAnchor and arrivalAnchor, to adapters obtained from the
 * same Moshi instance; an exception thrown inside one of those calls leaves this method at once
 * and does not join this object's error set. Eight properties are required: they are checked for
 * explicit nulls while reading and for absence after the object closes. The other five accept null
 * or absence. All problems found at this level are thrown together as one JsonDataException, and
 * toJson writes the thirteen keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.model.Occupancy
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * Builds its sub-adapters once from the given Moshi instance; because fromJson keeps its state in
 * locals, one instance can be reused for every read and write.
 */
class TripSummaryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TripSummaryDto>() {
    /**
     * Each name's position is the index selectName returns, and the numbered branches in fromJson
     * rely on it; changing this order without renumbering those branches would store values in the
     * wrong properties.
     */
    val options: JsonReader.Options = JsonReader.Options.of("serviceAttributeIcons", "duration", "occupancyFirstClassMax", "occupancySecondClassMax", "departureDisplayName", "arrivalDisplayName", "departureAnchor", "arrivalAnchor", "mostRelevantRtType", "accessibilityIcon", "accessibilityTextTemplate", "preventPurchaseInfo", "disableSavingAndMapInfo")
    /**
     * The element type is passed through Types.newParameterizedType so that Moshi resolves an
     * adapter for a List of IconLibAttribute rather than a raw List.
     */
    val serviceAttributeIconsAdapter: JsonAdapter<List<IconLibAttribute>> = moshi.adapter(Types.newParameterizedType(List::class.java, IconLibAttribute::class.java), emptySet(), "serviceAttributeIcons")
    val durationDtoAdapter: JsonAdapter<DurationDto?> = moshi.adapter(DurationDto::class.java, emptySet(), "duration")
    /**
     * Serves both occupancyFirstClassMax and occupancySecondClassMax, which are both required.
     */
    val occupancyAdapter: JsonAdapter<Occupancy> = moshi.adapter(Occupancy::class.java, emptySet(), "occupancyFirstClassMax")
	/**
	 * Serves departureDisplayName, arrivalDisplayName and accessibilityTextTemplate; a null it
	 * returns for any of them is recorded as an error.
	 */
	val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "departureDisplayName")
	/**
	 * Delegates the whole nested departure object to the adapter Moshi provides for
	 * TripSummaryDepartureAnchorDto.
	 */
	val departureAnchorAdapter: JsonAdapter<TripSummaryDepartureAnchorDto> = moshi.adapter(TripSummaryDepartureAnchorDto::class.java, emptySet(), "departureAnchor")
    val arrivalAnchorAdapter: JsonAdapter<TripSummaryArrivalAnchorDto> = moshi.adapter(TripSummaryArrivalAnchorDto::class.java, emptySet(), "arrivalAnchor")
    val realtimeTypeAdapter: JsonAdapter<RealtimeType?> = moshi.adapter(RealtimeType::class.java, emptySet(), "mostRelevantRtType")
    val iconLibAttributeAdapter: JsonAdapter<IconLibAttribute?> = moshi.adapter(IconLibAttribute::class.java, emptySet(), "accessibilityIcon")
    val statusMessageDtoAdapter: JsonAdapter<StatusMessageDto?> = moshi.adapter(StatusMessageDto::class.java, emptySet(), "preventPurchaseInfo")
    val hintDtoAdapter: JsonAdapter<HintDto?> = moshi.adapter(HintDto::class.java, emptySet(), "disableSavingAndMapInfo")

    /**
     * Collects all values first and validates them only after the closing brace. The result is
     * either a fully populated DTO or a JsonDataException that names every null or missing
     * required key at this level.
     */
    override fun fromJson(reader: JsonReader): TripSummaryDto? {
        var serviceAttributeIcons: List<IconLibAttribute>? = null
        var duration: DurationDto? = null
        var occupancyFirstClassMax: Occupancy? = null
        var occupancySecondClassMax: Occupancy? = null
        var departureDisplayName: String? = null
        var arrivalDisplayName: String? = null
        var departureAnchor: TripSummaryDepartureAnchorDto? = null
        var arrivalAnchor: TripSummaryArrivalAnchorDto? = null
        var mostRelevantRtType: RealtimeType? = null
        var accessibilityIcon: IconLibAttribute? = null
        var accessibilityTextTemplate: String? = null
        var preventPurchaseInfo: StatusMessageDto? = null
        var disableSavingAndMapInfo: HintDto? = null
        // Each JsonErrors call returns the updated set, which is assigned back here so that no
        // earlier problem is lost.
        var errors: Set<*> = emptySet<Any>()

        // Set when a required property was present with a null value
        var serviceAttributeIconsNull = false
        var occupancyFirstClassMaxNull = false
        var occupancySecondClassMaxNull = false
        var departureDisplayNameNull = false
        var arrivalDisplayNameNull = false
        var departureAnchorNull = false
        var arrivalAnchorNull = false
        var accessibilityTextTemplateNull = false

        // Expects the next token to open an object; a bare JSON null or any other token makes
        // beginObject fail before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = this.serviceAttributeIconsAdapter.fromJson(reader)
                    if (value == null) {
                        // Setting the flag alongside the error keeps the missing-property check
                        // after the loop from reporting the same key a second time.
                        errors = JsonErrors.unexpectedNull("serviceAttributeIcons", "serviceAttributeIcons", reader, errors)
                        serviceAttributeIconsNull = true
                    } else {
                        serviceAttributeIcons = value
                    }
                }
                // duration is optional: a JSON null or an absent key both leave it null, without
                // an error.
                1 -> duration = this.durationDtoAdapter.fromJson(reader)
                2 -> {
                    val value = this.occupancyAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("occupancyFirstClassMax", "occupancyFirstClassMax", reader, errors)
                        occupancyFirstClassMaxNull = true
                    } else {
                        occupancyFirstClassMax = value
                    }
                }
                3 -> {
                    val value = this.occupancyAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("occupancySecondClassMax", "occupancySecondClassMax", reader, errors)
                        occupancySecondClassMaxNull = true
                    } else {
                        occupancySecondClassMax = value
                    }
                }
                4 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("departureDisplayName", "departureDisplayName", reader, errors)
                        departureDisplayNameNull = true
                    } else {
                        departureDisplayName = value
                    }
                }
                5 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("arrivalDisplayName", "arrivalDisplayName", reader, errors)
                        arrivalDisplayNameNull = true
                    } else {
                        arrivalDisplayName = value
                    }
                }
                6 -> {
                    val value = this.departureAnchorAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("departureAnchor", "departureAnchor", reader, errors)
                        departureAnchorNull = true
                    } else {
                        departureAnchor = value
                    }
                }
                7 -> {
                    val value = this.arrivalAnchorAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("arrivalAnchor", "arrivalAnchor", reader, errors)
                        arrivalAnchorNull = true
                    } else {
                        arrivalAnchor = value
                    }
                }
                // Like duration, stored exactly as read; null is accepted and no Null flag exists
                // for it.
                8 -> mostRelevantRtType = this.realtimeTypeAdapter.fromJson(reader)
                9 -> accessibilityIcon = this.iconLibAttributeAdapter.fromJson(reader)
                // accessibilityTextTemplate is required even though it shares the String adapter
                // with the display names.
                10 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("accessibilityTextTemplate", "accessibilityTextTemplate", reader, errors)
                        accessibilityTextTemplateNull = true
                    } else {
                        accessibilityTextTemplate = value
                    }
                }
                // preventPurchaseInfo and disableSavingAndMapInfo are optional and are passed
                // through as read.
                11 -> preventPurchaseInfo = this.statusMessageDtoAdapter.fromJson(reader)
                12 -> disableSavingAndMapInfo = this.hintDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: the name and its entire value, nested structures included, are
                    // skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before validating means every key has been seen, so an absent
        // property can be told apart from one that simply comes later.
        reader.endObject()

        // Reports a key as missing only when it never appeared; an explicit null was already
        // reported in the loop and set the flag.
        if (!serviceAttributeIconsNull && serviceAttributeIcons === null) {
            errors = JsonErrors.missingProperty("serviceAttributeIcons", "serviceAttributeIcons", reader, errors)
        }
        if (!occupancyFirstClassMaxNull && occupancyFirstClassMax === null) {
            errors = JsonErrors.missingProperty("occupancyFirstClassMax", "occupancyFirstClassMax", reader, errors)
        }
        if (!occupancySecondClassMaxNull && occupancySecondClassMax === null) {
            errors = JsonErrors.missingProperty("occupancySecondClassMax", "occupancySecondClassMax", reader, errors)
        }
        if (!departureDisplayNameNull && departureDisplayName === null) {
            errors = JsonErrors.missingProperty("departureDisplayName", "departureDisplayName", reader, errors)
        }
        if (!arrivalDisplayNameNull && arrivalDisplayName === null) {
            errors = JsonErrors.missingProperty("arrivalDisplayName", "arrivalDisplayName", reader, errors)
        }
        if (!departureAnchorNull && departureAnchor === null) {
            errors = JsonErrors.missingProperty("departureAnchor", "departureAnchor", reader, errors)
        }
        if (!arrivalAnchorNull && arrivalAnchor === null) {
            errors = JsonErrors.missingProperty("arrivalAnchor", "arrivalAnchor", reader, errors)
        }
        if (!accessibilityTextTemplateNull && accessibilityTextTemplate === null) {
            errors = JsonErrors.missingProperty("accessibilityTextTemplate", "accessibilityTextTemplate", reader, errors)
        }

        // An empty error set means all eight required locals were assigned, so the !! assertions
        // do not throw; the five optional ones are passed through as they are, possibly null.
        if (errors.isEmpty()) {
            return TripSummaryDto(serviceAttributeIcons!!, duration, occupancyFirstClassMax!!, occupancySecondClassMax!!, departureDisplayName!!, arrivalDisplayName!!, departureAnchor!!, arrivalAnchor!!, mostRelevantRtType, accessibilityIcon, accessibilityTextTemplate!!, preventPurchaseInfo, disableSavingAndMapInfo)
        } else {
            // One line per error, so a response with several bad keys yields a single exception
            // that lists them all.
            val messages = errors.joinToString("\n")
            throw JsonDataException(messages)
        }
        return null
    }

    /**
     * Writes the keys in the same order as options. The nullable properties are still handed to
     * their adapters, so whether they appear as JSON null depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: TripSummaryDto?) {
        when {
            // A null DTO is refused instead of being written as JSON null; callers that need null
            // output wrap this adapter with nullSafe().
            value === null -> throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
                writer.beginObject()
                writer.name("serviceAttributeIcons")
                this.serviceAttributeIconsAdapter.toJson(writer, value.serviceAttributeIcons)
                writer.name("duration")
                this.durationDtoAdapter.toJson(writer, value.duration)
                writer.name("occupancyFirstClassMax")
                this.occupancyAdapter.toJson(writer, value.occupancyFirstClassMax)
                writer.name("occupancySecondClassMax")
                this.occupancyAdapter.toJson(writer, value.occupancySecondClassMax)
                writer.name("departureDisplayName")
                this.stringAdapter.toJson(writer, value.departureDisplayName)
                writer.name("arrivalDisplayName")
                this.stringAdapter.toJson(writer, value.arrivalDisplayName)
                writer.name("departureAnchor")
                this.departureAnchorAdapter.toJson(writer, value.departureAnchor)
                writer.name("arrivalAnchor")
                this.arrivalAnchorAdapter.toJson(writer, value.arrivalAnchor)
                writer.name("mostRelevantRtType")
                this.realtimeTypeAdapter.toJson(writer, value.mostRelevantRtType)
                writer.name("accessibilityIcon")
                this.iconLibAttributeAdapter.toJson(writer, value.accessibilityIcon)
                writer.name("accessibilityTextTemplate")
                this.stringAdapter.toJson(writer, value.accessibilityTextTemplate)
                writer.name("preventPurchaseInfo")
                this.statusMessageDtoAdapter.toJson(writer, value.preventPurchaseInfo)
                writer.name("disableSavingAndMapInfo")
                this.hintDtoAdapter.toJson(writer, value.disableSavingAndMapInfo)
                writer.endObject()
            }
        }
    }

    /**
     * Names the target type when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TripSummaryDto)"
}
