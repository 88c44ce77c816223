/*
 * Stand-in backend (see Backend.kt): the geo calls of the app's GeoServiceV2 (the map configuration
 * and a trip's route line) and the map styles that the configuration names, which the app fetches
 * from the styles' own host (RokasService): here, this stand-in on a path of its own.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.GeoConfigV2Dto

/** The styles that the configuration names, each the map's background in its own colour. */
private val STYLES = mapOf("bright" to "#f6f4f0", "dark" to "#1c1c1e", "aerial" to "#4a5d3a")

fun geo(backend: Backend) {
    // The style URLs point back at this stand-in, under the host the app reached it by.
    backend.route("GET", "api/geo/v2/configuration") { call ->
        val base = "http://${call.header("Host") ?: "127.0.0.1:${backend.port}"}/map-styles"
        Reply.ok(call, GeoConfigV2Dto("$base/bright.json", "$base/dark.json", "$base/aerial.json"))
    }

    // A MapLibre style: no sources, one background layer.
    backend.route("GET", "map-styles/{name}.json") { call ->
        val name = call.path.getValue("name")
        val colour = STYLES[name] ?: throw NoSuchElementException("no style $name")
        Reply(200, """{"version":8,"name":"$name","sources":{},"layers":[{"id":"background","type":"background","paint":{"background-color":"$colour"}}]}""")
    }

    // The trip's route as GeoJSON: one line per ride through the coordinates of the stops it passes.
    backend.route("GET", "api/geo/v2/trips/{tripId}/polyline") { call ->
        val trip = backend.trip(call.path.getValue("tripId"))
        if (call.query("geoRouteId") != trip.id) throw NoSuchElementException("no route ${call.query("geoRouteId")}")
        val features = trip.rides.joinToString(",") { ride ->
            val points = (ride.from..ride.to).joinToString(",") { i ->
                ride.line.stops[i].station.let { "[${it.longitude},${it.latitude}]" }
            }
            """{"type":"Feature","properties":{"line":"${ride.line.name}"},"geometry":{"type":"LineString","coordinates":[$points]}}"""
        }
        Reply(200, """{"type":"FeatureCollection","features":[$features]}""")
    }
}
