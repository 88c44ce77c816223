package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.LocationType2
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

internal class DeckDto_NonBookableDeckDtoJsonAdapter(moshi: zz5) : ao4<DeckDto.NonBookableDeckDto>() {

    private val options: tl7 = tl7.A("deckLevel", "deckImages")
    private val deckLevelAdapter = moshi.b<LocationType2>(LocationType2::class.java, emptySet(), "deckLevel")
    /**
     * Requested as nullable, so this adapter's result for deckImages may be null.
     */
    private val deckImagesAdapter = moshi.b<DeckImagesDto?>(DeckImagesDto::class.java, emptySet(), "deckImages")

    override fun a(reader: fp4): DeckDto.NonBookableDeckDto? {
        reader.d()
        var deckLevel: LocationType2? = null
        var deckLevelSet = false
        // deckImages needs no flag because it is optional: a missing key or an explicit null both
        // leave it null without an error.
        var deckImages: DeckImagesDto? = null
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
                    deckImages = deckImagesAdapter.a(reader)

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // a property already reported as null is not reported as missing as well
        if (!deckLevelSet && (deckLevel == null)) errorSet = zs5.w("deckLevel", "deckLevel", reader, errorSet)
        return if (errorSet.size != 0) {
            zn3.u(errorSet.joinToString("\n"))
            null
        } else {
            DeckDto.NonBookableDeckDto(
                    deckLevel = deckLevel!!,
                    deckImages = deckImages
            )
        }
    }

    override fun f(writer: wp4, value: DeckDto.NonBookableDeckDto?) {
        if (value == null) {
            sca.b()
        } else {
            writer.d()
            writer.g("deckLevel")
            deckLevelAdapter.f(writer, value.deckLevel)
            writer.g("deckImages")
            // The key is written even when deckImages is null, and the adapter decides how the
            // null is emitted.
            deckImagesAdapter.f(writer, value.deckImages)
            writer.f()
        }
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(DeckDto.NonBookableDeckDto)"
}
