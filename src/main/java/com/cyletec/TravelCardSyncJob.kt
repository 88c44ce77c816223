/*
 * run performs one pass of the chosen step and reports through its Any? result. The removal
 * returns null when the view model has no traveler id and Unit after deleting, the store returns
 * whatever saveTraveler gives, and the tracking branch returns Unit. Any variant other than 0 or 1
 * falls into the tracking branch.
 */
package com.cyletec

import android.content.SharedPreferences
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Background step of the traveler screen, chosen by [variant]:
 * 0 removes the current traveler, 1 stores the edited traveler, 2 tracks the shown screen.
 */
class TravelCardSyncJob(
    private val variant: Int,
    private val viewModel: TravelerDetailViewModel,
) {
    suspend fun run(): Any? {
        when (variant) {
            0 -> {
                val travelerId = viewModel.travelerId ?: return null
                val id = travelerId.toLong()
                val repository = viewModel.travelerRepository
                // Only the delete call is moved to the IO dispatcher; the rest of run stays on the
                // caller's dispatcher.
                withContext(Dispatchers.IO) { repository.deleteTraveler(id) }
                return Unit
            }
            1 -> {
                val model: TravelerModel = viewModel.currentTravelerModel()
                // Comparing with false means a null fellow flag, like true, skips the default card
                // type write. A null travelCardType stores null, which SharedPreferences treats as
                // removing the key.
                if (viewModel.isFellowTraveler.value == false) {
                    val travelCardType: TravelCardType? = model.travelCardType
                    val sharedPreferences: SharedPreferences = viewModel.userPreferences.sharedPreferences
                    val editor = sharedPreferences.edit()
                    editor.putString("KEY_DEFAULT_TRAVEL_CARD_TYPE", travelCardType?.name)
                    editor.apply()
                }
                return viewModel.travelerRepository.saveTraveler(model)
            }
            else -> {
                // Suspends until the fellow flag has its first non-null value.
                val isFellowTraveler = viewModel.isFellowTraveler.filterNotNull().first()
                val screen = if (isFellowTraveler) {
                    TrackingScreen("Mitreisende Detail")
                } else {
                    TrackingScreen("Abo Erfassung", true)
                }
                viewModel.tracker.trackScreen(screen, null)
                return Unit
            }
        }
    }
}
