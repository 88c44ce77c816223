/*
 * Brings each traveler's fare-network travel cards in line with a fetched fare-network list and
 * saves only those travelers whose cards actually changed. It also offers a fixed-count polling
 * helper that runs on a coroutine scope.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.FareNetworkInfoListDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class FareNetworkUpdater(
    private val travelers: List<TravelerModel>,
    private val repository: TravelerRepository,
    private val fareInfo: FareNetworkInfoListDto,
) {

    suspend fun updateTravelers() {
        travelers.forEach { traveler ->
            var persist = false
            traveler.fareNetworkTravelCards.forEach { network ->
                val fareNetworkInfo = fareInfo.fareNetworks.find {
                    // A card with a mobservId matches by id; a card without one falls back to
                    // matching by display name, so that card then gets its id filled in.
                    network.mobservId?.let { mobservId ->
                        mobservId == it.id
                    } ?: (network.displayName == it.name)
                }

                // Unmatched cards are left untouched; a match overwrites id, name, zalririx id and
                // easy-ride id, setting persist on any difference.
                fareNetworkInfo?.let { fareNetworkInfoDto ->
                    val newMobservId = fareNetworkInfoDto.id
                    if (newMobservId != network.mobservId) {
                        network.mobservId = newMobservId
                        persist = true
                    }

                    val newDisplayName = fareNetworkInfoDto.name
                    if (newDisplayName != network.displayName) {
                        network.displayName = newDisplayName
                        persist = true
                    }

                    val newZalriRixId = fareNetworkInfoDto.zalririxId
                    if (newZalriRixId != network.zalririxId) {
                        network.zalririxId = newZalriRixId
                        persist = true
                    }

                    val newEasyRideId = fareNetworkInfoDto.easyRideId
                    if (newEasyRideId != network.easyRideId) {
                        network.easyRideId = newEasyRideId
                        persist = true
                    }
                }
            }
            // Saving once per traveler, after all of its cards are checked, means several changed
            // fields still cause a single write.
            if (persist) {
                repository.saveTraveler(traveler)
            }
        }
    }

    // Tries up to 15 times, one second apart; cancels this scope once a result or an error is accepted.
    suspend fun <T> CoroutineScope.pollUntilFinished(
        check: (T) -> Boolean,
        request: suspend () -> T,
        onFinished: (Exception) -> Unit,
        checkError: (Exception) -> Boolean,
    ) {
        // Attempts run for i = 0..14; only the last one (i == 14) reports to onFinished, with
        // either a not-finished exception or the caught error.
        for (i in 0 until 15) {
            try {
                if (check(request())) {
                    // This cancels the receiver scope's job; if the calling coroutine runs in that
                    // scope, the following delay throws CancellationException and polling stops.
                    cancel()
                } else if (i == 14) {
                    onFinished(PollingNotFinishedException("Polling not finished in last try."))
                }
            } catch (e: Exception) {
                // An error accepted by checkError ends polling just like a successful check; any
                // other error lets the loop retry.
                if (checkError(e)) {
                    cancel()
                }
                if (i == 14) {
                    onFinished(e)
                }
            }
            // Runs after every attempt, including the last, so a full unsuccessful run takes about
            // fifteen seconds.
            delay(1000L)
        }
    }
}
