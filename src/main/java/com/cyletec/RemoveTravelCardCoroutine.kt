/*
 * Removes the card at the given index from the traveler cards state. When a traveler is selected
 * and the card has an id, it also deletes the stored document on the default dispatcher.
 */
package com.cyletec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.withContext

suspend fun removeTravelCard(
    sourceModel: TravelerCardsState,
    targetIndex: Int
) {
    // getAndUpdate returns the list as it was before removal, so the removed card is read from it
    // at the same index. An index out of range throws inside the update.
    val previous = sourceModel.stateFlow.getAndUpdate { current ->
        val updated = current.toMutableList()
        updated.removeAt(targetIndex)
        updated
    }
    val removedCard = previous[targetIndex]
    val selectedTraveler = sourceModel.traveler
    val cardId = removedCard.fareNetworkTravelCardModel.id
    if (selectedTraveler != null && cardId != null) {
        withContext(Dispatchers.Default) {
            sourceModel.dataSource.deleteTravelerDocument(documentId = cardId)
        }
    }
}
