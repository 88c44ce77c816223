package ch.sbb.mobile.android.vnext.common.db.entities

import com.cyletec.TravelerEntity
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SearchHistoryEntityTest {

    private val adapter = Moshi.Builder().build().adapter(SearchHistoryEntity::class.java)

    @Test
    fun storedSearchReadsBackAsItWasSaved() {
        val search = SearchHistoryEntity("8507000", null, "Bern", "Zürich HB", "STATION", null, 7.43, 46.95, 1_700_000_000_000)

        val stored = adapter.toJson(search)
        assertEquals(
            """{"startId":"8507000","startName":"Bern","endName":"Zürich HB","startType":"STATION","longitude":7.43,"latitude":46.95,"currentTimeInMs":1700000000000}""",
            stored
        )
        assertEquals(search, adapter.fromJson(stored))

        val error = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"startName":"Bern"}""") }
        assertEquals("Required value 'currentTimeInMs' missing at \$", error.message)
    }

    @Test
    fun travelersWithoutBirthDateCompareEqual() {
        val traveler = TravelerEntity(1L, "Muster", "Anna", null, "NONE", false, emptySet<String>(), emptySet<String>())

        assertEquals(traveler, TravelerEntity(1L, "Muster", "Anna", null, "NONE", false, emptySet<String>(), emptySet<String>()))
    }
}
