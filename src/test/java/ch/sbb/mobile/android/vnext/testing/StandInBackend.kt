package ch.sbb.mobile.android.vnext.testing

import backend.Backend
import com.cyletec.AppPreferences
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
        pointAppAt("http://127.0.0.1:${backend.port}/")
    }

    override fun after() {
        backend.stop()
        pointAppAt(null)
    }

    companion object {
        /** Sets the mobserv endpoint setting (null: back to its default). */
        fun pointAppAt(url: String?) {
            AppPreferences.get(RuntimeEnvironment.getApplication()).prefs.edit().putString("MOBSERV_BASEURL", url).commit()
        }
    }
}
