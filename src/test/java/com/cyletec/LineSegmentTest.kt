package com.cyletec

import com.cyletec.model.domain.place.GeoPosition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LineSegmentTest {

    private fun pos(lat: Double, lon: Double) = GeoPosition(lat, lon)

    private fun assertDistance(expected: GeoPosition, segment: LineSegment, position: GeoPosition) =
        assertEquals(LocationUtils.haversineDistance(position, expected), segment.distanceTo(position), 0.01)

    @Test
    fun positionBesideTheRouteIsMeasuredToItsPerpendicularFoot() {
        val northEast = LineSegment(pos(0.0, 0.0), pos(1.0, 1.0))
        val southWest = LineSegment(pos(1.0, 1.0), pos(0.0, 0.0))

        assertDistance(pos(0.5, 0.5), northEast, pos(1.0, 0.0))
        assertDistance(pos(0.5, 0.5), southWest, pos(1.0, 0.0))
        assertEquals(45f, northEast.bearing, 0.1f)
        assertEquals(225f, southWest.bearing, 0.1f)
    }

    @Test
    fun positionPastAnEndIsMeasuredToTheNearerEnd() {
        assertDistance(pos(1.0, 1.0), LineSegment(pos(0.0, 0.0), pos(1.0, 1.0)), pos(2.0, 3.0))
    }

    @Test
    fun northSouthAndEastWestSegmentsInEitherDirection() {
        for (segment in listOf(LineSegment(pos(46.0, 8.0), pos(47.0, 8.0)), LineSegment(pos(47.0, 8.0), pos(46.0, 8.0)))) {
            assertDistance(pos(46.5, 8.0), segment, pos(46.5, 8.1))
            assertDistance(pos(47.0, 8.0), segment, pos(47.5, 8.1))
        }
        for (segment in listOf(LineSegment(pos(47.0, 7.0), pos(47.0, 8.0)), LineSegment(pos(47.0, 8.0), pos(47.0, 7.0)))) {
            assertDistance(pos(47.0, 7.5), segment, pos(47.1, 7.5))
            assertDistance(pos(47.0, 7.0), segment, pos(47.0, 6.0))
        }
    }

    @Test
    fun zeroLengthSegmentMeasuresToItsPoint() {
        val point = LineSegment(pos(47.0, 8.0), pos(47.0, 8.0))

        assertDistance(pos(47.0, 8.0), point, pos(47.1, 8.1))
        assertEquals(0f, point.bearing, 0f)
    }
}
