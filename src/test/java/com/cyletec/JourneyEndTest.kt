package com.cyletec

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.easyride.FareType
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.main.MainActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import retrofit2.Retrofit
import java.net.InetSocketAddress
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

/** The end of an EasyRide check-in: the tab opens the trip summary, which shows the ended journey's price. */
@RunWith(RobolectricTestRunner::class)
class JourneyEndTest {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val retrofitField = ApiClientFactory::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
    private var appRetrofit: Any? = null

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

    private val journey = """{"journeyId":"journey-7","departureStationName":"Bern","checkinTime":"2026-12-16T08:01:00+01:00",""" +
        """"arrivalStationName":"Thun","checkoutTime":"2026-12-16T08:20:00+01:00","travelClass":"SECOND","dogCount":0,"bikeCount":1,"useCase":"CICO"}"""

    @Test
    fun endedCheckInOpensTheTripSummaryWithItsPrice() {
        // The ended check-in's last journey (under the check-in's id), and that journey's price.
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val json = when {
                path.endsWith("/journeys/checkin-7") ->
                    """{"lastJourney":{"journey":$journey,"travelerName":"Anna Muster"},"lastJourneyStatus":"OK"}"""
                path.endsWith("/journeys/journey-7/detail") ->
                    """{"totalAmount":"12.40","previousTotalAmount":"8.00","priceDiff":"4.40","currency":"CHF","journey":$journey,""" +
                        """"travelerDetail":{"travelerName":"Anna Muster","ticketInfo":{"tickets":[],"appliedSeasonTickets":[],"appliedReduction":"NONE"}}}"""
                else -> null
            }
            val body = (json ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (json != null) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        serveBackend()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(FancyTabEntry.EASYRIDE.ordinal, false)
        looper.idleFor(Duration.ofSeconds(1))

        // A check-in (with its travel token's id) ends.
        val easyRide = EasyRideViewModel.PROVIDER.get(activity)
        val token = TravelTokenDto.PersonTravelToken(
            "token-7", null, "today", ZonedDateTime.now(), ZonedDateTime.now().plusHours(5), "Bern", "",
            LocalDate.of(1990, 1, 1), TravelClass.SECOND, FareType.values().first(), "Anna", "Muster"
        )
        easyRide.updateCheckInState(CheckedInOk(TimeoutScope(LocalDateTime.now(), TravelTokenResponseDto("checkin-7", token, emptyList()), null)))
        easyRide.updateCheckInState(NoCheckInState.INSTANCE)

        fun sheet(): JourneyEndFragment? = activity.supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<JourneyEndFragment>().firstOrNull()
        fun price(): String? = sheet()?.dialog?.findViewById<TextView>(R.id.journeyInvoicedPrice)?.text?.toString()
        repeat(100) { if (price().isNullOrEmpty()) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(100)) } }

        assertNotNull(sheet())
        val dialog = sheet()!!.dialog!!
        assertEquals("Bern", dialog.findViewById<TextView>(R.id.checkinStation).text.toString())
        assertEquals("Thun", dialog.findViewById<TextView>(R.id.checkoutStation).text.toString())
        // This journey's part of the day's total, and the new total.
        assertEquals("4.40", price())
        assertEquals("CHF", dialog.findViewById<TextView>(R.id.journeyInvoicedPriceCurrency).text.toString())
        assertEquals("12.40", dialog.findViewById<TextView>(R.id.journeyInvoicedTotalPrice).text.toString())
    }
}
