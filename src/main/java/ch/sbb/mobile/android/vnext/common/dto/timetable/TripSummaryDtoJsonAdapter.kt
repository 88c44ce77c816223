package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.model.Occupancy
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonErrors
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.NullValueHandler
import com.cyletec.ReadErrorHandler
import com.cyletec.Scheduler3
import com.cyletec.TypeTokenFactory

/**
 * Reads and writes TripSummaryDto. Like the anchor adapter, it gathers every missing or null
 * property before giving up, then reports them together and returns null.
 */
class TripSummaryDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<TripSummaryDto>() {
    /**
     * Index order must match the when branches in read, from 0 for serviceAttributeIcons through
     * 12 for disableSavingAndMapInfo.
     */
    val options: Scheduler3 = Scheduler3.of("serviceAttributeIcons", "duration", "occupancyFirstClassMax", "occupancySecondClassMax", "departureDisplayName", "arrivalDisplayName", "departureAnchor", "arrivalAnchor", "mostRelevantRtType", "accessibilityIcon", "accessibilityTextTemplate", "preventPurchaseInfo", "disableSavingAndMapInfo")
    /**
     * The element type is passed as a parameterized List type, so elements are read as
     * IconLibAttribute rather than as untyped values.
     */
    val serviceAttributeIconsAdapter: JsonAdapter<List<IconLibAttribute>> = moshi.adapter(TypeTokenFactory.newParameterizedType(List::class.java, IconLibAttribute::class.java), emptySet(), "serviceAttributeIcons")
    val durationDtoAdapter: JsonAdapter<DurationDto?> = moshi.adapter(DurationDto::class.java, emptySet(), "duration")
    /**
     * One occupancyAdapter serves both occupancy fields, and stringAdapter serves
     * departureDisplayName, arrivalDisplayName and accessibilityTextTemplate.
     */
    val occupancyAdapter: JsonAdapter<Occupancy> = moshi.adapter(Occupancy::class.java, emptySet(), "occupancyFirstClassMax")
	val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "departureDisplayName")
	val departureAnchorAdapter: JsonAdapter<TripSummaryDepartureAnchorDto> = moshi.adapter(TripSummaryDepartureAnchorDto::class.java, emptySet(), "departureAnchor")
    val arrivalAnchorAdapter: JsonAdapter<TripSummaryArrivalAnchorDto> = moshi.adapter(TripSummaryArrivalAnchorDto::class.java, emptySet(), "arrivalAnchor")
    val realtimeTypeAdapter: JsonAdapter<RealtimeType?> = moshi.adapter(RealtimeType::class.java, emptySet(), "mostRelevantRtType")
    val iconLibAttributeAdapter: JsonAdapter<IconLibAttribute?> = moshi.adapter(IconLibAttribute::class.java, emptySet(), "accessibilityIcon")
    val statusMessageDtoAdapter: JsonAdapter<StatusMessageDto?> = moshi.adapter(StatusMessageDto::class.java, emptySet(), "preventPurchaseInfo")
    val hintDtoAdapter: JsonAdapter<HintDto?> = moshi.adapter(HintDto::class.java, emptySet(), "disableSavingAndMapInfo")

    /**
     * No property here has a default value, so unlike the anchor adapter there is no bit mask.
     * Each property is either required or nullable.
     */
    override fun read(reader: JsonReader): TripSummaryDto? {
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
        // This stays an empty set until the first problem. Each addUnexpectedNull or
        // addMissingProperty call returns the set to keep.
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

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value. A later null still records an error
            // even if a value was already read.
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = this.serviceAttributeIconsAdapter.read(reader)
                    if (value == null) {
                        errors = JsonErrors.addUnexpectedNull("serviceAttributeIcons", "serviceAttributeIcons", reader, errors)
                        serviceAttributeIconsNull = true
                    } else {
                        serviceAttributeIcons = value
                    }
                }
                // duration, mostRelevantRtType, accessibilityIcon, preventPurchaseInfo and
                // disableSavingAndMapInfo may be null or absent without error.
                1 -> duration = this.durationDtoAdapter.read(reader)
                2 -> {
                    val value = this.occupancyAdapter.read(reader)
                    if (value == null) {
                        errors = JsonErrors.addUnexpectedNull("occupancyFirstClassMax", "occupancyFirstClassMax", reader, errors)
                        occupancyFirstClassMaxNull = true
                    } else {
                        occupancyFirstClassMax = value
                    }
                }
                3 -> {
                    val value = this.occupancyAdapter.read(reader)
                    if (value == null) {
                        errors = JsonErrors.addUnexpectedNull("occupancySecondClassMax", "occupancySecondClassMax", reader, errors)
                        occupancySecondClassMaxNull = true
                    } else {
                        occupancySecondClassMax = value
                    }
                }
                4 -> {
                    val value = this.stringAdapter.read(reader)
                    if (value == null) {
                        errors = JsonErrors.addUnexpectedNull("departureDisplayName", "departureDisplayName", reader, errors)
                        departureDisplayNameNull = true
                    } else {
                        departureDisplayName = value
                    }
                }
                5 -> {
                    val value = this.stringAdapter.read(reader)
                    if (value == null) {
                        errors = JsonErrors.addUnexpectedNull("arrivalDisplayName", "arrivalDisplayName", reader, errors)
                        arrivalDisplayNameNull = true
                    } else {
                        arrivalDisplayName = value
                    }
                }
                // Any null from departureAnchorAdapter is recorded as an unexpected null, so a
                // nested read that returns null fails this read as well.
                6 -> {
                    val value = this.departureAnchorAdapter.read(reader)
                    if (value == null) {
                        errors = JsonErrors.addUnexpectedNull("departureAnchor", "departureAnchor", reader, errors)
                        departureAnchorNull = true
                    } else {
                        departureAnchor = value
                    }
                }
                7 -> {
                    val value = this.arrivalAnchorAdapter.read(reader)
                    if (value == null) {
                        errors = JsonErrors.addUnexpectedNull("arrivalAnchor", "arrivalAnchor", reader, errors)
                        arrivalAnchorNull = true
                    } else {
                        arrivalAnchor = value
                    }
                }
                8 -> mostRelevantRtType = this.realtimeTypeAdapter.read(reader)
                9 -> accessibilityIcon = this.iconLibAttributeAdapter.read(reader)
                10 -> {
                    val value = this.stringAdapter.read(reader)
                    if (value == null) {
                        errors = JsonErrors.addUnexpectedNull("accessibilityTextTemplate", "accessibilityTextTemplate", reader, errors)
                        accessibilityTextTemplateNull = true
                    } else {
                        accessibilityTextTemplate = value
                    }
                }
                11 -> preventPurchaseInfo = this.statusMessageDtoAdapter.read(reader)
                12 -> disableSavingAndMapInfo = this.hintDtoAdapter.read(reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so extra properties
                    // never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The flag check keeps a property sent as null from also being counted as missing. For
        // example, serviceAttributeIcons: null yields one error, not two.
        if (!serviceAttributeIconsNull && serviceAttributeIcons === null) {
            errors = JsonErrors.addMissingProperty("serviceAttributeIcons", "serviceAttributeIcons", reader, errors)
        }
        if (!occupancyFirstClassMaxNull && occupancyFirstClassMax === null) {
            errors = JsonErrors.addMissingProperty("occupancyFirstClassMax", "occupancyFirstClassMax", reader, errors)
        }
        if (!occupancySecondClassMaxNull && occupancySecondClassMax === null) {
            errors = JsonErrors.addMissingProperty("occupancySecondClassMax", "occupancySecondClassMax", reader, errors)
        }
        if (!departureDisplayNameNull && departureDisplayName === null) {
            errors = JsonErrors.addMissingProperty("departureDisplayName", "departureDisplayName", reader, errors)
        }
        if (!arrivalDisplayNameNull && arrivalDisplayName === null) {
            errors = JsonErrors.addMissingProperty("arrivalDisplayName", "arrivalDisplayName", reader, errors)
        }
        if (!departureAnchorNull && departureAnchor === null) {
            errors = JsonErrors.addMissingProperty("departureAnchor", "departureAnchor", reader, errors)
        }
        if (!arrivalAnchorNull && arrivalAnchor === null) {
            errors = JsonErrors.addMissingProperty("arrivalAnchor", "arrivalAnchor", reader, errors)
        }
        if (!accessibilityTextTemplateNull && accessibilityTextTemplate === null) {
            errors = JsonErrors.addMissingProperty("accessibilityTextTemplate", "accessibilityTextTemplate", reader, errors)
        }

        // With no errors, every required local is non-null, so none of the !! below can throw.
        if (errors.isEmpty()) {
            return TripSummaryDto(serviceAttributeIcons!!, duration, occupancyFirstClassMax!!, occupancySecondClassMax!!, departureDisplayName!!, arrivalDisplayName!!, departureAnchor!!, arrivalAnchor!!, mostRelevantRtType, accessibilityIcon, accessibilityTextTemplate!!, preventPurchaseInfo, disableSavingAndMapInfo)
        } else {
            // There is one line per problem. For example, a missing departureAnchor and a null
            // arrivalDisplayName give two newline-separated messages.
            val messages = errors.joinToString("\n")
            ReadErrorHandler.onReadErrors(messages)
        }
        // This is reached only after errors were reported.
        return null
    }

    /**
     * Writes all thirteen properties in options order, nullable ones included. A null
     * TripSummaryDto goes to NullValueHandler and no object is begun.
     */
    override fun write(writer: JsonWriter, value: TripSummaryDto?) {
        when {
            value === null -> NullValueHandler.onNullValue()
            else -> {
                writer.beginObject()
                writer.name("serviceAttributeIcons")
                this.serviceAttributeIconsAdapter.write(writer, value.serviceAttributeIcons)
                writer.name("duration")
                this.durationDtoAdapter.write(writer, value.duration)
                writer.name("occupancyFirstClassMax")
                this.occupancyAdapter.write(writer, value.occupancyFirstClassMax)
                writer.name("occupancySecondClassMax")
                this.occupancyAdapter.write(writer, value.occupancySecondClassMax)
                writer.name("departureDisplayName")
                this.stringAdapter.write(writer, value.departureDisplayName)
                writer.name("arrivalDisplayName")
                this.stringAdapter.write(writer, value.arrivalDisplayName)
                writer.name("departureAnchor")
                this.departureAnchorAdapter.write(writer, value.departureAnchor)
                writer.name("arrivalAnchor")
                this.arrivalAnchorAdapter.write(writer, value.arrivalAnchor)
                writer.name("mostRelevantRtType")
                this.realtimeTypeAdapter.write(writer, value.mostRelevantRtType)
                writer.name("accessibilityIcon")
                this.iconLibAttributeAdapter.write(writer, value.accessibilityIcon)
                writer.name("accessibilityTextTemplate")
                this.stringAdapter.write(writer, value.accessibilityTextTemplate)
                writer.name("preventPurchaseInfo")
                this.statusMessageDtoAdapter.write(writer, value.preventPurchaseInfo)
                writer.name("disableSavingAndMapInfo")
                this.hintDtoAdapter.write(writer, value.disableSavingAndMapInfo)
                writer.endObject()
            }
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TripSummaryDto)"
}
