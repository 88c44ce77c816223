package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes OfferRequestDto.StationBased. purchaseSessionId, selectedTravelClass,
 * selectedTripType, travelGroup and uic are required. b2bData and coupons may be absent or
 * null.
 */
class OfferRequestDto_StationBasedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfferRequestDto.StationBased>() {
    /**
     * The branch indices in fromJson follow this order, so reordering the names remaps every
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "purchaseSessionId",
        "selectedTravelClass",
        "selectedTripType",
        "travelGroup",
        "b2bData",
        "coupons",
        "uic"
    )

    /**
     * Also used for uic, the station id, which is read as a plain string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "purchaseSessionId"
    )

    private val travelClassAdapter: JsonAdapter<TravelClass?> = moshi.adapter<TravelClass?>(
        TravelClass::class.java,
        emptySet<Annotation>(),
        "selectedTravelClass"
    )

    private val tripTypeAdapter: JsonAdapter<TicketTripType?> = moshi.adapter<TicketTripType?>(
        TicketTripType::class.java,
        emptySet<Annotation>(),
        "selectedTripType"
    )

    private val travelGroupAdapter: JsonAdapter<TicketOfferTravelGroupDto?> = moshi.adapter<TicketOfferTravelGroupDto?>(
        TicketOfferTravelGroupDto::class.java,
        emptySet<Annotation>(),
        "travelGroup"
    )

    private val b2bDataAdapter: JsonAdapter<B2BDataDto?> = moshi.adapter<B2BDataDto?>(
        B2BDataDto::class.java,
        emptySet<Annotation>(),
        "b2bData"
    )

    private val stringListAdapter: JsonAdapter<MutableList<String>?> = moshi.adapter<MutableList<String>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ),
        emptySet<Annotation>(),
        "coupons"
    )

    override fun toString(): String = "GeneratedJsonAdapter(OfferRequestDto.StationBased)"

    override fun fromJson(reader: JsonReader): OfferRequestDto.StationBased? {
        var errors: Set<String> = emptySet()
        var purchaseSessionId: String? = null
        var selectedTravelClass: TravelClass? = null
        var selectedTripType: TicketTripType? = null
        var travelGroup: TicketOfferTravelGroupDto? = null
        var b2bData: B2BDataDto? = null
        var coupons: MutableList<String>? = null
        var uic: String? = null
        // Bits 0x10 and 0x20 are cleared once b2bData and coupons have been read
        var localBitSet = -1
        reader.beginObject()
        // Each flag is set when a required key held an explicit null, so the absence checks after
        // the loop skip it and each field gets one error.
        var missingPurchaseSessionId = false
        var missingTravelClass = false
        var missingTripType = false
        var missingTravelGroup = false
        var missingUic = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their value rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    purchaseSessionId = stringAdapter.fromJson(reader)
                    if (purchaseSessionId == null) {
                        errors = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, errors)
                        missingPurchaseSessionId = true
                    }
                }

                1 -> {
                    selectedTravelClass = travelClassAdapter.fromJson(reader)
                    if (selectedTravelClass == null) {
                        errors = JsonErrors.unexpectedNull("selectedTravelClass", "selectedTravelClass", reader, errors)
                        missingTravelClass = true
                    }
                }

                2 -> {
                    selectedTripType = tripTypeAdapter.fromJson(reader)
                    if (selectedTripType == null) {
                        errors = JsonErrors.unexpectedNull("selectedTripType", "selectedTripType", reader, errors)
                        missingTripType = true
                    }
                }

                3 -> {
                    travelGroup = travelGroupAdapter.fromJson(reader)
                    if (travelGroup == null) {
                        errors = JsonErrors.unexpectedNull("travelGroup", "travelGroup", reader, errors)
                        missingTravelGroup = true
                    }
                }

                4 -> {
                    b2bData = b2bDataAdapter.fromJson(reader)
                    // The bit is cleared whenever the key is present, even if its value is null.
                    localBitSet = localBitSet and 0x10.inv()
                }

                5 -> {
                    coupons = stringListAdapter.fromJson(reader)
                    localBitSet = localBitSet and 0x20.inv()
                }

                6 -> {
                    uic = stringAdapter.fromJson(reader)
                    if (uic == null) {
                        errors = JsonErrors.unexpectedNull("uic", "uic", reader, errors)
                        missingUic = true
                    }
                }
            }
        }
        reader.endObject()
        // True only when the key never appeared; an explicit null would have set the flag.
        if (!missingPurchaseSessionId && purchaseSessionId == null) {
            errors = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, errors)
        }
        if (!missingTravelClass && selectedTravelClass == null) {
            errors = JsonErrors.missingProperty("selectedTravelClass", "selectedTravelClass", reader, errors)
        }
        if (!missingTripType && selectedTripType == null) {
            errors = JsonErrors.missingProperty("selectedTripType", "selectedTripType", reader, errors)
        }
        if (!missingTravelGroup && travelGroup == null) {
            errors = JsonErrors.missingProperty("travelGroup", "travelGroup", reader, errors)
        }
        if (!missingUic && uic == null) {
            errors = JsonErrors.missingProperty("uic", "uic", reader, errors)
        }
        // An empty set means every required field was read non-null, so the !! assertions below
        // cannot throw.
        if (errors.isEmpty()) {
            // Both b2bData and coupons were present. If only coupons appeared, the value is
            // 0xFFFFFFDF, and the other branch runs.
            if (localBitSet == 0xFFFFFFCF.toInt()) {
                return OfferRequestDto.StationBased(
                    purchaseSessionId!!,
                    selectedTravelClass!!,
                    selectedTripType!!,
                    travelGroup!!,
                    b2bData,
                    coupons,
                    uic!!
                )
            } else {
                // A bit that is still set means the key never appeared, and the field is passed as
                // null.
                val b2bData_0 = if ((localBitSet and 0x10) != 0) {
                    null
                } else b2bData
                val coupons_0 = if ((localBitSet and 0x20) != 0) {
                    null
                } else coupons
                return OfferRequestDto.StationBased(
                    purchaseSessionId!!,
                    selectedTravelClass!!,
                    selectedTripType!!,
                    travelGroup!!,
                    b2bData_0,
                    coupons_0,
                    uic!!
                )
            }
        }

        // Messages are joined one per line. Null is returned only if reportError returns.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    override fun toJson(
        writer: JsonWriter,
        value: OfferRequestDto.StationBased?
    ) {
        // throwNullValue never returns, since the elvis smart-casts value to non-null below.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("purchaseSessionId")
        stringAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("selectedTravelClass")
        travelClassAdapter.toJson(writer, value.selectedTravelClass)
        writer.name("selectedTripType")
        tripTypeAdapter.toJson(writer, value.selectedTripType)
        writer.name("travelGroup")
        travelGroupAdapter.toJson(writer, value.travelGroup)
        writer.name("b2bData")
        b2bDataAdapter.toJson(writer, value.b2bData)
        writer.name("coupons")
        stringListAdapter.toJson(writer, value.coupons as MutableList<String>?)
        writer.name("uic")
        stringAdapter.toJson(writer, value.uic)
        writer.endObject()
    }
}
