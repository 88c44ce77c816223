package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.LocationType2
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * All three fields are required. A missing or null deckImages produces an error here, unlike the
 * non-bookable deck, where it is optional.
 */
internal class DeckDto_BookableDeckDtoJsonAdapter(moshi: zz5) : ao4<DeckDto.BookableDeckDto>() {

    private val options: tl7 = tl7.A("deckLevel", "deckImages", "places")
    private val deckLevelAdapter = moshi.b<LocationType2>(LocationType2::class.java, emptySet(), "deckLevel")
    private val deckImagesAdapter = moshi.b<DeckImagesDto>(DeckImagesDto::class.java, emptySet(), "deckImages")
    /**
     * places keeps the JSON order, and sortedPlaces is derived from it when the object is built.
     */
    private val placesAdapter = moshi.b<List<CoachPlaceDto>>(fuf.l(List::class.java, CoachPlaceDto::class.java), emptySet(), "places")

    override fun a(reader: fp4): DeckDto.BookableDeckDto? {
        reader.d()
        var deckLevel: LocationType2? = null
        var deckLevelSet = false
        var deckImages: DeckImagesDto? = null
        var deckImagesSet = false
        var places: List<CoachPlaceDto>? = null
        var placesSet = false
        var errorSet: Set<String> = emptySet()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 ->
                    deckLevel = deckLevelAdapter.a(reader) ?: run {
                        errorSet = zs5.D("deckLevel", "deckLevel", reader, errorSet)
                        deckLevelSet = true
                        continue
                    }

                1 ->
                    deckImages = deckImagesAdapter.a(reader) ?: run {
                        errorSet = zs5.D("deckImages", "deckImages", reader, errorSet)
                        deckImagesSet = true
                        continue
                    }

                2 ->
                    places = placesAdapter.a(reader) ?: run {
                        errorSet = zs5.D("places", "places", reader, errorSet)
                        placesSet = true
                        continue
                    }

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // properties already reported as null are not reported as missing as well
        if (!deckLevelSet && (deckLevel == null)) errorSet = zs5.w("deckLevel", "deckLevel", reader, errorSet)
        if (!deckImagesSet && (deckImages == null)) errorSet = zs5.w("deckImages", "deckImages", reader, errorSet)
        if (!placesSet && (places == null)) errorSet = zs5.w("places", "places", reader, errorSet)
        // Any entry sends all messages, joined by newlines, to zn3.u and returns null. The !!
        // calls rely on every null field having added an entry above.
        return if (errorSet.size != 0) {
            zn3.u(errorSet.joinToString("\n"))
            null
        } else {
            DeckDto.BookableDeckDto(
                    deckLevel = deckLevel!!,
                    deckImages = deckImages!!,
                    places = places!!
            )
        }
    }

    override fun f(writer: wp4, value: DeckDto.BookableDeckDto?) {
        if (value == null) {
            sca.b()
        } else {
            writer.d()
            writer.g("deckLevel")
            deckLevelAdapter.f(writer, value.deckLevel)
            writer.g("deckImages")
            deckImagesAdapter.f(writer, value.deckImages)
            writer.g("places")
            // Only places is written, not sortedPlaces, so reading the output back rebuilds the
            // same sorted order.
            placesAdapter.f(writer, value.places)
            writer.f()
        }
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(DeckDto.BookableDeckDto)"
}
