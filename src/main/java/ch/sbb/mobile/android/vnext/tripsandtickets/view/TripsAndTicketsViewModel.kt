/*
 * Gives the trips and tickets screen access to SwissPass state. It builds one repository and one
 * account store from the application context, hands both to each SwissPassItem it creates, and
 * reports availability from the same two sources.
 */
package ch.sbb.mobile.android.vnext.tripsandtickets.view

import account.AccountStore
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import repository.SwissPassRepository
import swisspass.AvailableSwissPassItem
import swisspass.SwissPassItem

class TripsAndTicketsViewModel(application: Application) : AndroidViewModel(application) {

    private val context = application.applicationContext
    private val swissPassRepository = SwissPassRepository(context)
    private val accountStore = AccountStore.getInstance(context)
    val fullyAvailableSwissPassItem = AvailableSwissPassItem()

    /**
     * Each call returns a new item, but all items share this ViewModel's repository and store.
     */
    fun createSwissPassItem(swissPassNotAvailableLoginListener: SwissPassItem.SwissPassLoginListener) =
        SwissPassItem(swissPassRepository, accountStore, swissPassNotAvailableLoginListener)

    /**
     * Both conditions must hold. When the user is logged out, && skips the repository check
     * entirely.
     */
    fun isSwissPassFullyAvailable() = accountStore.isLoggedIn() && swissPassRepository.isAvailable()
}
