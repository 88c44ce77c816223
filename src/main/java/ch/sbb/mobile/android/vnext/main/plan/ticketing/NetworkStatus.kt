package ch.sbb.mobile.android.vnext.main.plan.ticketing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Written from its caller (TicketOfferViewModel.resetContinueFlag): whether the device is online,
 * that is, whether the active network can reach the internet.
 */
class NetworkStatus(context: Context) {

    private val connectivityManager = context.applicationContext.getSystemService(ConnectivityManager::class.java)

    fun isOnline(): Boolean {
        val manager = connectivityManager ?: return false
        val network = manager.activeNetwork ?: return false
        return manager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
