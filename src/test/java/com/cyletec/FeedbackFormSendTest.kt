package com.cyletec

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.explore.ExploreFeedbackIssue
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The explore list's feedback card opens the explore feedback form; an issue ticked, a message
 * typed and send tapped, the form posts the feedback to the notifier backend (here a local server
 * on this machine), tells its opener and closes.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFormSendTest {

    private lateinit var server: HttpServer
    private val received = CountDownLatch(1)
    @Volatile private var requestPath = ""
    @Volatile private var requestBody = ""

    @Before
    fun startBackend() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            requestPath = exchange.requestMethod + " " + exchange.requestURI.path
            requestBody = exchange.requestBody.readBytes().toString(kotlin.text.Charsets.UTF_8)
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
            received.countDown()
        }
        server.start()
        // The backend URL of the app is fixed; the shared service factory is pointed at the local server.
        val retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
        ApiClientFactory::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
            .set(ApiClient.serviceFactory, retrofit)
    }

    @After
    fun stopBackend() {
        server.stop(0)
    }

    @Test
    fun feedbackCardOpensTheFormThatSendsTheFeedback() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()
        val fragments = activity.supportFragmentManager

        // The explore tab (created, without its view) with its list's feedback card.
        val explore = ExploreHomeFragment()
        fragments.beginTransaction().add(explore, "explore").commitNow()
        val adapter = TicketingListAdapter(ScreenCallbacks(explore), 0.toByte())
        adapter.submitList(listOf(FeedbackItem(true)))
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        holder.itemView.findViewById<View>(R.id.feedbackButton).performClick()
        fragments.executePendingTransactions()
        val form = fragments.findFragmentByTag(ExploreFeedbackFragment.TAG)
        assertTrue("the card's button opened no form: $form", form is ExploreFeedbackFragment)

        // The tab leaves (it needs its planner parent to resume); the form shows.
        fragments.beginTransaction().remove(explore).commitNow()
        // (The tab listened for REQUEST_KEY_FEEDBACK_SUBMITTED; the test listens in its place.)
        var submitted = false
        fragments.setFragmentResultListener("REQUEST_KEY_FEEDBACK_SUBMITTED", activity) { _, _ -> submitted = true }
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val view = form!!.requireView()
        val reasons = view.findViewById<RoundLinearLayout>(R.id.feedbackReasons)
        assertEquals(ExploreFeedbackIssue.entries.size, reasons.childCount)
        (reasons.getChildAt(1) as SbbCheckbox).performClick()
        view.findViewById<SbbTextInputLayout>(R.id.messageInput).editText.setText("The calendar is hard to find")
        shadowOf(Looper.getMainLooper()).idle()
        val send = view.findViewById<View>(R.id.sendButton)
        assertTrue("send stays disabled", send.isEnabled)
        send.performClick()

        assertTrue("no feedback reached the backend", received.await(20, TimeUnit.SECONDS))
        assertEquals("POST /api/notifier/v1/feedback", requestPath)
        assertTrue(requestBody, requestBody.contains("\"topic\":\"EXPLORE\""))
        assertTrue(requestBody, requestBody.contains("\"message\":\"The calendar is hard to find\""))
        assertTrue(requestBody, requestBody.contains("\"HOME\":\"true\""))

        // The sent state closes the form and tells its opener.
        val deadline = System.currentTimeMillis() + 10_000
        while (!submitted && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("the opener was not told", submitted)
        assertNull(fragments.findFragmentByTag(ExploreFeedbackFragment.TAG))
    }
}
