/*
 * Stand-in backend (see Backend.kt): the timetable calls of the app's TimetableService, answered
 * from the stations and lines of data.json.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.dto.ListOfPlaceDto
import ch.sbb.mobile.android.vnext.common.dto.PlaceDto
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import java.text.Normalizer

/** A station of the data file. */
class Station(val id: String, val name: String, val latitude: Double, val longitude: Double) {
    fun toDto() = PlaceDto(name, id, PlaceType.STATION, CoordinatesDto(longitude, latitude), null)
}

fun Backend.stations(): List<Station> = list("stations").map {
    Station(it["id"] as String, it["name"] as String, it["latitude"] as Double, it["longitude"] as Double)
}

/** Lower case without accents, so that "zurich" finds "Zürich HB". */
fun folded(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

fun timetable(backend: Backend) {
    // The stations whose name holds the typed text, those that begin with it first.
    backend.route("GET", "api/timetable/v2/places") { call ->
        val text = folded(call.query("searchText").orEmpty().trim())
        val found = backend.stations().filter { text.isNotEmpty() && folded(it.name).contains(text) }
            .sortedBy { !folded(it.name).startsWith(text) }
            .take(call.query("maxResults")?.toInt() ?: Int.MAX_VALUE)
        Reply.ok(call, ListOfPlaceDto(found.map { it.toDto() }))
    }
}
