package com.cyletec

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import org.junit.Rule
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The balance-activation sheet: its activate button asks the backend for the contract's Half-Fare Plus payment method. */
@RunWith(RobolectricTestRunner::class)
class OevgActivationTest {

    @get:Rule
    val backend = StandInBackend()

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val retrofitField = ApiClientFactory::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
    private var appRetrofit: Any? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's backend client, pointed at this machine's test server. */
    private fun serveBackend() {
        server.start()
        ApiClient.serviceFactory.initialize(RuntimeEnvironment.getApplication())
        val retrofit = retrofitField.get(ApiClient.serviceFactory) as Retrofit
        appRetrofit = retrofit
        retrofitField.set(ApiClient.serviceFactory, retrofit.newBuilder().baseUrl("http://127.0.0.1:${server.address.port}/").build())
    }

    @After
    fun stopBackend() {
        appRetrofit?.let { retrofitField.set(ApiClient.serviceFactory, it) }
        server.stop(0)
    }

    @Test
    fun activateButtonRequestsTheContractsHalfFarePlusPaymentMethod() {
        val requests = LinkedBlockingQueue<String>()
        server.createContext("/") { exchange ->
            requests.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
            val body = """{"identifier":"plu-7","mobileToken":"token-7","processId":"process-7"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // The app started (its taps are a finger's), its backend client then pointed at this
        // test's server; the sheet on a screen of its own.
        val app = AppStart()
        serveBackend()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val sheet = OevgActivationFragment()
        sheet.arguments = bundleOf("ARG_DATA" to OevgActivationModel("Half Fare Plus", "contract-7", null))
        sheet.show(activity.supportFragmentManager, OevgActivationFragment.CLASS_NAME)
        app.idle()

        app.tap(app.settled(sheet.requireView().findViewById<View>(R.id.activationButton)))
        val request = requests.poll(10, TimeUnit.SECONDS)
        assertNotNull(request)
        assertTrue(request, request!!.startsWith("POST /api/user/v5/payment-methods "))
        assertTrue(request, request.contains("\"halfFarePlusContractId\":\"contract-7\""))
        // The answer's init data is kept for the payment step (and a restart).
        repeat(100) { if (sheet.activationViewModel.initData == null) { Thread.sleep(50); idle() } }
        assertEquals(PaymentMethodInitDto("plu-7", "token-7", "process-7"), sheet.activationViewModel.initData)
    }
}
