package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Moshi
import com.cyletec.Options
import com.cyletec.Types

/**
 * Requires title and offers, while subtitle is optional. Only a null or absent offers counts as
 * missing, so an empty array is accepted.
 */
internal class PrebookedJourneyDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrebookedJourneyDto>() {
    /**
     * The index order here must match the when branches in fromJson.
     */
    private val options: Options = Options.of("title", "subtitle", "offers")
  
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subtitle")

    private val offersAdapter: JsonAdapter<MutableList<PrebookedOfferDto>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        PrebookedOfferDto::class.java), emptySet(), "offers")

    public override fun fromJson(reader: JsonReader): PrebookedJourneyDto {
        reader.beginObject()
        var missingProperties: Set<String> = emptySet()
        // A property that was explicitly null is not reported as missing as well
        var title: String? = null
        var titleWasNull = false
        var subtitle: String? = null
        // subtitle has no WasNull flag because null is accepted for it.
        var offers: MutableList<PrebookedOfferDto>? = null
        var offersWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.titleAdapter.fromJson(reader)
                    if (title == null) {
                        missingProperties = BundleUtils.errorSetWithMessage("title", "title", reader,
                            missingProperties)
                        titleWasNull = true
                    }
                }
                1 -> {
                    subtitle = this.subtitleAdapter.fromJson(reader)
                }
                2 -> {
                    offers = this.offersAdapter.fromJson(reader)
                    if (offers == null) {
                        missingProperties = BundleUtils.errorSetWithMessage("offers", "offers",
                            reader, missingProperties)
                        offersWasNull = true
                    }
                }
            }
        }
        reader.endObject()
        if (!titleWasNull && title == null) missingProperties = BundleUtils.errorSetFromMessage("title", "title",
            reader, missingProperties)
        // This runs after the loop, so only keys absent from the object are reported, while
        // explicit nulls were recorded above.
        if (!offersWasNull && offers == null) missingProperties = BundleUtils.errorSetFromMessage("offers", "offers",
            reader, missingProperties)
        if (missingProperties.isEmpty()) {
            // The !! casts rely on title and offers having been recorded in missingProperties
            // whenever they are null.
            return PrebookedJourneyDto(title!!, subtitle, offers!!)
        } else {
            // Joins all problems one per line. The function must return a value, so this call
            // cannot return.
            ArgumentChecker.missingProperties(missingProperties.joinToString("\n"))
        }
    }

    public override fun toJson(writer: JsonWriter, value: PrebookedJourneyDto?) {
        // throwNullValue cannot return, so value is non-null below.
        if (value == null) Logger4.throwNullValue()
        writer.beginObject()
        writer.name("title")
        this.titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        this.subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("offers")
        this.offersAdapter.toJson(writer, value.offers)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(PrebookedJourneyDto)"
    }
}
