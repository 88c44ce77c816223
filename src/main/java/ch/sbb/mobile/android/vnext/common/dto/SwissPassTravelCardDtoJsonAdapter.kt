/*
 * Reads and writes SwissPassTravelCardDto as a JSON object through Moshi. Each field type gets a
 * delegate adapter, built once from the Moshi instance and reused for both reading and writing.
 * fromJson matches keys by their index in a fixed option list and consumes unknown keys. It
 * gathers every null or absent required property into one set and throws a single
 * JsonDataException for all of them before building the DTO. toJson writes the twenty names in the
 * same fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.traveler.EasyRideDisplayMode
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractFamily
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class SwissPassTravelCardDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwissPassTravelCardDto>() {

    /**
     * The position of each name here is the case label in fromJson. Reordering, inserting or
     * removing a name shifts every later branch, so the list and the when block must change
     * together.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name", "travelCardType",
        "subtitleLines", "accessibilitySubtitle", "contractState", "contractFamily", "contractId",
        "halfFarePlusContractPositionId", "orderId", "zones", "allZones", "fareNetwork",
        "travelClass", "validFrom", "validTo", "depositFrom", "depositTo", "easyRideAllowed",
        "easyRideDisplayMode", "statusMessages")

    /**
     * Used only for name, which is required. The optional strings go through nullableStringAdapter
     * instead.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    val travelCardTypeAdapter: JsonAdapter<SwissPassType> =
        moshi.adapter(SwissPassType::class.java, emptySet(), "travelCardType")

    /**
     * Shared by subtitleLines and zones. The last argument is a field name handed to Moshi and
     * does not restrict where the adapter is used.
     */
    val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "subtitleLines")

    /**
     * Shared by all eight optional string fields, from accessibilitySubtitle through depositTo.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessibilitySubtitle")

    val contractStateAdapter: JsonAdapter<TravelCardContractState?> =
        moshi.adapter(TravelCardContractState::class.java, emptySet(), "contractState")

    val contractFamilyAdapter: JsonAdapter<TravelCardContractFamily?> =
        moshi.adapter(TravelCardContractFamily::class.java, emptySet(), "contractFamily")

    /**
     * javaObjectType gives the boxed Boolean, so an explicit JSON null can be kept for allZones.
     * easyRideAllowed, which must not be null, uses the primitive adapter instead.
     */
    val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allZones")

    val fareNetworkAdapter: JsonAdapter<FareNetworkDto?> =
        moshi.adapter(FareNetworkDto::class.java, emptySet(), "fareNetwork")

    val travelClassAdapter: JsonAdapter<TravelClass?> =
        moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")

    val primitiveBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "easyRideAllowed")

    val easyRideDisplayModeAdapter: JsonAdapter<EasyRideDisplayMode> =
        moshi.adapter(EasyRideDisplayMode::class.java, emptySet(), "easyRideDisplayMode")

    /**
     * A parameterized List type, so each element is decoded by whatever adapter Moshi supplies for
     * StatusMessageDto.
     */
    val statusMessagesAdapter: JsonAdapter<List<StatusMessageDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StatusMessageDto::class.java),
            emptySet(), "statusMessages")

    /**
     * Every local starts as null, so a key that was never seen looks the same afterwards as one
     * read as null. The five flags tell the two cases apart, so a required key that was explicitly
     * null is reported once, through unexpectedNull, and not again through missingProperty. For
     * example, {"name": null} alone gives one unexpected-null entry for name plus missing-property
     * entries for travelCardType, easyRideAllowed, easyRideDisplayMode and statusMessages.
     */
    override fun fromJson(reader: JsonReader): SwissPassTravelCardDto? {
        var missingProperty: Set<String> = emptySet()
        var nameMissingProperty = false
        var travelCardTypeMissingProperty = false
        var easyRideAllowedMissingProperty = false
        var easyRideDisplayModeMissingProperty = false
        var statusMessagesMissingProperty = false

        // The reader must be positioned at a JSON object; otherwise beginObject throws before any
        // field is read.
        reader.beginObject()
        var name: String? = null
        var travelCardType: SwissPassType? = null
        var subtitleLines: List<String>? = null
        var accessibilitySubtitle: String? = null
        var contractState: TravelCardContractState? = null
        var contractFamily: TravelCardContractFamily? = null
        var contractId: String? = null
        var halfFarePlusContractPositionId: String? = null
        var orderId: String? = null
        var zones: List<String>? = null
        var allZones: Boolean? = null
        var fareNetwork: FareNetworkDto? = null
        var travelClass: TravelClass? = null
        var validFrom: String? = null
        var validTo: String? = null
        var depositFrom: String? = null
        var depositTo: String? = null
        var easyRideAllowed: Boolean? = null
        var easyRideDisplayMode: EasyRideDisplayMode? = null
        var statusMessages: List<StatusMessageDto>? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matched option, or -1 for a name not in the
            // list. A duplicate key is read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // Reading carries on after a null, so every problem in the object is gathered
                    // before parsing fails.
                    if (name == null) {
                        missingProperty = JsonErrors.unexpectedNull("name", "name", reader, missingProperty)
                        nameMissingProperty = true
                    }
                }
                1 -> {
                    travelCardType = travelCardTypeAdapter.fromJson(reader)
                    if (travelCardType == null) {
                        missingProperty = JsonErrors.unexpectedNull("travelCardType", "travelCardType", reader, missingProperty)
                        travelCardTypeMissingProperty = true
                    }
                }
                // Optional fields take null or an absent key without any check and stay null in
                // the DTO.
                2 -> subtitleLines = listOfStringAdapter.fromJson(reader)
                3 -> accessibilitySubtitle = nullableStringAdapter.fromJson(reader)
                4 -> contractState = contractStateAdapter.fromJson(reader)
                5 -> contractFamily = contractFamilyAdapter.fromJson(reader)
                6 -> contractId = nullableStringAdapter.fromJson(reader)
                7 -> halfFarePlusContractPositionId = nullableStringAdapter.fromJson(reader)
                8 -> orderId = nullableStringAdapter.fromJson(reader)
                9 -> zones = listOfStringAdapter.fromJson(reader)
                10 -> allZones = booleanAdapter.fromJson(reader)
                11 -> fareNetwork = fareNetworkAdapter.fromJson(reader)
                12 -> travelClass = travelClassAdapter.fromJson(reader)
                13 -> validFrom = nullableStringAdapter.fromJson(reader)
                14 -> validTo = nullableStringAdapter.fromJson(reader)
                15 -> depositFrom = nullableStringAdapter.fromJson(reader)
                16 -> depositTo = nullableStringAdapter.fromJson(reader)
                17 -> {
                    easyRideAllowed = primitiveBooleanAdapter.fromJson(reader)
                    if (easyRideAllowed == null) {
                        missingProperty = JsonErrors.unexpectedNull("easyRideAllowed", "easyRideAllowed", reader, missingProperty)
                        easyRideAllowedMissingProperty = true
                    }
                }
                18 -> {
                    easyRideDisplayMode = easyRideDisplayModeAdapter.fromJson(reader)
                    if (easyRideDisplayMode == null) {
                        missingProperty = JsonErrors.unexpectedNull("easyRideDisplayMode", "easyRideDisplayMode", reader, missingProperty)
                        easyRideDisplayModeMissingProperty = true
                    }
                }
                19 -> {
                    statusMessages = statusMessagesAdapter.fromJson(reader)
                    if (statusMessages == null) {
                        missingProperty = JsonErrors.unexpectedNull("statusMessages", "statusMessages", reader, missingProperty)
                        statusMessagesMissingProperty = true
                    }
                }
                -1 -> {
                    // An unknown key and its whole value, even a nested object or array, are
                    // consumed and dropped, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run only after the whole object has been consumed, so an absent key
        // is found wherever in the object it would have appeared.
        reader.endObject()
        // This check is skipped when the key was present but null, because that case is already
        // recorded.
        if (!nameMissingProperty && name == null) {
            missingProperty = JsonErrors.missingProperty("name", "name", reader, missingProperty)
        }
        if (!travelCardTypeMissingProperty && travelCardType == null) {
            missingProperty = JsonErrors.missingProperty("travelCardType", "travelCardType", reader, missingProperty)
        }
        if (!easyRideAllowedMissingProperty && easyRideAllowed == null) {
            missingProperty = JsonErrors.missingProperty("easyRideAllowed", "easyRideAllowed", reader, missingProperty)
        }
        if (!easyRideDisplayModeMissingProperty && easyRideDisplayMode == null) {
            missingProperty = JsonErrors.missingProperty("easyRideDisplayMode", "easyRideDisplayMode", reader, missingProperty)
        }
        if (!statusMessagesMissingProperty && statusMessages == null) {
            missingProperty = JsonErrors.missingProperty("statusMessages", "statusMessages", reader, missingProperty)
        }
        // All collected entries are joined by newlines into one exception, so the caller sees
        // every bad required field at once.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
            return null
        }
        // The !! assertions depend on each null required value having already added an entry to
        // missingProperty above. Otherwise they throw a NullPointerException.
        return SwissPassTravelCardDto(name!!,travelCardType!!,subtitleLines,accessibilitySubtitle,
            contractState,contractFamily,contractId,halfFarePlusContractPositionId,orderId, zones,
            allZones,fareNetwork,travelClass,validFrom,validTo,depositFrom,depositTo,easyRideAllowed!!,
            easyRideDisplayMode!!,
               statusMessages!!)
    }

    /**
     * Writes the names in the same order as the options list. Optional values are handed to their
     * adapters even when they are null, so the writer's own null setting decides whether those
     * keys appear in the output.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SwissPassTravelCardDto?) {
        // A null DTO is rejected rather than written as JSON null. To write null, wrap this
        // adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("travelCardType")
        travelCardTypeAdapter.toJson(writer, value.travelCardType)
        writer.name("subtitleLines")
        listOfStringAdapter.toJson(writer, value.subtitleLines)
        writer.name("accessibilitySubtitle")
        nullableStringAdapter.toJson(writer, value.accessibilitySubtitle)
        writer.name("contractState")
        contractStateAdapter.toJson(writer, value.contractState)
        writer.name("contractFamily")
        contractFamilyAdapter.toJson(writer, value.contractFamily)
        writer.name("contractId")
        nullableStringAdapter.toJson(writer, value.contractId)
        writer.name("halfFarePlusContractPositionId")
        nullableStringAdapter.toJson(writer, value.halfFarePlusContractPositionId)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.name("zones")
        listOfStringAdapter.toJson(writer, value.zones)
        writer.name("allZones")
        booleanAdapter.toJson(writer, value.allZones)
        writer.name("fareNetwork")
        fareNetworkAdapter.toJson(writer, value.fareNetwork)
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value.travelClass)
        writer.name("validFrom")
        nullableStringAdapter.toJson(writer, value.validFrom)
        writer.name("validTo")
        nullableStringAdapter.toJson(writer, value.validTo)
        writer.name("depositFrom")
        nullableStringAdapter.toJson(writer, value.depositFrom)
        writer.name("depositTo")
        nullableStringAdapter.toJson(writer, value.depositTo)
        writer.name("easyRideAllowed")
        // easyRideAllowed is non-null in the DTO, so this always writes a JSON boolean.
        primitiveBooleanAdapter.toJson(writer, value.easyRideAllowed)
        writer.name("easyRideDisplayMode")
        easyRideDisplayModeAdapter.toJson(writer, value.easyRideDisplayMode)
        writer.name("statusMessages")
        // statusMessages is non-null too, so an empty list is written as an empty array, not left
        // out.
        statusMessagesAdapter.toJson(writer, value.statusMessages)
        // Closes the object opened by beginObject above. Without it the document written so far
        // stays incomplete.
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SwissPassTravelCardDto)"
}
