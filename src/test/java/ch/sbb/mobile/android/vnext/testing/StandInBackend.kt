package ch.sbb.mobile.android.vnext.testing

import backend.Backend
import com.cyletec.AppPreferences
import com.cyletec.CommutingRouteRepository
import com.cyletec.DatabaseProvider
import com.cyletec.MyJourneysSyncService
import com.cyletec.PaymentRequest
import com.cyletec.PushPreferences
import com.cyletec.PushRegistrationManager
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * The stand-in backend (stubs/backend) on a free port of this machine for one test, with the app's
 * mobserv and SwissPass login endpoint settings pointing at it, as the developer settings would set them.
 */
class StandInBackend : ExternalResource() {

    lateinit var backend: Backend

    override fun before() {
        backend = Backend().start()
        // The app's settings object outlives a test's application: this test's reads its own
        // preferences, as the developer settings screen writes them.
        AppPreferences.HOLDER.clear(null)
        forgetDeviceServices()
        emptyDatabase()
        pointAppAt("http://127.0.0.1:${backend.port}/")
    }

    override fun after() {
        backend.stop()
        pointAppAt(null)
        forgetDeviceServices()
        emptyDatabase()
    }

    /**
     * The app's database outlives a test's application (its holder and the stores that hold it):
     * a test starts without the travelers, travel cards, number plates, tickets and saved trips of another, and
     * leaves none to the next.
     */
    private fun emptyDatabase() {
        val database = DatabaseProvider.getInstance(RuntimeEnvironment.getApplication()).openHelper.writableDatabase
        USER_TABLES.forEach { database.delete(it, null, null) }
    }

    companion object {
        /**
         * The push registration's settings and the services built on them outlive it too: a registration or
         * a commuting route that an earlier test saved is not this test's.
         */
        fun forgetDeviceServices() {
            PushPreferences.DEFAULT_DESCRIPTOR.clear(null)
            MyJourneysSyncService.instanceHolder.clear(null)
            CommutingRouteRepository.clear(null)
            PushRegistrationManager.clear(null)
            PaymentRequest.KEY.clear(null)
        }

        private val USER_TABLES = listOf(
            "Travelers", "FareNetworkTravelCards", "InternationalTravelcards", "SwissPassTravelCards", "NumberPlates",
            "TicketGroupInfo", "PurchasedTickets", "NativeTickets", "ScreenTickets", "ExternalTickets", "OevgBalances",
            "SavedTrips", "Trips", "Polyline",
        )

        /** Sets the mobserv and SwissPass login endpoint settings (null: back to their defaults). */
        fun pointAppAt(url: String?) {
            AppPreferences.get(RuntimeEnvironment.getApplication()).prefs.edit().putString("MOBSERV_BASEURL", url)
                .putString("SWISSPASS_LOGIN_BASEURL", url).commit()
        }
    }
}
