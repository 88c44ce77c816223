package ch.sbb.mobile.android.vnext.common.model.traveler

import android.content.Context
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.StringResourceIds as StringResourceIds3
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.LocalDateTime

@Parcelize
data class SwissPassTravelCardModel(
    val id: Long?,
    val name: String,
    val type: SwissPassType,                                                  // SwissPassType
    val subtitleLines: List<String>?,
    val accessibilitySubtitle: String?,
    val contractState: TravelCardContractState?,                              // TravelCardContractState
    val contractFamily: TravelCardContractFamily?,                            // TravelCardContractFamily
    val contractId: String?,                                                  // Id of travel card contract if any
    val halfFarePlusContractPositionId: String?,                              // if this is Half-Fare-Card Plus, then this the positionId of the contract
    val orderId: String?,
    val oevgActivated: Boolean?,
    val fareNetworkTravelCard: FareNetworkTravelCardModel?,
    val travelCardType: TravelCardType?,
    val validFrom: String?,
    val validTo: String?,
    val depositFrom: String?,
    val depositTo: String?,
    val easyRideAllowed: Boolean,
    val easyRideDisplayMode: EasyRideDisplayMode,
    val statusMessages: List<StatusMessageDto>,
    val isLoggedIn: Boolean? = null,
) : Parcelable {

    constructor(
        id: Long?, name: String, type: SwissPassType, subtitleLines: List<String>?, accessibilitySubtitle: String?,
        contractState: TravelCardContractState?, contractFamily: TravelCardContractFamily?, contractId: String?,
        halfFarePlusContractPositionId: String?, orderId: String?, oevgActivated: Boolean?,
        fareNetworkTravelCard: FareNetworkTravelCardModel?, travelCardType: TravelCardType?, validFrom: String?, validTo: String?,
        depositFrom: String?, depositTo: String?, easyRideAllowed: Boolean, easyRideDisplayMode: EasyRideDisplayMode,
        statusMessages: List<StatusMessageDto>,
    ) : this(
        id, name, type, subtitleLines, accessibilitySubtitle, contractState, contractFamily, contractId,
        halfFarePlusContractPositionId, orderId, oevgActivated, fareNetworkTravelCard, travelCardType, validFrom, validTo,
        depositFrom, depositTo, easyRideAllowed, easyRideDisplayMode, statusMessages, null
    )

    /**
     * both [validFrom] and [validTo] are inclusive
     *
     * only the range between [validFrom] and [validTo] is valid
     *
     * see [isValidAt] for the full validation logic
     */
    private val validFromDate: LocalDate? by lazy {
        // Null, or text LocalDate.parse rejects (anything but ISO yyyy-MM-dd), yields null, and
        // the checks below treat a null bound as open.
        validFrom?.let { date ->
            runCatching { LocalDate.parse(date) }.getOrNull()
        }
    }

    /**
     * see [validFromDate]
     */
    private val validToDate: LocalDate? by lazy {
        validTo?.let { date ->
            runCatching { LocalDate.parse(date) }.getOrNull()
        }
    }

    /** The last valid day of the contract ([validTo]), null when open or unparsable. */
    val contractValidTo: LocalDate? get() = validToDate

    /**
     * the deposit of a [TravelCardContractState.DEPOSITED] card is in effect only between [depositFrom] and [depositTo]
     *
     * see [isValidAt] for the full validation logic
     */
    private val depositFromDate: LocalDate? by lazy {
        depositFrom?.let { from ->
            runCatching { LocalDate.parse(from) }.getOrNull()
        }
    }

    /**
     * see [depositFromDate]
     */
    private val depositToDate: LocalDate? by lazy {
        depositTo?.let { to ->
            runCatching { LocalDate.parse(to) }.getOrNull()
        }
    }

    /**
     * A null or any other type falls back to name; the GA labels get the class label appended
     * after a single space.
     */
    fun describeTravelCardType(context: Context) = when (travelCardType) {
        TravelCardType.GA_FIRST -> {
            context.getString(StringResourceIds3.label_ga_first) + " " + context.getString(StringResourceIds3.label_firstclass)
        }

        TravelCardType.GA_SECOND -> {
            context.getString(StringResourceIds3.label_ga_second) + " " + context.getString(StringResourceIds3.label_secondclass)
        }

        TravelCardType.HALF_FARE -> {
            context.getString(StringResourceIds3.accessibility_label_half_fare)
        }

        else -> name
    }

    /**
     * A travel card is valid at [time] if
     * - it is neither [TravelCardContractState.LOCKED] nor [TravelCardContractState.CANCELLED]
     * AND
     * - it is not deposited at [time] (see [isDepositValidAt])
     * AND
     * - [time] lies within [validFrom] to [validTo]
     *
     * @param time the time to check
     */
    fun isValidAt(time: LocalDateTime) = when (contractState) {
        // A null contractState takes the else branch like any other state. The start is inclusive
        // from midnight of validFrom, and the end runs up to and including midnight that starts
        // the day after validTo, so validTo = D still accepts D+1 at 00:00 exactly.
        TravelCardContractState.LOCKED, TravelCardContractState.CANCELLED -> false
        else -> !isDepositValidAt(time) &&
            validFromDate?.atStartOfDay()?.isAfter(time) != true &&
            validToDate?.plusDays(1)?.atStartOfDay()?.isBefore(time) != true
    }

    /**
     * Only DEPOSITED cards count as deposited. A null or unparsable deposit date leaves that side
     * unbounded, so with both missing the card counts as deposited at every time. Bounds are
     * inclusive as in isValidAt.
     */
    fun isDepositValidAt(time: LocalDateTime) = when (contractState) {
        TravelCardContractState.DEPOSITED -> {
            depositFromDate?.atStartOfDay()?.isAfter(time) != true && depositToDate?.plusDays(1)?.atStartOfDay()?.isBefore(time) != true
        }

        else -> false
    }
}
