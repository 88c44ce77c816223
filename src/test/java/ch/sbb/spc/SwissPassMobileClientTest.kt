package ch.sbb.spc

import ch.sbb.mobile.android.vnext.testing.StandInBackend
import com.cyletec.AuthResponse
import com.cyletec.RequestListener
import com.cyletec.SwissPassManager
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwissPassMobileClientTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun listenerHearsTheActivationsOutcome() {
        val client = SwissPassManager.get(RuntimeEnvironment.getApplication()).mobileClient
        val heard = CompletableFuture<AuthResponse>()

        client.requestSwissPassMobileActivation(RequestListener { heard.complete(it) })

        // No one is logged in: the activation ends without a token (30001), as the suspend form's does.
        val outcome = heard.get(20, TimeUnit.SECONDS)
        assertEquals(30001, outcome.errorCode)
        assertEquals(runBlocking { client.requestSwissPassMobileActivation() }.errorCode, outcome.errorCode)
    }
}
