package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.traveler.EasyRideDisplayMode
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractFamily
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * The required fields are name, travelCardType, easyRideAllowed, easyRideDisplayMode and
 * statusMessages. Every other field may be absent or null.
 */
class SwissPassTravelCardDtoJsonAdapter(
    moshi: zz5
) : ao4<SwissPassTravelCardDto>() {

    /**
     * The position of each name here is the index matched by the when branches in a. Reordering or
     * inserting a name means renumbering those branches too.
     */
    val options: tl7 = tl7.A("name", "travelCardType",
        "subtitleLines", "accessibilitySubtitle", "contractState", "contractFamily", "contractId",
        "halfFarePlusContractPositionId", "orderId", "zones", "allZones", "fareNetwork",
        "travelClass", "validFrom", "validTo", "depositFrom", "depositTo", "easyRideAllowed",
        "easyRideDisplayMode", "statusMessages")

    val stringAdapter: ao4<String> =
        moshi.b(String::class.java, emptySet(), "name")

    val travelCardTypeAdapter: ao4<SwissPassType> =
        moshi.b(SwissPassType::class.java, emptySet(), "travelCardType")

    /**
     * This adapter is shared by subtitleLines and zones, and the results go into nullable fields.
     */
    val listOfStringAdapter: ao4<List<String>> =
        moshi.b(fuf.l(List::class.java, String::class.java), emptySet(),
            "subtitleLines")

    /**
     * This adapter is shared by every optional string field: accessibilitySubtitle, contractId,
     * halfFarePlusContractPositionId, orderId and the four date strings.
     */
    val nullableStringAdapter: ao4<String?> =
        moshi.b(String::class.java, emptySet(), "accessibilitySubtitle")

    val contractStateAdapter: ao4<TravelCardContractState?> =
        moshi.b(TravelCardContractState::class.java, emptySet(), "contractState")

    val contractFamilyAdapter: ao4<TravelCardContractFamily?> =
        moshi.b(TravelCardContractFamily::class.java, emptySet(), "contractFamily")

    /**
     * javaObjectType gives the boxed Boolean, so allZones can be null. easyRideAllowed below uses
     * Boolean::class.java, the primitive type.
     */
    val booleanAdapter: ao4<Boolean?> =
        moshi.b(Boolean::class.javaObjectType, emptySet(), "allZones")

    val fareNetworkAdapter: ao4<FareNetworkDto?> =
        moshi.b(FareNetworkDto::class.java, emptySet(), "fareNetwork")

    val travelClassAdapter: ao4<TravelClass?> =
        moshi.b(TravelClass::class.java, emptySet(), "travelClass")

    val primitiveBooleanAdapter: ao4<Boolean> =
        moshi.b(Boolean::class.java, emptySet(), "easyRideAllowed")

    val easyRideDisplayModeAdapter: ao4<EasyRideDisplayMode> =
        moshi.b(EasyRideDisplayMode::class.java, emptySet(), "easyRideDisplayMode")

    val statusMessagesAdapter: ao4<List<StatusMessageDto>> =
        moshi.b(fuf.l(List::class.java, StatusMessageDto::class.java),
            emptySet(), "statusMessages")

    /**
     * Every missing or null required field is collected before failing, so one message lists all
     * of them. When any is missing, the result is null rather than a partly built object.
     */
    override fun a(reader: fp4): SwissPassTravelCardDto? {
        var missingProperty: Set<String> = emptySet()
        // These flags mark a required field that arrived as an explicit null and was already
        // recorded in the loop. The checks after the loop use them so that field is not recorded a
        // second time as absent.
        var nameMissingProperty = false
        var travelCardTypeMissingProperty = false
        var easyRideAllowedMissingProperty = false
        var easyRideDisplayModeMissingProperty = false
        var statusMessagesMissingProperty = false

        reader.d()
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
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    name = stringAdapter.a(reader)
                    // Only required fields are checked here. Optional fields simply keep whatever
                    // null they were given.
                    if (name == null) {
                        missingProperty = zs5.D("name", "name", reader, missingProperty)
                        nameMissingProperty = true
                    }
                }
                1 -> {
                    travelCardType = travelCardTypeAdapter.a(reader)
                    if (travelCardType == null) {
                        missingProperty = zs5.D("travelCardType", "travelCardType", reader, missingProperty)
                        travelCardTypeMissingProperty = true
                    }
                }
                2 -> subtitleLines = listOfStringAdapter.a(reader)
                3 -> accessibilitySubtitle = nullableStringAdapter.a(reader)
                4 -> contractState = contractStateAdapter.a(reader)
                5 -> contractFamily = contractFamilyAdapter.a(reader)
                6 -> contractId = nullableStringAdapter.a(reader)
                7 -> halfFarePlusContractPositionId = nullableStringAdapter.a(reader)
                8 -> orderId = nullableStringAdapter.a(reader)
                9 -> zones = listOfStringAdapter.a(reader)
                10 -> allZones = booleanAdapter.a(reader)
                11 -> fareNetwork = fareNetworkAdapter.a(reader)
                12 -> travelClass = travelClassAdapter.a(reader)
                13 -> validFrom = nullableStringAdapter.a(reader)
                14 -> validTo = nullableStringAdapter.a(reader)
                15 -> depositFrom = nullableStringAdapter.a(reader)
                16 -> depositTo = nullableStringAdapter.a(reader)
                17 -> {
                    easyRideAllowed = primitiveBooleanAdapter.a(reader)
                    if (easyRideAllowed == null) {
                        missingProperty = zs5.D("easyRideAllowed", "easyRideAllowed", reader, missingProperty)
                        easyRideAllowedMissingProperty = true
                    }
                }
                18 -> {
                    easyRideDisplayMode = easyRideDisplayModeAdapter.a(reader)
                    if (easyRideDisplayMode == null) {
                        missingProperty = zs5.D("easyRideDisplayMode", "easyRideDisplayMode", reader, missingProperty)
                        easyRideDisplayModeMissingProperty = true
                    }
                }
                19 -> {
                    statusMessages = statusMessagesAdapter.a(reader)
                    if (statusMessages == null) {
                        missingProperty = zs5.D("statusMessages", "statusMessages", reader, missingProperty)
                        statusMessagesMissingProperty = true
                    }
                }
                -1 -> {
                    // Keys not listed in options land here, and their values are stored in no
                    // field.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // A required field that is still null and was not flagged never appeared in the input at
        // all.
        if (!nameMissingProperty && name == null) {
            missingProperty = zs5.w("name", "name", reader, missingProperty)
        }
        if (!travelCardTypeMissingProperty && travelCardType == null) {
            missingProperty = zs5.w("travelCardType", "travelCardType", reader, missingProperty)
        }
        if (!easyRideAllowedMissingProperty && easyRideAllowed == null) {
            missingProperty = zs5.w("easyRideAllowed", "easyRideAllowed", reader, missingProperty)
        }
        if (!easyRideDisplayModeMissingProperty && easyRideDisplayMode == null) {
            missingProperty = zs5.w("easyRideDisplayMode", "easyRideDisplayMode", reader, missingProperty)
        }
        if (!statusMessagesMissingProperty && statusMessages == null) {
            missingProperty = zs5.w("statusMessages", "statusMessages", reader, missingProperty)
        }
        // Each problem is one line of the joined message.
        if (missingProperty.isNotEmpty()) {
            zn3.u(missingProperty.joinToString("\n"))
            return null
        }
        // These non-null assertions cannot fail, because any required field still null was
        // recorded above and caused the early return.
        return SwissPassTravelCardDto(name!!,travelCardType!!,subtitleLines,accessibilitySubtitle,
            contractState,contractFamily,contractId,halfFarePlusContractPositionId,orderId, zones,
            allZones,fareNetwork,travelClass,validFrom,validTo,depositFrom,depositTo,easyRideAllowed!!,
            easyRideDisplayMode!!,
               statusMessages!!)
    }

    /**
     * Every field is written, including nulls, in the same order as options. A null value returns
     * without writing an object.
     */
    @Throws(IOException::class)
    override fun f(writer: wp4, value: SwissPassTravelCardDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("name")
        stringAdapter.f(writer, value.name)
        writer.g("travelCardType")
        travelCardTypeAdapter.f(writer, value.travelCardType)
        writer.g("subtitleLines")
        listOfStringAdapter.f(writer, value.subtitleLines)
        writer.g("accessibilitySubtitle")
        nullableStringAdapter.f(writer, value.accessibilitySubtitle)
        writer.g("contractState")
        contractStateAdapter.f(writer, value.contractState)
        writer.g("contractFamily")
        contractFamilyAdapter.f(writer, value.contractFamily)
        writer.g("contractId")
        nullableStringAdapter.f(writer, value.contractId)
        writer.g("halfFarePlusContractPositionId")
        nullableStringAdapter.f(writer, value.halfFarePlusContractPositionId)
        writer.g("orderId")
        nullableStringAdapter.f(writer, value.orderId)
        writer.g("zones")
        listOfStringAdapter.f(writer, value.zones)
        writer.g("allZones")
        booleanAdapter.f(writer, value.allZones)
        writer.g("fareNetwork")
        fareNetworkAdapter.f(writer, value.fareNetwork)
        writer.g("travelClass")
        travelClassAdapter.f(writer, value.travelClass)
        writer.g("validFrom")
        nullableStringAdapter.f(writer, value.validFrom)
        writer.g("validTo")
        nullableStringAdapter.f(writer, value.validTo)
        writer.g("depositFrom")
        nullableStringAdapter.f(writer, value.depositFrom)
        writer.g("depositTo")
        nullableStringAdapter.f(writer, value.depositTo)
        writer.g("easyRideAllowed")
        primitiveBooleanAdapter.f(writer, value.easyRideAllowed)
        writer.g("easyRideDisplayMode")
        easyRideDisplayModeAdapter.f(writer, value.easyRideDisplayMode)
        writer.g("statusMessages")
        statusMessagesAdapter.f(writer, value.statusMessages)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SwissPassTravelCardDto)"
}
