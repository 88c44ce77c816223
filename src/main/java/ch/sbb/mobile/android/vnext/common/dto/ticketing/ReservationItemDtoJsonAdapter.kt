/*
 * Converts ReservationItemDto to and from JSON with Moshi. Each property is handled by an adapter
 * that the constructor fetches once from the Moshi instance. fromJson reads keys in any order into
 * local variables and skips unknown keys. It collects messages for required properties that are
 * null or absent, and throws one JsonDataException if any were collected. Three booleans may be
 * left out: a bit mask records which were present and picks between a constructor call with every
 * value and one that fills the absent ones with false. toJson writes all eighteen properties in
 * the same order as the options list.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalAccommodationOfferDto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationItemDto>() {
  /**
   * The position of each name here is the index selectName returns, so the numbered branches in
   * fromJson must follow this exact order; inserting or reordering a name shifts every later
   * branch.
   */
  private val options = JsonReader.Options.of(
      "reservationItemToken", "selected", "enabled", "titleLine", "subtitleLine", "numberOfMandatoryReservations",
      "unselectedStatusMessage", "noPlaceSelectedStatusMessage", "hasFakeDoorForGraphicalReservation",
      "hasFakeDoorForDiningAtSeat", "graphicalReservation", "subjectToFee", "selectedPlaces", "duration",
      "accommodation", "detailSheetSubtitle", "price", "legGroupId")

  private val reservationItemTokenAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "reservationItemToken")

  /**
   * One primitive-boolean adapter serves all six boolean properties: selected, enabled, the two
   * hasFakeDoor flags, graphicalReservation and subjectToFee.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "selected")

  private val titleLineAdapter: JsonAdapter<TicketTitleLineDto> =
      moshi.adapter(TicketTitleLineDto::class.java, emptySet(), "titleLine")

  private val subtitleLineAdapter: JsonAdapter<ReservationItemSubtitleDto?> =
      moshi.adapter(
          ReservationItemSubtitleDto::class.java,
          emptySet(),
          "subtitleLine"
      )

  private val mandatoryReservationsAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "numberOfMandatoryReservations")

  /**
   * Shared by unselectedStatusMessage and noPlaceSelectedStatusMessage, both read and written with
   * this single adapter.
   */
  private val statusMessageAdapter: JsonAdapter<StatusMessageDto> =
      moshi.adapter(
          StatusMessageDto::class.java,
          emptySet(), "unselectedStatusMessage"
      )

  /**
   * Built as a parameterized List<PlaceSelectionDto> type so that Moshi resolves the element
   * adapter for the list's contents.
   */
  private val selectedPlacesAdapter: JsonAdapter<List<PlaceSelectionDto>?> =
      moshi.adapter(
          Types.newParameterizedType(
              List::class.java,
              PlaceSelectionDto::class.java
          ), emptySet(), "selectedPlaces"
      )

  private val durationAdapter: JsonAdapter<ReservationDurationDto?> =
      moshi.adapter(
          ReservationDurationDto::class.java,
          emptySet(), "duration"
      )

  private val accommodationAdapter: JsonAdapter<InternationalAccommodationOfferDto?> =
      moshi.adapter(
          InternationalAccommodationOfferDto::class.java,
          emptySet(), "accommodation"
      )

  /**
   * Reused for both nullable strings, detailSheetSubtitle and legGroupId.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "detailSheetSubtitle")

  private val priceAdapter: JsonAdapter<PriceDto?> =
      moshi.adapter(
          PriceDto::class.java,
          emptySet(), "price"
      )

  override fun fromJson(reader: JsonReader): ReservationItemDto? {
    // Each local starts as null, so after the loop a null means the key was absent or carried a
    // JSON null; the WasNull flags below tell these two cases apart.
    var s0: String? = null
    var b0: Boolean? = null
    var b1: Boolean? = null
    var t0: TicketTitleLineDto? = null
    var r0: ReservationItemSubtitleDto? = null
    var i0: Int? = null
    var s1: StatusMessageDto? = null
    var s2: StatusMessageDto? = null
    var b2: Boolean? = null
    var b3: Boolean? = null
    var b4: Boolean? = null
    var b5: Boolean? = null
    var p0: List<PlaceSelectionDto>? = null
    var d0: ReservationDurationDto? = null
    var a0: InternationalAccommodationOfferDto? = null
    var s3: String? = null
    var p1: PriceDto? = null
    var s4: String? = null
    // Each call to JsonErrors replaces this set with the one it returns; it is only inspected
    // after the whole object has been read.
    var missingProperties = setOf<String>()
    // A cleared bit marks a property with a default value that was present in the JSON
    var mask0 = -1
    // These flags are set when a required key was present with a JSON null, so the
    // missing-property checks after the loop skip it and the property is not reported twice.
    var reservationItemTokenWasNull = false
    var selectedWasNull = false
    var enabledWasNull = false
    var titleLineWasNull = false
    var numberOfMandatoryReservationsWasNull = false
    var subjectToFeeWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1, and both the name and its whole value, nested or not, are skipped.
      // A key that repeats overwrites the value read earlier.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          s0 = reservationItemTokenAdapter.fromJson(reader)
          if (s0 == null) {
            missingProperties = JsonErrors.unexpectedNull("reservationItemToken", "reservationItemToken", reader, missingProperties)
            reservationItemTokenWasNull = true
          }
        }
        1 -> {
          b0 = booleanAdapter.fromJson(reader)
          if (b0 == null) {
            missingProperties = JsonErrors.unexpectedNull("selected", "selected", reader, missingProperties)
            selectedWasNull = true
          }
        }

        2 -> {
          b1 = booleanAdapter.fromJson(reader)
          if (b1 == null) {
            missingProperties = JsonErrors.unexpectedNull("enabled", "enabled", reader, missingProperties)
            enabledWasNull = true
          }
        }

        3 -> {
          t0 = titleLineAdapter.fromJson(reader)
          if (t0 == null) {
            missingProperties = JsonErrors.unexpectedNull("titleLine", "titleLine", reader, missingProperties)
            titleLineWasNull = true
          }
        }

        4 -> {
          // subtitleLine, the two status messages and the later object and string fields are
          // nullable, so a null or absent value is simply kept without any error.
          r0 = subtitleLineAdapter.fromJson(reader)
        }

        5 -> {
          i0 = mandatoryReservationsAdapter.fromJson(reader)
          if (i0 == null) {
            missingProperties = JsonErrors.unexpectedNull("numberOfMandatoryReservations", "numberOfMandatoryReservations", reader, missingProperties)
            numberOfMandatoryReservationsWasNull = true
          }
        }

        6 -> {
          s1 = statusMessageAdapter.fromJson(reader)
        }

        7 -> {
          s2 = statusMessageAdapter.fromJson(reader)
        }

        8 -> {
          b2 = booleanAdapter.fromJson(reader)
          if (b2 == null) {
            missingProperties = JsonErrors.unexpectedNull("hasFakeDoorForGraphicalReservation", "hasFakeDoorForGraphicalReservation", reader, missingProperties)
          }
          // The bit is cleared even when the value was null, so presence of the key, not a usable
          // value, decides the constructor branch; a null has also gone through
          // JsonErrors.unexpectedNull.
          mask0 = mask0 and 0x100.inv()
        }

        9 -> {
          b3 = booleanAdapter.fromJson(reader)
          if (b3 == null) {
            missingProperties = JsonErrors.unexpectedNull("hasFakeDoorForDiningAtSeat", "hasFakeDoorForDiningAtSeat", reader, missingProperties)
          }
          mask0 = mask0 and 0x200.inv()
        }

        10 -> {
          b4 = booleanAdapter.fromJson(reader)
          if (b4 == null) {
            missingProperties = JsonErrors.unexpectedNull("graphicalReservation", "graphicalReservation", reader, missingProperties)
          }
          mask0 = mask0 and 0x400.inv()
        }

        // Unlike the three flags before it, subjectToFee has no mask bit and is required, so it is
        // tracked with a WasNull flag and checked after the loop.
        11 -> {
          b5 = booleanAdapter.fromJson(reader)
          if (b5 == null) {
            missingProperties = JsonErrors.unexpectedNull("subjectToFee", "subjectToFee", reader, missingProperties)
            subjectToFeeWasNull = true
          }
        }

        12 -> {
          p0 = selectedPlacesAdapter.fromJson(reader)
        }

        13 -> {
          d0 = durationAdapter.fromJson(reader)
        }

        14 -> {
          a0 = accommodationAdapter.fromJson(reader)
        }

        15 -> {
          s3 = stringAdapter.fromJson(reader)
        }

        16 -> {
          p1 = priceAdapter.fromJson(reader)
        }

        17 -> {
          s4 = stringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()

    // A required value that is still null without its WasNull flag was never in the JSON, so it is
    // recorded as missing rather than as null.
    if (!reservationItemTokenWasNull && s0 == null) {
      missingProperties = JsonErrors.missingProperty("reservationItemToken", "reservationItemToken", reader, missingProperties)
    }
    if (!selectedWasNull && b0 == null) {
      missingProperties = JsonErrors.missingProperty("selected", "selected", reader, missingProperties)
    }
    if (!enabledWasNull && b1 == null) {
      missingProperties = JsonErrors.missingProperty("enabled", "enabled", reader, missingProperties)
    }
    if (!titleLineWasNull && t0 == null) {
      missingProperties = JsonErrors.missingProperty("titleLine", "titleLine", reader, missingProperties)
    }
    if (!numberOfMandatoryReservationsWasNull && i0 == null) {
      missingProperties = JsonErrors.missingProperty("numberOfMandatoryReservations", "numberOfMandatoryReservations", reader, missingProperties)
    }
    if (!subjectToFeeWasNull && b5 == null) {
      missingProperties = JsonErrors.missingProperty("subjectToFee", "subjectToFee", reader, missingProperties)
    }
    return when {
      missingProperties.isEmpty() -> {
        // With all three optional booleans present, mask0 = -1 & ~0x700 = -1793 and this branch
        // passes every value by name. If only hasFakeDoorForGraphicalReservation and
        // graphicalReservation appear, mask0 = ~0x500 = -1281 and the other branch runs.
        if (mask0 == -1793) {
          ReservationItemDto(
              reservationItemToken = s0!!, selected = b0!!, enabled = b1!!, titleLine = t0!!, subtitleLine = r0,
              numberOfMandatoryReservations = i0!!,
              unselectedStatusMessage = s1,
              noPlaceSelectedStatusMessage = s2,
              hasFakeDoorForGraphicalReservation = b2!!,
              hasFakeDoorForDiningAtSeat = b3!!, graphicalReservation = b4!!,
              subjectToFee = b5!!, selectedPlaces = p0, duration = d0, accommodation = a0,
              detailSheetSubtitle = s3, price = p1, legGroupId = s4)
        } else {
          // The arguments are positional, so they must follow the parameter order of
          // ReservationItemDto. Any of the three optional booleans that was absent is passed as
          // false.
          ReservationItemDto(
              s0!!, b0!!, b1!!, t0!!, r0, i0!!, s1, s2,
              b2 ?: false,
              b3 ?: false,
              b4 ?: false,
              b5!!, p0,
              d0, a0, s3, p1,
              s4
          )
        }
      }
      else -> {
        // All collected messages are joined one per line into a single exception, so the caller
        // sees every bad property at once.
        throw JsonDataException(missingProperties.joinToString(separator = "\n"))
        null
      }
    }
  }

  /**
   * A null DTO is rejected instead of being written as JSON null. Nullable fields are passed to
   * their adapters as they are, so how a null field comes out depends on those adapters and the
   * writer.
   */
  override fun toJson(writer: JsonWriter, value: ReservationItemDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("reservationItemToken")
    reservationItemTokenAdapter.toJson(writer, value.reservationItemToken)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("titleLine")
    titleLineAdapter.toJson(writer, value.titleLine)
    writer.name("subtitleLine")
    subtitleLineAdapter.toJson(writer, value.subtitleLine)
    writer.name("numberOfMandatoryReservations")
    mandatoryReservationsAdapter.toJson(writer, value.numberOfMandatoryReservations)
    writer.name("unselectedStatusMessage")
    statusMessageAdapter.toJson(writer, value.unselectedStatusMessage)
    writer.name("noPlaceSelectedStatusMessage")
    statusMessageAdapter.toJson(writer, value.noPlaceSelectedStatusMessage)
    writer.name("hasFakeDoorForGraphicalReservation")
    booleanAdapter.toJson(writer, value.hasFakeDoorForGraphicalReservation)
    writer.name("hasFakeDoorForDiningAtSeat")
    booleanAdapter.toJson(writer, value.hasFakeDoorForDiningAtSeat)
    writer.name("graphicalReservation")
    booleanAdapter.toJson(writer, value.graphicalReservation)
    writer.name("subjectToFee")
    booleanAdapter.toJson(writer, value.subjectToFee)
    writer.name("selectedPlaces")
    selectedPlacesAdapter.toJson(writer, value.selectedPlaces)
    writer.name("duration")
    durationAdapter.toJson(writer, value.duration)
    writer.name("accommodation")
    accommodationAdapter.toJson(writer, value.accommodation)
    writer.name("detailSheetSubtitle")
    stringAdapter.toJson(writer, value.detailSheetSubtitle)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("legGroupId")

    stringAdapter.toJson(writer, value.legGroupId)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ReservationItemDto)"
  }
}
