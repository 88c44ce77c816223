package com.cyletec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The traveler form of [TravelerDetailFragment2]: the stored traveler [travelerId] (null while a
 * new fellow traveler is added), its names, birth date, national travel card and its fare network
 * and international cards. [TravelCardSyncJob] stores or deletes the traveler through
 * [travelerRepository].
 */
class TravelerDetailViewModel(
    val travelerId: Long?,
    val travelerRepository: TravelerDatabase,
    val tracker: Tracker,
    val userPreferences: Cache,
) : ViewModel() {

    /** The stored traveler being edited; null in add mode or until it is read. */
    var editedTraveler: TravelerModel? = null
        private set

    val firstName = MutableStateFlow("")
    val lastName = MutableStateFlow("")

    /** A string resource naming what is wrong with the field, null while it is valid. */
    val firstNameError = MutableStateFlow<Int?>(null)
    val lastNameError = MutableStateFlow<Int?>(null)

    val firstNameChanged: (String) -> Unit = { text ->
        firstName.value = text
        firstNameError.value = if (text.isBlank()) R.string.error_validation_firstnameinvalid else null
    }

    val lastNameChanged: (String) -> Unit = { text ->
        lastName.value = text
        lastNameError.value = if (text.isBlank()) R.string.error_validation_lastnameinvalid else null
    }

    val birthdate = MutableStateFlow<LocalDate?>(null)
    val birthdateError = MutableStateFlow<Int?>(null)

    /** A birth date typed by hand (dd.MM.yyyy): taken when it parses and lies in the past. */
    val onBirthdateTextEntered: (String) -> Unit = { text ->
        val date = try {
            LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        } catch (e: DateTimeParseException) {
            null
        }
        when {
            date == null -> birthdateError.value = R.string.error_validation_dateofbirthinvalidformat
            date.isAfter(LocalDate.now()) -> birthdateError.value = R.string.error_validation_dateofbirthInFuture
            else -> {
                birthdateError.value = null
                birthdate.value = date
            }
        }
    }

    val swissAbo = MutableStateFlow(TravelCardType.NONE)
    val fareNetworkTravelcards = MutableStateFlow<List<FareNetworkTravelCardModel>>(emptyList())
    val internationalTravelcards = MutableStateFlow<List<InternationalTravelcardModel>>(emptyList())

    /**
     * False for the logged-in user's own traveler (its names come from the login), true for a
     * fellow traveler; null until the traveler is read.
     */
    val isFellowTraveler = MutableStateFlow<Boolean?>(if (travelerId == null) true else null)

    /** Whether the names and birth date are edited too, or only the travel cards. */
    val isEditingTraveler: StateFlow<Boolean?> = isFellowTraveler

    val isDataComplete: StateFlow<Boolean> =
        combine(firstName, lastName, birthdate) { first, last, date ->
            first.isNotBlank() && last.isNotBlank() && date != null
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The form compared with what was read (or, in add mode, with the empty form). */
    val formState = FormState(
        combine(firstName, lastName, birthdate, swissAbo, fareNetworkTravelcards) { _, _, _, _, _ -> Unit }
            .let { changes -> combine(changes, internationalTravelcards) { _, _ -> isUnchanged() } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true),
    )

    class FormState(val isUnchanged: StateFlow<Boolean>)

    private var initial: TravelerModel? = null

    init {
        if (travelerId != null) {
            viewModelScope.launch {
                val traveler = readTraveler(travelerId)
                if (traveler != null) {
                    editedTraveler = traveler
                    firstName.value = traveler.firstName
                    lastName.value = traveler.familyName
                    birthdate.value = traveler.dateOfBirth
                    swissAbo.value = traveler.travelCardType
                    fareNetworkTravelcards.value = traveler.fareNetworkTravelCards.toList()
                    internationalTravelcards.value = traveler.internationalTravelCards.toList()
                    isFellowTraveler.value = !traveler.isLoggedIn
                }
                initial = currentTravelerModel()
            }
        } else {
            initial = currentTravelerModel()
        }
    }

    /** The stored traveler with this id (its row and cards), null when there is none. */
    private suspend fun readTraveler(id: Long): TravelerModel? {
        val travelers = suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            TravelerDatabase.queryTravelers(travelerRepository, "t._id = ?", arrayOf(id.toString()), cont)
        } as List<*>
        return travelers.firstOrNull() as TravelerModel?
    }

    private fun isUnchanged(): Boolean {
        val start = initial ?: return true
        val now = currentTravelerModel()
        return start.firstName == now.firstName && start.familyName == now.familyName &&
            start.dateOfBirth == now.dateOfBirth && start.travelCardType == now.travelCardType &&
            start.fareNetworkTravelCards == now.fareNetworkTravelCards &&
            start.internationalTravelCards == now.internationalTravelCards
    }

    /** The traveler as the form holds it now; what the save stores. */
    fun currentTravelerModel(): TravelerModel {
        val traveler = editedTraveler
        return TravelerModel(
            travelerId,
            lastName.value,
            firstName.value,
            birthdate.value,
            swissAbo.value,
            traveler?.isLoggedIn ?: false,
            fareNetworkTravelcards.value.toSet(),
            traveler?.swissPassTravelCards ?: emptySet(),
            internationalTravelcards.value.toSet(),
        ).also { model -> if (traveler != null) model.uuid = traveler.uuid }
    }

    /** Whether the traveler already has an international card of this card's type. */
    fun hasInternationalTravelcard(travelcard: InternationalTravelcardModel): Boolean =
        internationalTravelcards.value.any { it.type == travelcard.type }

    /**
     * Puts the card on the traveler, replacing a card of the same type. A stored traveler
     * ([travelerId] not null) keeps it at once, as the ticket list stores its cards.
     */
    fun saveInternationalTravelcard(travelcard: InternationalTravelcardModel, travelerId: Long?) {
        internationalTravelcards.value = internationalTravelcards.value.filterNot { it.type == travelcard.type } + travelcard
        if (travelerId != null) {
            viewModelScope.launch { travelerRepository.saveTraveler(currentTravelerModel()) }
        }
    }

    /** Removes the international card with the given id (or, without one, of the given type). */
    fun deleteTravelcard(type: String, travelcardId: Long?) {
        internationalTravelcards.value = internationalTravelcards.value.filterNot {
            if (travelcardId != null) it.id == travelcardId else it.type == type
        }
    }
}
