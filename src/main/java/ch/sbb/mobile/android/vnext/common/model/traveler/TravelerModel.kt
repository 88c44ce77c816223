/*
 * Holds one traveler's identity, the travel card type they chose and three sets of cards, and
 * derives from them what booking and display code needs. getTravelCardType and the filter methods
 * read the SwissPass cards against the current clock time, so results can change between calls.
 * getFareNetworkCardsByFilter merges the fare network cards carried by valid regional passes into
 * the directly held ones. toTicketOfferTraveler turns the model into the offer request DTO.
 * writeToParcel and CREATOR pass it between Android components, reading fields back in the order
 * they were written, and because the card sets are vars CREATOR fills them after construction.
 */
package ch.sbb.mobile.android.vnext.common.model.traveler

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.FareNetworkDto
import ch.sbb.mobile.android.vnext.common.dto.SwissPassTravelCardDto
import ch.sbb.mobile.android.vnext.common.dto.TicketOfferSwissPassTravelCardDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalUserDefinedTravelCardDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferFareNetworkDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelerDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.UserDefinedTravelCardDto
import com.cyletec.DateTimeUtils.ZURICH_ZONE as DEFAULT_ZONE_ID
import com.cyletec.toLongKey
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlinx.parcelize.parcelableCreator

data class TravelerModel(
	val id: Long?,
	val familyName: String,
	val firstName: String,
	val dateOfBirth: LocalDate?,
	var travelCardType: TravelCardType,
	val isLoggedIn: Boolean,
	var fareNetworkTravelCards: Set<FareNetworkTravelCardModel> = emptySet(),
	var swissPassTravelCards: Set<SwissPassTravelCardModel> = emptySet(),
	var internationalTravelCards: Set<InternationalTravelcardModel> = emptySet()
) : Parcelable {

	/**
	 * Declared in the class body, so it takes no part in equals, hashCode or copy. Each new
	 * instance, including every copy, gets a fresh random value, which toTicketOfferTraveler sends
	 * as travelerId.
	 */
	var uuid: String = UUID.randomUUID().toString()

	/**
	 * Joined with one space, so an empty first name yields a leading space.
	 */
	val fullName: String
		get() = "$firstName $familyName"


	/**
	 * Picks the valid national pass card whose contract ends first, weighs it against the
	 * user-chosen type, and for children may override the result. With isChild true, a traveler
	 * born ten years ago whose best type is not a GA gets JUNIOR. Without a birth date the junior
	 * step is skipped, and any type without easy ride support becomes NONE.
	 */
	fun getTravelCardType(isChild: Boolean): TravelCardType {
		val now = LocalDateTime.now()
		val travelCard = swissPassTravelCards.filter { it.type.nationalType }
			.sortedBy { it.contractValidTo }
			.firstOrNull { it.isValidAt(now) }
			?.travelCardType

		// the more relevant of the pass card type and the user defined type
		val mostRelevant = if (travelCard != null) {
			// The higher relevance wins, and on a tie the pass card's type is kept.
			if (travelCard.relevance < travelCardType.relevance) travelCardType else travelCard
		} else {
			travelCardType
		}

		if (isChild) {
			val birthDate = dateOfBirth
			// YEARS.between counts whole years, so someone one day short of their 16th birthday
			// counts as 15 and still qualifies.
			if (birthDate != null && ChronoUnit.YEARS.between(birthDate, LocalDate.now(DEFAULT_ZONE_ID)) < 16L && !mostRelevant.isGa) {
				return TravelCardType.JUNIOR
			}
			if (!mostRelevant.isEasyRideSupported) {
				return TravelCardType.NONE
			}
		}
		return mostRelevant
	}

	fun getSwissPassIds(): List<String> {
		// Cards without a contract id are dropped and duplicate ids collapse, keeping first-seen
		// order.
		return getHalfFarePlusCards().mapNotNull { it.contractId }.distinct()
	}

	fun getActiveSwissPassIds(): List<String> {
		// isLoggedIn is compared with true, so cards where it is null or false are left out.
		return getHalfFarePlusCards().filter { it.isLoggedIn == true }.mapNotNull { it.contractId }.distinct()
	}

	fun getHalfFarePlusCards(): ArrayList<SwissPassTravelCardModel> {
		return swissPassTravelCards.filter {
			it.contractFamily == TravelCardContractFamily.HALF_FARE_PLUS
		}.toCollection(ArrayList())
	}

	/**
	 * Keys the matching directly held cards by id. If any SwissPass cards exist, it then adds or
	 * merges the fare network card of each valid regional pass that matches the filter.
	 * EASYRIDE_SUPPORTED_WITHOUT_SWISSPASS therefore yields only direct cards, and
	 * EASYRIDE_SUPPORTED_ONLY_SWISSPASS only pass-derived ones.
	 */
	fun getFareNetworkCardsByFilter(easyRideFilterType: EasyRideFilter): Set<FareNetworkTravelCardModel> {
		// associateBy keeps the last card for a repeated key, so direct cards sharing an id appear
		// once.
		val directCards = fareNetworkTravelCards.filter {
			when (easyRideFilterType) {
				EasyRideFilter.ALL -> true
				EasyRideFilter.EASYRIDE_SUPPORTED, EasyRideFilter.EASYRIDE_SUPPORTED_WITHOUT_SWISSPASS -> it.displayName != null && it.displayName in specialCardCodes
				EasyRideFilter.EASYRIDE_UNSUPPORTED -> it.displayName == null
				EasyRideFilter.EASYRIDE_SUPPORTED_ONLY_SWISSPASS -> false
			}
		}.associateBy { (it.mobservId ?: it.zalririxId).toLongKey() }
			.toMutableMap()

		return if (this.swissPassTravelCards.isEmpty()) {
			directCards.values.toSet()
		} else {
			val now = LocalDateTime.now()
			// fare network cards of valid regional passes are merged into the directly held cards
			this.swissPassTravelCards
				.filter { it.type == SwissPassType.REGIONAL }
				.forEach { passCard ->
					val passFareCard = passCard.fareNetworkTravelCard
					if (passFareCard == null || !passCard.isValidAt(now)) return@forEach

					val isSupported = passCard.easyRideDisplayMode

					val matchesFilter = when (easyRideFilterType) {
						EasyRideFilter.ALL -> true
						EasyRideFilter.EASYRIDE_SUPPORTED, EasyRideFilter.EASYRIDE_SUPPORTED_ONLY_SWISSPASS -> isSupported == EasyRideDisplayMode.SUPPORTED
						EasyRideFilter.EASYRIDE_UNSUPPORTED -> isSupported == EasyRideDisplayMode.NOT_SUPPORTED
						EasyRideFilter.EASYRIDE_SUPPORTED_WITHOUT_SWISSPASS -> false
					}
					if (!matchesFilter) return@forEach

					// The merge key must be built the same way as the key of directCards, with
					// mobservId falling back to zalririxId.
					val mergeId = (passFareCard.mobservId ?: passFareCard.zalririxId).toLongKey()
					val savedEntry = directCards[mergeId]
					// Example: a saved card with key 5, not logged in and with zones {A}, meets a
					// pass card with key 5, not logged in and with zones {B}; the result is one
					// card with zones {B, A}. Had the pass card been logged in, the saved card
					// would only be marked logged in, with its zones unchanged.
					when {
						//no match
						savedEntry == null -> directCards[mergeId] = passFareCard
						//saved card is already logged in
						savedEntry.isLoggedIn -> {}
						passFareCard.isLoggedIn -> directCards[mergeId] = savedEntry.copy(isLoggedIn = true)
						//zones exist
						else -> passFareCard.zones?.let { zones ->
							directCards[mergeId] = savedEntry.copy(zones = zones + savedEntry.zones.orEmpty())
						}
					}
				}

			directCards.values.toSet()
		}
	}

	/**
	 * Keeps national pass cards in the given contract state, ordered by contractValidTo; toSet
	 * keeps that order. DEPOSITED depends on the current time.
	 */
	fun getSwissPassCardsByState(filter: ContractStateFilter): Set<SwissPassTravelCardModel> {

		val now = LocalDateTime.now()

		return swissPassTravelCards
			.filter { it.type.nationalType }
			.filter {
				when (filter) {
					ContractStateFilter.ALL -> true
					ContractStateFilter.NOT_CANCELED -> it.contractState != TravelCardContractState.CANCELLED
					ContractStateFilter.LOCKED -> it.contractState == TravelCardContractState.LOCKED
					ContractStateFilter.DEPOSITED -> it.isDepositValidAt(now)
				}
			}
			.sortedBy { it.contractValidTo }.toSet()

	}

	/**
	 * Only cards of type OTHER are considered, whatever the filter.
	 */
	fun getOtherSwissPassCards(filter: SwissPassFilter): Set<SwissPassTravelCardModel> {
		return swissPassTravelCards
			.filter { it.type == SwissPassType.OTHER }
			.filter {
				when (filter) {
					SwissPassFilter.ALL -> true
					SwissPassFilter.EASYRIDE_SUPPORTED -> it.easyRideDisplayMode == EasyRideDisplayMode.SUPPORTED
					SwissPassFilter.EASYRIDE_UNSUPPORTED -> it.easyRideDisplayMode == EasyRideDisplayMode.NOT_SUPPORTED
				}
			}
			.toSet()
	}

	/**
	 * Compares names and birth date only, ignoring id, uuid and cards. Two travelers both without
	 * a birth date match if their names do.
	 */
	fun isSamePerson(otherTraveler: TravelerModel): Boolean {
		return this.firstName == otherTraveler.firstName &&
			this.familyName == otherTraveler.familyName &&
			this.dateOfBirth == otherTraveler.dateOfBirth
	}

	fun toTicketOfferTraveler(): TicketOfferTravelerDto {
		// Non-regional cards always get an empty zone list. A travel class is set only for
		// regional passes, taken from their fare network card, and for GA passes whose type is
		// GA_FIRST or GA_SECOND.
		val swissPassOfferCards = swissPassTravelCards.mapNotNull { card ->
			val fareNetworkCard = card.fareNetworkTravelCard
			val isRegional = card.type == SwissPassType.REGIONAL
			// regional passes without a fare network card are left out
			if (isRegional && fareNetworkCard == null) return@mapNotNull null

			val zones = if (isRegional) fareNetworkCard?.zones?.toList().orEmpty() else emptyList()
			val isCardLoggedIn = isRegional && fareNetworkCard?.isLoggedIn == true
			val travelClass = when (card.type) {
				SwissPassType.REGIONAL -> fareNetworkCard?.travelClass
				SwissPassType.GA -> when (card.travelCardType) {
					TravelCardType.GA_FIRST -> TravelClass.FIRST
					TravelCardType.GA_SECOND -> TravelClass.SECOND
					else -> null
				}
				else -> null
			}

			// The offer card takes the pass card's own type, state and validity; its fare network
			// is named by the card's display name and zone flag.
			TicketOfferSwissPassTravelCardDto(
				card.type,
				card.contractState,
				fareNetworkCard?.let {
					// A missing mobservId is sent as UNKNOWN rather than dropping the fare
					// network.
					TicketOfferFareNetworkDto(it.mobservId ?: "UNKNOWN", zones, it.displayName, it.allZones)
				},
				travelClass,
				card.validFrom,
				card.validTo,
				card.depositFrom,
				card.depositTo
			)
		}

		// The user-chosen type adds at most one entry, and none for types not listed. Every
		// directly held fare network card adds one REGIONAL entry.
		val userDefinedTravelCards = buildList<UserDefinedTravelCardDto> {
			when (travelCardType) {
				TravelCardType.HALF_FARE -> add(UserDefinedTravelCardDto(SwissPassType.HALF_FARE, null, null))
				TravelCardType.GA_FIRST -> add(UserDefinedTravelCardDto(SwissPassType.GA, TravelClass.FIRST, null))
				TravelCardType.GA_SECOND -> add(UserDefinedTravelCardDto(SwissPassType.GA, TravelClass.SECOND, null))
				TravelCardType.JUNIOR -> add(UserDefinedTravelCardDto(SwissPassType.JUNIOR, null, null))
				TravelCardType.CHILDREN_CO -> add(UserDefinedTravelCardDto(SwissPassType.CHILDREN_CO, null, null))
				else -> {}
			}
			fareNetworkTravelCards.forEach { card ->
				val fareNetworkDto = TicketOfferFareNetworkDto(
					card.mobservId ?: "UNKNOWN",
					card.zones?.toList().orEmpty(),
					card.displayName,
					card.allZones
				)
				add(UserDefinedTravelCardDto(SwissPassType.REGIONAL, card.travelClass, fareNetworkDto))
			}
		}

		return TicketOfferTravelerDto(
			firstName = firstName,
			lastName = familyName,
			dateOfBirth = dateOfBirth,
			travelCards = swissPassOfferCards,
			userDefinedTravelCards = userDefinedTravelCards,
			internationalTravelCards = this.internationalTravelCards.map { InternationalUserDefinedTravelCardDto(it.type, it.identification) },
			travelerId = this.uuid
		)
	}

	/**
	 * Unlike getSwissPassCardsByState, the result is not sorted and has no ALL option. A card
	 * whose mode is neither SUPPORTED nor NOT_SUPPORTED matches neither filter.
	 */
	fun nationalTravelCards(filter: NationalCardFilter): Set<SwissPassTravelCardModel> {
		return swissPassTravelCards
			.filter { it.type.nationalType }
			.filter {
				when (filter) {
					NationalCardFilter.EASYRIDE_SUPPORTED -> it.easyRideDisplayMode == EasyRideDisplayMode.SUPPORTED
					NationalCardFilter.EASYRIDE_UNSUPPORTED -> it.easyRideDisplayMode == EasyRideDisplayMode.NOT_SUPPORTED
				}
			}
			.toSet()
	}

	enum class NationalCardFilter {
		EASYRIDE_SUPPORTED,
		EASYRIDE_UNSUPPORTED
	}

	/**
	 * ALL, EASYRIDE_SUPPORTED and EASYRIDE_UNSUPPORTED apply to both direct and pass-derived
	 * cards, while the last two restrict the result to one of those sources.
	 */
	enum class EasyRideFilter {
		ALL,
		EASYRIDE_SUPPORTED,
		EASYRIDE_UNSUPPORTED,
		EASYRIDE_SUPPORTED_WITHOUT_SWISSPASS,
		EASYRIDE_SUPPORTED_ONLY_SWISSPASS
	}

	enum class SwissPassFilter {
		ALL,
		EASYRIDE_SUPPORTED,
		EASYRIDE_UNSUPPORTED
	}

	enum class ContractStateFilter {
		ALL,
		NOT_CANCELED,
		LOCKED,
		DEPOSITED
	}

	/**
	 * Writes a presence flag before id and a count before each card set. createFromParcel must
	 * read in this same order, so any new field needs matching changes in both.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (id == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeLong(id)
		}
		writeString(familyName)
		writeString(firstName)
		writeSerializable(dateOfBirth)
		writeString(travelCardType.name)
		writeInt(if (isLoggedIn) 1 else 0)
		writeInt(fareNetworkTravelCards.size)
		fareNetworkTravelCards.forEach { it.writeToParcel(dest, flags) }
		writeInt(swissPassTravelCards.size)
		swissPassTravelCards.forEach { it.writeToParcel(dest, flags) }
		writeInt(internationalTravelCards.size)
		internationalTravelCards.forEach { it.writeToParcel(dest, flags) }
	}

	override fun describeContents(): Int = 0

	companion object {
		/**
		 * Display names a direct fare network card must carry to count as easy ride supported in
		 * getFareNetworkCardsByFilter.
		 */
		val specialCardCodes = listOf(
			"T-CH-tnw",
			"T-FL-lie"
		)

		@JvmField
		@Suppress("unused")
		val CREATOR = object : Parcelable.Creator<TravelerModel> {
			override fun createFromParcel(parcelIn: Parcel): TravelerModel = with(parcelIn) {
				// A leading 0 means no id was written, so readLong must not be called.
				val id = if (readInt() == 0) null else readLong()
				// Missing strings fall back to empty names. valueOf throws
				// IllegalArgumentException if the stored type name is not a constant of
				// TravelCardType.
				TravelerModel(
					id,
					readString() ?: "",
					readString() ?: "",
					readSerializable() as LocalDate?,
					TravelCardType.valueOf(readString() ?: "GENERAL"),
					readInt() != 0
				).apply {
					// Each count was written just before its cards, so the range reads the count
					// once and then reads one card per step.
					fareNetworkTravelCards = (0 until readInt()).map {
						parcelableCreator<FareNetworkTravelCardModel>().createFromParcel(parcelIn)
					}.toSet()
					swissPassTravelCards = (0 until readInt()).map {
						parcelableCreator<SwissPassTravelCardModel>().createFromParcel(parcelIn)
					}.toSet()
					internationalTravelCards = (0 until readInt()).map {
						parcelableCreator<InternationalTravelcardModel>().createFromParcel(parcelIn)
					}.toSet()
				}
			}

			override fun newArray(size: Int): Array<TravelerModel?> = arrayOfNulls(size)
		}
	}
}
