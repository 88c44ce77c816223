package com.cyletec.model.domain.place

import android.os.Parcel
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoundingBoxTest {

    private val mapper = ObjectMapper()

    @Test
    fun mapAreaFromTheBackendTellsWhichPlacesLieInIt() {
        val json = """{"northLat":47.5,"southLat":46.9,"eastLon":8.6,"westLon":7.4,"zoom":12}"""
        val box = mapper.readValue(json, BoundingBox::class.java)

        assertTrue(box.contains(47.0, 8.0))
        assertTrue(box.contains(47.5, 7.4))
        assertFalse(box.contains(47.6, 8.0))
        assertFalse(box.contains(47.0, 8.7))
        assertEquals("""{"northLat":47.5,"southLat":46.9,"eastLon":8.6,"westLon":7.4}""", mapper.writeValueAsString(box))

        val parcel = Parcel.obtain()
        box.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(box, BoundingBox.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun boxAcrossTheDateLineCoversBothEnds() {
        val box = BoundingBox(GeoPosition(10.0, -170.0), GeoPosition(-10.0, 170.0))

        assertTrue(box.contains(0.0, 175.0))
        assertTrue(box.contains(0.0, -175.0))
        assertFalse(box.contains(0.0, 0.0))
    }

    @Test
    fun boxWithSouthAboveNorthOrAMissingEdgeIsRefused() {
        assertThrows(RuntimeException::class.java) { BoundingBox(GeoPosition(46.0, 8.0), GeoPosition(47.0, 7.0)) }
        assertThrows(JsonMappingException::class.java) {
            mapper.readValue("""{"northLat":47.5,"southLat":46.9,"eastLon":8.6}""", BoundingBox::class.java)
        }
    }
}
