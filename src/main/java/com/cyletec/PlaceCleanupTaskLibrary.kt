package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.RefundOptionsDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.model.Place
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * The kinds of PlaceCleanupTask that no file in the tree builds (0 to 4 and the else branch: the
 * checkout, scrollable-semantics, scroll-offset, list-places, database and timetable clean-ups),
 * moved out of it as they stand; nothing builds them, so this file stays out of the build.
 */
class PlaceCleanupTaskLibrary(
    val target: Any,
    val position: Int,
    val kind: Int
) {

    suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> cleanupCheckout()
            1 -> cleanupScrollableSemantics()
            2 -> cleanupScrollOffset()
            3 -> cleanupListPlaces()
            4 -> cleanupDatabase()
            // Any kind outside 0..5 falls through to the timetable branch.
            else -> cleanupTimetable()
        }
    }

    private suspend fun cleanupCheckout(): Any {
        val vm = target as CheckoutViewModel
        try {
            val data = vm.connectionStopsFlow.value as List<*>
            // position indexes the flow's current snapshot; an out-of-range index or an item of
            // another type throws and lands in the catch below.
            val selected = data[position] as LocationListItem
            val placeObj: Place = selected.place
            val isFavorite = selected is FavoriteItem

            if (isFavorite) {
                vm.recentPlaces.remove(placeObj)
                val navCallback = vm.navigator
                navCallback.loadForPlace(placeObj)
            } else {
                val isHistory = selected is HistoryItem
                // Only favourite and history items are handled; any other item type returns before
                // the list is refreshed.
                if (!isHistory) {
                    return Unit
                }
                vm.favouritePlaces.remove(placeObj)
                val navCallback = vm.navigator
                navCallback.loadForPlace(placeObj)
            }
            CheckoutViewModel.updateItems(vm)
        } catch (e: Exception) {
            CheckoutViewModel.TAG
            e.message
        }
        return Unit
    }

    private suspend fun cleanupScrollableSemantics(): Any {
        val semantics = target as ScrollableSemantics
        val provider = semantics.provider
        provider.scrollToItem(position)
        return Unit
    }

    private suspend fun cleanupScrollOffset(): Any {
        val node = target as ScrollOffsetNode
        // offsetOf is read only after awaitReady has resumed.
        node.awaitReady()
        val height = node.offsetOf(position)
        node.setOffset(0f, height, true)
        return Unit
    }

    private suspend fun cleanupListPlaces(): Any {
        val vm = target as ListPlacesViewModel
        try {
            val items = vm.placeItemsFlow.value as List<*>
            val item = items[position] as LocationListItem
            val place: Place = item.place
            val isFav = item is FavoriteItem

            if (isFav) {
                vm.recentPlaces.remove(place)
                val nav = vm.navigator
                nav.loadForPlace(place)
            } else {
                val isHist = item is HistoryItem
                if (!isHist) {
                    return Unit
                }
                vm.favouritePlaces.remove(place)
                val nav = vm.navigator
                nav.loadForPlace(place)
            }
            vm.updateItems()
        } catch (e: Exception) {
            ListPlacesViewModel.TAG
            e.message
        }
        return Unit
    }

    private suspend fun cleanupDatabase(): Any? {
        val db = target as Database
        val migration = TileRowMigration(position, null)
        // The transaction's result is returned as is; the timetable branch casts it to Boolean.
        return db.runInTransaction(migration, TransactionCallback(18))
    }

    private suspend fun cleanupTimetable(): Any {
        val fragment = target as TimetableTouchFragment
        val binding = fragment.secondaryViewModel.value
        val prefs = binding.preferences

        // The flag defaults to true when absent, so the purge runs only once the key has been
        // stored as false.
        if (prefs.getBoolean("KEY_PURGED_AND_MOVED_USERTILES", true)) {
            return Unit
        }

        val db = fragment.trackingViewModel.value as Database
        val success = withContext(coroutineContext) {
            // Runs the database branch (kind 4) on the tracking view model's value, which must be
            // a Database.
            PlaceCleanupTaskLibrary(db, position, 4).invoke()
        }

        // The flag is written only after a successful purge, so a failed purge is tried again next
        // time; apply() saves asynchronously.
        if (success as Boolean) {
            val editor = prefs.edit()
            editor.putBoolean("KEY_PURGED_AND_MOVED_USERTILES", true)
            editor.apply()
            UserTilesFragment.TAG
            FragmentNavigation.navigatorFor(fragment).navigateBack()
        }
        return Unit
    }
}
