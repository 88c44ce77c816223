package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory

class TripDetailMapDtoJsonAdapter(
    moshi: JsonAdapter3
) : JsonAdapter<TripDetailMapDto>() {
    private val options: Scheduler3 = Scheduler3.of("cards", "accessMode")

    private val cardsAdapter: JsonAdapter<List<JourneyCompanionCardDto>> =
        moshi.adapter(TypeTokenFactory.parameterized(List::class.java,
            JourneyCompanionCardDto::class.java), emptySet(), "cards")

    private val accessModeAdapter: JsonAdapter<AccessMode> =
        moshi.adapter(AccessMode::class.java, emptySet(), "accessMode")

    override fun read(reader: JsonReader): TripDetailMapDto? {
        var cards: List<JourneyCompanionCardDto>? = null
        var accessMode: AccessMode? = null
        var errorSet: Set<String> = emptySet()
        reader.beginObject()
        var missingCards = false
        // Bit 1 (value 2) stays set until the accessMode key is seen. -1 has every bit set.
        var bitField0_ = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cards = cardsAdapter.read(reader)
                    if (cards == null) {
                        errorSet = TextUtils2.errorSetWithMessage(
                            "cards",
                            "cards", reader, errorSet
                        )
                        missingCards = true
                    }
                }
                1 -> {
                    accessMode = accessModeAdapter.read(reader)
                    // A present but null accessMode is an error, unlike an absent one, which gets
                    // a default below.
                    if (accessMode == null) {
                        errorSet = TextUtils2.errorSetWithMessage(
                            "accessMode",
                            "accessMode", reader, errorSet
                        )
                    }
                    // Clears bit 1: -1 and -3 gives -3, which records that accessMode was present.
                    bitField0_ = bitField0_ and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only cards is checked for absence here; a missing accessMode is tracked through
        // bitField0_.
        if (!missingCards && cards == null) {
            errorSet = TextUtils2.errorSetFromMessage("cards", "cards",
                reader, errorSet)
        }
        if (errorSet.isNotEmpty()) {
            Logger4.raiseError(errorSet.joinToString("\n"))
            return null
        }
        // -3 means the accessMode key was read, so the parsed value is used as it is.
        return if (bitField0_ == -3) {
            TripDetailMapDto(
                cards = cards!!,
                accessMode = accessMode!!,
            )
        } else {
            var tmp_accessMode = accessMode
            // Reached only when the key was absent, so accessMode falls back to AccessMode.WALK.
            if (bitField0_ and 2 != 0) tmp_accessMode = AccessMode.WALK
            TripDetailMapDto(
                cards = cards!!,
                accessMode = tmp_accessMode!!,
            )
        }
    }

    override fun write(writer: JsonWriter, value: TripDetailMapDto?) {
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        writer.beginObject()
        writer.name("cards")
        cardsAdapter.write(writer, value.cards)
        writer.name("accessMode")
        accessModeAdapter.write(writer, value.accessMode)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TripDetailMapDto)"
}
