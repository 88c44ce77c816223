package com.cyletec

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * The explore feedback form's send fails at the notifier backend (here a local server on this
 * machine that answers 500): the form shows the error in an error dialog, stays open and tells
 * its opener nothing.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFormSendErrorTest {

    private lateinit var server: HttpServer

    @Before
    fun startBackend() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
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
    fun failedSendShowsItsError() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()
        val fragments = activity.supportFragmentManager

        // The explore list's feedback card opens the form.
        val explore = ExploreHomeFragment()
        fragments.beginTransaction().add(explore, "explore").commitNow()
        val adapter = TicketingListAdapter(ScreenCallbacks(explore), 0.toByte())
        adapter.submitList(listOf(FeedbackItem(true)))
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        holder.itemView.findViewById<View>(R.id.feedbackButton).performClick()
        fragments.executePendingTransactions()
        val form = fragments.findFragmentByTag(ExploreFeedbackFragment.TAG)
        assertNotNull("the card's button opened no form", form)
        fragments.beginTransaction().remove(explore).commitNow()
        var submitted = false
        fragments.setFragmentResultListener("REQUEST_KEY_FEEDBACK_SUBMITTED", activity) { _, _ -> submitted = true }
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        val view = form!!.requireView()
        (view.findViewById<RoundLinearLayout>(R.id.feedbackReasons).getChildAt(0) as SbbCheckbox).performClick()
        view.findViewById<SbbTextInputLayout>(R.id.messageInput).editText.setText("No connection shown")
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.sendButton).performClick()

        val deadline = System.currentTimeMillis() + 20_000
        while (fragments.findFragmentByTag(ErrorDialogFragment.TAG) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("the failed send showed no error", fragments.findFragmentByTag(ErrorDialogFragment.TAG) is ErrorDialogFragment)
        assertNotNull("the form closed", fragments.findFragmentByTag(ExploreFeedbackFragment.TAG))
        assertFalse("the opener was told of a send that failed", submitted)
    }
}
