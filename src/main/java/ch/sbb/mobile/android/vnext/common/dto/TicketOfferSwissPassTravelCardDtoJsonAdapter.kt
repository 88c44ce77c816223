package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferFareNetworkDto
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes TicketOfferSwissPassTravelCardDto. travelCardType is the only required
 * property. The other seven are nullable, have no defaults, and stay null without error when
 * absent or null.
 */
class TicketOfferSwissPassTravelCardDtoJsonAdapter(moshi: zz5) : ao4() {
    /**
     * Position in this list is the index matched by the when branches in the read loop. Changing
     * the order means renumbering those branches.
     */
    val options: tl7 = tl7.A("travelCardType", "contractState", "fareNetwork", "travelClass", "validFrom", "validTo", "depositFrom", "depositTo")
    val travelCardTypeAdapter: ao4 = moshi.b(SwissPassType::class.java, emptySet(), "travelCardType")
    val contractStateAdapter: ao4 = moshi.b(TravelCardContractState::class.java, emptySet(), "contractState")
    val fareNetworkAdapter: ao4 = moshi.b(TicketOfferFareNetworkDto::class.java, emptySet(), "fareNetwork")
    val travelClassAdapter: ao4 = moshi.b(TravelClass::class.java, emptySet(), "travelClass")
    /**
     * One adapter serves all four string fields, even though only "validFrom" is given as its
     * name.
     */
    val stringAdapter: ao4 = moshi.b(String::class.java, emptySet(), "validFrom")

    override fun a(reader: fp4): Any? {
        reader.d()
        var errors: Set<*> = emptySet<String>()
        var travelCardType: SwissPassType? = null
        var contractState: TravelCardContractState? = null
        var fareNetwork: TicketOfferFareNetworkDto? = null
        var travelClass: TravelClass? = null
        var validFrom: String? = null
        var validTo: String? = null
        var depositFrom: String? = null
        var depositTo: String? = null
        // Marks an explicit null, so the check after the loop skips a duplicate missing-value
        // error.
        var tmpTravelCardType: Boolean = false
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    travelCardType = this.travelCardTypeAdapter.a(reader) as SwissPassType?
                    if (travelCardType == null) {
                        errors = zs5.D("travelCardType", "travelCardType", reader, errors)
                        tmpTravelCardType = true
                    }
                }
                1 -> contractState = this.contractStateAdapter.a(reader) as TravelCardContractState?
                2 -> fareNetwork = this.fareNetworkAdapter.a(reader) as TicketOfferFareNetworkDto?
                3 -> travelClass = this.travelClassAdapter.a(reader) as TravelClass?
                4 -> validFrom = this.stringAdapter.a(reader) as String?
                5 -> validTo = this.stringAdapter.a(reader) as String?
                6 -> depositFrom = this.stringAdapter.a(reader) as String?
                7 -> depositTo = this.stringAdapter.a(reader) as String?
                -1 -> {
                    // Index -1 covers names not in options, and no error is recorded for them.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (!tmpTravelCardType && travelCardType == null) {
            errors = zs5.w("travelCardType", "travelCardType", reader, errors)
        }
        if (errors.isEmpty()) {
            // Reached only when errors is empty, which guarantees travelCardType is non-null here.
            return TicketOfferSwissPassTravelCardDto(travelCardType!!, contractState, fareNetwork, travelClass, validFrom, validTo, depositFrom, depositTo)
        }
        // Errors are joined one per line, and no object is returned.
        zn3.u(errors.joinToString("\n"))
        return null
    }

    /**
     * Writes every property in the order of options, including the seven nullable ones. A null DTO
     * returns before anything is written.
     */
    override fun f(writer: wp4, possibleTicketOfferSwissPassTravelCardDto: Any?) {
        if (possibleTicketOfferSwissPassTravelCardDto == null) {
            sca.b()
            return
        }
        val travelCardDto = possibleTicketOfferSwissPassTravelCardDto as TicketOfferSwissPassTravelCardDto
        writer.d()
        writer.g("travelCardType")
        this.travelCardTypeAdapter.f(writer, travelCardDto.travelCardType)
        writer.g("contractState")
        this.contractStateAdapter.f(writer, travelCardDto.contractState)
        writer.g("fareNetwork")
        this.fareNetworkAdapter.f(writer, travelCardDto.fareNetwork)
        writer.g("travelClass")
        this.travelClassAdapter.f(writer, travelCardDto.travelClass)
        writer.g("validFrom")
        this.stringAdapter.f(writer, travelCardDto.validFrom)
        writer.g("validTo")
        this.stringAdapter.f(writer, travelCardDto.validTo)
        writer.g("depositFrom")
        this.stringAdapter.f(writer, travelCardDto.depositFrom)
        writer.g("depositTo")
        this.stringAdapter.f(writer, travelCardDto.depositTo)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketOfferSwissPassTravelCardDto)"
    }
}
