package com.cyletec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.ExtraIdentificationDto
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The international travel card picker of a traveler (InternationalTravelcardAddFragment): the
 * card catalogue by country, the picked card with its identification, and whether the pick is
 * complete and saved. Written from its callers: the fragment, the list's card tap
 * (DispatchFunction4 kind 2: selectedTraveler, attachmentsState) and the save (the result is
 * selectedTravelcard).
 */
class TravelerTravelcardViewModel(private val apiClient: ApiClient) : ViewModel() {

    /**
     * The catalogue in the backend's order, country by country; each card carries its country
     * code. Empty until loaded, and left empty when the load fails.
     */
    val travelcards = MutableStateFlow<List<InternationalTravelcardModel>>(emptyList())

    /**
     * The card picked in the list.
     */
    @JvmField
    val selectedTraveler = MutableStateFlow<InternationalTravelcardModel?>(null)

    /**
     * The identification typed for the picked card; the card tap seeds it once.
     */
    @JvmField
    val attachmentsState = MutableStateFlow<String?>(null)

    private val saved = MutableStateFlow(false)

    /**
     * A card is picked, and its identification passes the card's check (none, or Luhn over
     * digits).
     */
    val isDataComplete: StateFlow<Boolean> =
        combine(selectedTraveler, attachmentsState) { card, identification ->
            card != null && isIdentificationValid(card, identification)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Nothing picked yet, or the pick was saved: leaving loses nothing.
     */
    val isSaved: StateFlow<Boolean> =
        combine(selectedTraveler, saved) { card, isSaved -> card == null || isSaved }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * The picked card with the identification typed for it: what the caller gets back.
     */
    val selectedTravelcard: StateFlow<InternationalTravelcardModel?> =
        combine(selectedTraveler, attachmentsState) { card, identification ->
            card?.copy(identification = identification ?: "")
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            try {
                travelcards.value =
                    apiClient.fetchInternationalTravelCards().flatMap { country ->
                        country.travelCards.map { card -> card.toModel(country.country.code) }
                    }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // No error view stands on this screen: the list stays empty.
            }
        }
    }

    /**
     * A tapped card becomes the pick; its stored identification is taken only while none was
     * typed yet (a card without one gives "").
     */
    fun selectDisplayedTraveler(card: InternationalTravelcardModel?) {
        selectedTraveler.value = card
        attachmentsState.compareAndSet(null, card?.identification ?: "")
    }

    /**
     * Marks the pick as saved; returns the card handed back to the caller.
     */
    fun saveTravelcard(): InternationalTravelcardModel? {
        saved.value = true
        return selectedTravelcard.value
    }

    private fun isIdentificationValid(card: InternationalTravelcardModel, identification: String?): Boolean =
        when (card.verificationAlgorithm) {
            ExtraIdentificationDto.ValidationAlgorithm.NONE -> true
            ExtraIdentificationDto.ValidationAlgorithm.LUHN ->
                !identification.isNullOrEmpty() && identification.all { it in '0'..'9' } &&
                    StringHelpers.isValidLuhn(identification)
        }
}
