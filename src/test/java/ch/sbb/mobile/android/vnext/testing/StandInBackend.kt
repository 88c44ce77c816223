package ch.sbb.mobile.android.vnext.testing

import backend.Backend
import com.cyletec.AppPreferences
import com.cyletec.CommutingRouteRepository
import com.cyletec.MyJourneysSyncService
import com.cyletec.PaymentRequest
import com.cyletec.PushPreferences
import com.cyletec.PushRegistrationManager
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * The stand-in backend (stubs/backend) on a free port of this machine for one test, with the app's
 * mobserv endpoint setting pointing at it, as the developer settings would set it.
 */
class StandInBackend : ExternalResource() {

    lateinit var backend: Backend

    override fun before() {
        backend = Backend().start()
        // The app's settings object outlives a test's application: this test's reads its own
        // preferences, as the developer settings screen writes them.
        AppPreferences.HOLDER.clear(null)
        forgetDeviceServices()
        pointAppAt("http://127.0.0.1:${backend.port}/")
    }

    override fun after() {
        backend.stop()
        pointAppAt(null)
        forgetDeviceServices()
    }

    companion object {
        /**
         * So do the push registration's settings and the services built on them: a registration or
         * a commuting route that an earlier test saved is not this test's.
         */
        fun forgetDeviceServices() {
            PushPreferences.DEFAULT_DESCRIPTOR.clear(null)
            MyJourneysSyncService.instanceHolder.clear(null)
            CommutingRouteRepository.clear(null)
            PushRegistrationManager.clear(null)
            PaymentRequest.KEY.clear(null)
        }

        /** Sets the mobserv endpoint setting (null: back to its default). */
        fun pointAppAt(url: String?) {
            AppPreferences.get(RuntimeEnvironment.getApplication()).prefs.edit().putString("MOBSERV_BASEURL", url).commit()
        }
    }
}
