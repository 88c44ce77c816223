package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteDtoTest {

    private val adapter = Moshi.Builder().build().adapter(RouteDto::class.java)

    @Test
    fun routeFromBackendSurvivesParcel() {
        val route = adapter.fromJson("""{"earliest":"06:00","latest":"08:30","blockedTrips":[{"hash":"a1"},{"hash":"b2"}]}""")!!
        assertEquals(listOf(BlockedTripDto("a1"), BlockedTripDto("b2")), route.blockedTrips)

        val parcel = Parcel.obtain()
        route.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(route, RouteDto.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun absentTripsAreEmptyButExplicitNullsAreErrors() {
        assertEquals(emptyList<BlockedTripDto>(), adapter.fromJson("""{"earliest":"a","latest":"b"}""")!!.blockedTrips)

        val error = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"latest":null}""") }
        assertEquals(
            listOf("Non-null value 'latest' was null at \$.latest", "Required value 'earliest' missing at \$"),
            error.message!!.lines()
        )
    }
}
