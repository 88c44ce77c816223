package com.cyletec

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.FragmentActivity
import ch.datatrans.payment.api.PaymentServer
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.model.BusinessPaymentMethod
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import kotlinx.coroutines.runBlocking
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The payment-method picker's voucher row: it opens the add-voucher sheet beside the picker, the sheet
 * registers the voucher (the backend on this machine answers the registration and its confirmation,
 * the payment stand-in authorizes the transaction) and, registered, closes answering 1.
 */
@RunWith(RobolectricTestRunner::class)
class AddVoucherSheetTest {

    @get:Rule
    val backend = StandInBackend()

    /** The screen that hosts the picker (as the wallet's container does, one of the app's screens). */
    class Host : BaseBindingFragment<ViewBinding>() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.fragmentContainer }

        override fun createBinding(view: View): ViewBinding? = null
    }

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val retrofitField = ApiClientFactory::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
    private var appRetrofit: Any? = null
    private var activity: FragmentActivity? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The next request the backend got, running the main thread's work while it waits. */
    private fun LinkedBlockingQueue<String>.next(): String? {
        repeat(200) { poll(50, TimeUnit.MILLISECONDS)?.let { return it }; idle() }
        return null
    }

    @After
    fun stopBackend() {
        appRetrofit?.let { retrofitField.set(ApiClient.serviceFactory, it) }
        server.stop(0)
        activity?.let { used ->
            // The login outlives the test's application (the SwissPass login's tokens too, which
            // the next test's calls would carry): the account is logged out, as a logout leaves it.
            runBlocking { AccountManager.refreshTravelers(AccountManager.getInstance(used), used.applicationContext) }
        }
    }

    @Test
    fun voucherRowOpensTheSheetWhichRegistersTheVoucher() {
        val requests = LinkedBlockingQueue<String>()
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests.add("${exchange.requestMethod} $path ${exchange.requestBody.readBytes().decodeToString()}")
            val body = if (path.endsWith("/confirm")) {
                """{"b2cPaymentMethods":[],"halfFarePlusPaymentMethods":[],"voucherPaymentMethods":[{"identifier":"bon-7","mainLine":"Voucher","subLine":null,"customDescription":null,"statusMessages":[],"invalid":false}],"registrationInfo":{"allowedStandardPaymentMethodTypes":[]},"roles":[]}"""
            } else {
                """{"identifier":"bon-7","mobileToken":"token-7","processId":"process-7"}"""
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // The picker over the app's main screen (the transaction runs over the last alive
        // activity, which MainActivity is); the app's backend client then goes to this test's server.
        // Logged in on the Tickets tab: the account's traveller comes from the login.
        SwissPassBrowser.install()
        val app = AppStart()
        SwissPassBrowser.loginFromTickets(app)
        server.start()
        ApiClient.serviceFactory.initialize(RuntimeEnvironment.getApplication())
        val retrofit = retrofitField.get(ApiClient.serviceFactory) as Retrofit
        appRetrofit = retrofit
        retrofitField.set(ApiClient.serviceFactory, retrofit.newBuilder().baseUrl("http://127.0.0.1:${server.address.port}/").build())

        val activity = app.activity
        this.activity = activity
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val picker = PaymentMethodAddFragment()
        picker.arguments = Bundle().apply {
            putParcelable(
                "ARG_ALLOWED_PAYMENT_METHODS_PER_ROLE",
                AllowedPaymentMethodsPerRole(emptyList(), listOf(BusinessPaymentMethod("role-7", "Company", listOf(PaymentMethodType.VOUCHER)))),
            )
            putString("ARG_ROLE_ID", "role-7")
            putSerializable("ARG_PAYMENT_METHOD_SCOPE", ProductType.DEFAULT)
        }
        host.childFragmentManager.beginTransaction().add(R.id.fragmentContainer, picker, PaymentMethodAddFragment.CLASS_NAME).commitNow()
        idle()
        val answers = ArrayList<Int>()
        host.childFragmentManager.setFragmentResultListener(AddVoucherDialogFragment.TAG, activity) { _, result ->
            answers.add(result.getInt("KEY_RESULT_CODE"))
        }
        PaymentServer.answerNext(PaymentServer.Answer(true, "tx-7", "Authorized."))

        app.tap(app.settled(picker.requireView().findViewById<View>(R.id.voucher)))

        // The sheet stands beside the picker, so it shares the picker's registration.
        val sheet = host.childFragmentManager.findFragmentByTag(AddVoucherDialogFragment.TAG) as AddVoucherDialogFragment?
        assertNotNull(sheet)
        val registration = requests.next()
        assertNotNull(registration)
        assertTrue(registration, registration!!.startsWith("POST /api/user/v5/payment-methods "))
        assertTrue(registration, registration.contains("\"paymentMethodType\":\"VOUCHER\",\"roleId\":\"role-7\""))

        val confirmation = requests.next()
        assertNotNull(confirmation)
        assertTrue(confirmation, confirmation!!.startsWith("POST /api/user/v5/payment-methods/bon-7/confirm "))
        assertTrue(confirmation, confirmation.contains("tx-7"))
        repeat(100) { if (answers.isEmpty()) { Thread.sleep(50); idle() } }

        app.idleUntil("the sheet closed") { host.childFragmentManager.findFragmentByTag(AddVoucherDialogFragment.TAG) == null }
        // Registered: the sheet closed answering 1, and the picker's registration holds the voucher.
        assertEquals(listOf(1), answers)
        assertNull(host.childFragmentManager.findFragmentByTag(AddVoucherDialogFragment.TAG))
        assertSame(picker, host.childFragmentManager.findFragmentByTag(PaymentMethodAddFragment.CLASS_NAME))
        assertEquals("bon-7", picker.getViewModel().paymentMethods.voucherPaymentMethods.single().identifier)
    }
}
