/*
 * Reads a route from a GeoJSON raw resource into a list of Location points, then replays it in an
 * endless loop, sending interpolated positions either to a LocationManager test provider or to the
 * fused location client in mock mode. Speed, update interval and provider choice come from the
 * shared simulator object, and the speed and interval are read once when play starts. If the route
 * is empty or cannot be parsed, ErrorReporter4.report() is called instead of playing. Any
 * exception ends playback with a toast on the main thread, and the simulator's job is then
 * cancelled and cleared.
 */
package com.cyletec

import android.content.Context
import android.location.Location
import android.location.provider.ProviderProperties
import android.os.SystemClock
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MockLocationPlayer(
    private val simulator: StorageSingleton,
    private val context: Context,
    private val rawResId: Int
) {
    suspend fun play() {
        val updateInterval = simulator.updateInterval
        val speedMultiplier = simulator.speed

        val smallerPoints = buildList {
            try {
                val inputStream = context.resources.openRawResource(rawResId)
                val rawJson = inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                val geoJson = JSONObject(rawJson)
                // Only the first feature and the first line in its coordinates array are used, and
                // each coordinate is read as longitude then latitude.
                val segment = geoJson.getJSONArray("features").getJSONObject(0) // Read the first segment
                val geometry = segment.getJSONObject("geometry")
                val jsonCoordinates = geometry.getJSONArray("coordinates").getJSONArray(0)
                for (indexCoordinate in 0 until jsonCoordinates.length()) {
                    val coordinate = jsonCoordinates.getJSONArray(indexCoordinate)
                    val location = Location(StorageSingleton.PROVIDER_NAME)
                    location.longitude = coordinate.getDouble(0)
                    location.latitude = coordinate.getDouble(1)
                    location.altitude = 0.0
                    location.accuracy = 1f
                    add(location)
                }
            } catch (e: Exception) {
                // Any parse error discards the points added so far, so a partly read route is
                // never played and the empty-list branch below reports it instead.
                clear()
            }
        }

        try {
            if (smallerPoints.isEmpty()) {
                ErrorReporter4.report()
            } else {
                if (simulator.useTestProvider) {
                    // The test provider has to be added and enabled before setTestProviderLocation
                    // is called in the loop below.
                    simulator.locationManager.addTestProvider(
                        StorageSingleton.PROVIDER_NAME,
                        false,
                        false,
                        false,
                        false,
                        true,
                        true,
                        true,
                        ProviderProperties.POWER_USAGE_LOW,
                        ProviderProperties.ACCURACY_FINE
                    )
                    simulator.locationManager.setTestProviderEnabled(StorageSingleton.PROVIDER_NAME, true)
                } else {
                    simulator
                        .fusedLocationClient
                        .setMockMode(true)
                        .await()
                }
                // Replay the route over and over
                while (true) {
                    var timeThreshold = 0.0
                    var timeElapsed = 0.0

                    for ((index, location) in smallerPoints.withIndex()) {
                        // The last point is paired with the first, so each lap closes the route
                        // back to its start.
                        val nextLocationIndex = if (index == smallerPoints.lastIndex) {
                            0
                        } else {
                            index + 1
                        }
                        val nextLocation = smallerPoints[nextLocationIndex]

                        val distance = location.distanceTo(nextLocation).toDouble()
                        val bearing = location.bearingTo(nextLocation)

                        // The time left over from the previous segment is carried into this one,
                        // so the position does not jump back to the exact start point; on the
                        // first segment both values are 0.
                        timeElapsed = timeElapsed - timeThreshold
                        // This gives the segment's duration in minutes when speed is read as km
                        // per hour: 500 m at speed 30 gives 0.5 / 30 * 60 = 1.0 minute.
                        timeThreshold = distance / 1000 / speedMultiplier * 60

                        // Move along the segment until the time needed to reach the next point has passed
                        do {
                            // The distance along the bearing is speed per minute times the minutes
                            // elapsed on this segment, so halfway through the 1.0 minute example
                            // it is 30 / 60 * 0.5 = 0.25.
                            val mockLocation = GeoUtils.offset(
                                location,
                                bearing.toDouble(),
                                speedMultiplier / 60 * timeElapsed
                            )
                            mockLocation.time = System.currentTimeMillis()
                            mockLocation.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()

                            if (simulator.useTestProvider) {
                                simulator.locationManager.setTestProviderLocation(StorageSingleton.PROVIDER_NAME, mockLocation)
                            } else {
                                simulator
                                    .fusedLocationClient
                                    .setMockLocation(mockLocation)
                                    .await()
                            }
                            delay(updateInterval)

                            // mockLocation.time was set before the delay and the await, so this
                            // measures the real time the step took, converted from milliseconds to
                            // minutes.
                            val timeFromLastLocation = (System.currentTimeMillis() - mockLocation.time) / 1000.0 / 60.0
                            timeElapsed = timeElapsed + timeFromLastLocation
                        } while (timeElapsed < timeThreshold)
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            }
        }
        // The loop above never ends normally, so this point is reached only after the empty-route
        // report or after an exception has been caught.
        simulator.job?.cancel(null)
        simulator.job = null
    }
}
