/*
 * Reads and writes TicketLazyLoadedCatalogueDto as a JSON object through Moshi. fromJson treats an
 * absent list as empty: a bitmask records which keys appeared, and only a key that appeared with a
 * null value makes the read fail.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TicketLazyLoadedCatalogueDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketLazyLoadedCatalogueDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("travelOptionGroupOffers",
      "productInformation")

  private val travelOptionGroupOffersAdapter:
      JsonAdapter<List<TicketLazyLoadedCatalogueFilteredDto>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, TicketLazyLoadedCatalogueFilteredDto::class.java),
      emptySet(), "travelOptionGroupOffers")

  private val productInformationAdapter: JsonAdapter<List<TicketOfferInformationDto>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, TicketOfferInformationDto::class.java), emptySet(),
      "productInformation")

  public override fun toString(): String = "GeneratedJsonAdapter(TicketLazyLoadedCatalogueDto)"

  public override fun fromJson(reader: JsonReader): TicketLazyLoadedCatalogueDto {
    var errors: Set<String> = emptySet()
    var result0: List<TicketLazyLoadedCatalogueFilteredDto>? = null
    var result1: List<TicketOfferInformationDto>? = null
    // A cleared bit marks a property that appeared in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = this.travelOptionGroupOffersAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("travelOptionGroupOffers", "travelOptionGroupOffers", reader, errors)
          } else {
            result0 = value
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val value = this.productInformationAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("productInformation", "productInformation", reader, errors)
          } else {
            result1 = value
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (errors.isEmpty()) {
      // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared; with no errors, both
      // results were then set to non-null values.
      return if (mask0 == -4) {
        TicketLazyLoadedCatalogueDto(travelOptionGroupOffers = result0!!,
            productInformation = result1!!)
      } else {
        // Any key that never appeared gets an empty list. For example, with only
        // productInformation in the JSON the mask is -3: bit 0 is still set, so
        // travelOptionGroupOffers becomes emptyList(), while bit 1 is clear and result1 keeps the
        // value read.
        @Suppress("UNCHECKED_CAST")
        val localResult0 =
            if ((mask0 and 0x01) == 0) result0 else emptyList<TicketLazyLoadedCatalogueFilteredDto>()
        @Suppress("UNCHECKED_CAST")
        val localResult1 = if ((mask0 and 0x02) == 0) result1 else emptyList<TicketOfferInformationDto>()
        TicketLazyLoadedCatalogueDto(travelOptionGroupOffers =
            localResult0!!,
            productInformation = localResult1!!)
      }
    } else {
      // A null read for a key that was present ends here, with the messages joined one per line.
      error(errors.joinToString("\n"))
    }
  }

  /**
   * Both lists are always written, so an empty list comes out as an empty JSON array rather than a
   * missing key.
   */
  public override fun toJson(writer: JsonWriter, value: TicketLazyLoadedCatalogueDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("travelOptionGroupOffers")
    this.travelOptionGroupOffersAdapter.toJson(writer, value.travelOptionGroupOffers)
    writer.name("productInformation")
    this.productInformationAdapter.toJson(writer, value.productInformation)
    writer.endObject()
  }
}
