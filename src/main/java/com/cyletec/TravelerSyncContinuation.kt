/*
 * Refreshes the stored traveler from the travel card API while holding the pendingCallback lock.
 * It loads the traveler, rebuilds its SwissPass travel cards with a half-fare-plus activation
 * flag, saves it and records the sync time. A one-time step, guarded by a preference flag, also
 * clears or prunes the traveler's fare network cards and travel card type, depending on which GA
 * or half-fare cards are valid now.
 */
package com.cyletec

import androidx.core.content.edit
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractFamily
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import kotlinx.coroutines.sync.withLock
import java.time.LocalDateTime

/**
 * Any Exception thrown inside, including a failed save, is rethrown only when ignoreErrors is
 * false; otherwise it is swallowed.
 */
internal suspend fun AccountManager.syncTravelers(ignoreErrors: Boolean) {
    try {
        pendingCallback.withLock {
            val traveler = myRideRepository.loadTraveler()

            // Contracts already marked activated locally form the starting set, which is mutable
            // because missing ones are added below.
            val halfFarePlusContracts = traveler.swissPassTravelCards.filter {
                it.contractFamily == TravelCardContractFamily.HALF_FARE_PLUS && it.oevgActivated == true
            }.mapNotNull { it.contractId }.toMutableSet()
            val ownerCards = apiClient.getUserTravelcards(true, ownerEntities = true, additionalCards = true)
            val halfFarePlusCardsFromTcapi = ownerCards.abos.filter { it.contractFamily == TravelCardContractFamily.HALF_FARE_PLUS }
            // Example: the API returns contracts {A, B} and the local set is {A}, so missing is
            // {B}; only B is looked up through payment methods.
            val missingContracts = (
                halfFarePlusCardsFromTcapi.mapNotNull {
                    it.contractId
                } - halfFarePlusContracts
            )
            if (missingContracts.isNotEmpty()) {
                val userPaymentMethods = apiClient.fetchUserPaymentMethods(contractIds = missingContracts)
                // A contract that has a half-fare-plus payment method also counts as activated.
                halfFarePlusContracts.addAll(userPaymentMethods.halfFarePlusPaymentMethods.map { it.contractId })
            }

            // Cards outside HALF_FARE_PLUS get null instead of a flag, so activation is only
            // expressed for that family.
            val swissPassTravelCards = ownerCards.abos.map {
                it.toTravelCardModel(
                    if (it.contractFamily == TravelCardContractFamily.HALF_FARE_PLUS) {
                        halfFarePlusContracts.contains(it.contractId)
                    } else {
                        null
                    }
                )
            }.toSet()

            traveler.swissPassTravelCards = swissPassTravelCards

            // The flag is written before the one-time step runs, so this block runs at most once
            // per preferences store, even if a later step throws.
            if (!session.preferences.getBoolean("KEY_UPDATED_FARENETWORK_AFTER_TRAVELERS_SYNCED", false)) {
                session.preferences.edit {
                    putBoolean("KEY_UPDATED_FARENETWORK_AFTER_TRAVELERS_SYNCED", true)
                }

                val now = LocalDateTime.now()

                val gaTravelCards = swissPassTravelCards.filter { it.travelCardType?.isGa ?: false }
                // Fare network cards are only pruned when no GA card is valid now; with a valid
                // GA, both they and the travel card type are cleared in the else branch.
                if (gaTravelCards.isEmpty() || gaTravelCards.none {
                        it.isValidAt(
                            now
                        )
                    }) {
                    val halfFareTravelCards =
                        swissPassTravelCards.filter { it.travelCardType == TravelCardType.HALF_FARE }
                    if (halfFareTravelCards.any { it.isValidAt(now) }) {
                        // A valid half-fare card resets the type to NONE only when the current
                        // type's relevance does not exceed HALF_FARE's, so a higher-ranked type is
                        // kept.
                        if (traveler.travelCardType.relevance <= TravelCardType.HALF_FARE.relevance) {
                            traveler.travelCardType = TravelCardType.NONE
                        }
                    }
                    val newFareNetworkTravelCards =
                        swissPassTravelCards.map { it.fareNetworkTravelCard }.filterNotNull()
                            .toMutableList()
                    val existingFareNetworkTravelCards = traveler.fareNetworkTravelCards
                    // Drop existing fare network cards that are also delivered with the SwissPass travel cards
                    traveler.fareNetworkTravelCards = existingFareNetworkTravelCards.filterNot { existingFareNetworkTravelCard ->
                        newFareNetworkTravelCards.any { newFareNetworkTravelCard ->
                            if (newFareNetworkTravelCard.mobservId != null && existingFareNetworkTravelCard.mobservId != null) {
                                // Cards are matched by mobservId when both have one, otherwise by
                                // displayName.
                                return@any newFareNetworkTravelCard.mobservId == existingFareNetworkTravelCard.mobservId
                            } else {
                                return@any newFareNetworkTravelCard.displayName == existingFareNetworkTravelCard.displayName
                            }
                        }
                    }.toSet()
                } else {
                    traveler.fareNetworkTravelCards = emptySet()
                    traveler.travelCardType = TravelCardType.NONE
                }
            }

            // A null result from saveTraveler makes requireNotNull throw, and the catch below
            // handles that like any other error.
            requireNotNull(myRideRepository.saveTraveler(traveler))
            AccountManager.resetPaymentMethodIfNeeded(this, ownerCards)
            // The sync timestamp is written only after the save and the payment method check
            // succeed.
            session.preferences.edit {
                putString("KEY_LAST_TRAVELERS_SYNC_DATE_TIME", DateTimeUtils.formatIsoDateTime(LocalDateTime.now()))
            }
        }
    } catch (e: Exception) {
        if (!ignoreErrors) {
            throw e
        }
    }
}
