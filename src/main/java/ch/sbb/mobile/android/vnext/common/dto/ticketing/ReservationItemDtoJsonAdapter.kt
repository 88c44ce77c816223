package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalAccommodationOfferDto

import com.cyletec.JsonErrorSets
import com.cyletec.JsonFailures
import com.cyletec.NullValueErrors
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

/**
 * Reads and writes ReservationItemDto. Decoding gathers every missing or null required property
 * and reports them together in one failure, rather than stopping at the first one.
 */
class ReservationItemDtoJsonAdapter(moshi: zz5) :
    ao4<ReservationItemDto>() {
  /**
   * Positions in this list are the case numbers in the read loop. Reordering or inserting a name
   * means renumbering those cases.
   */
  private val options = tl7.A(
      "reservationItemToken", "selected", "enabled", "titleLine", "subtitleLine", "numberOfMandatoryReservations",
      "unselectedStatusMessage", "noPlaceSelectedStatusMessage", "hasFakeDoorForGraphicalReservation",
      "hasFakeDoorForDiningAtSeat", "graphicalReservation", "subjectToFee", "selectedPlaces", "duration",
      "accommodation", "detailSheetSubtitle", "price", "legGroupId")

  private val reservationItemTokenAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "reservationItemToken")

  /**
   * All six Boolean properties share this adapter. The name passed here only labels the lookup.
   */
  private val booleanAdapter: ao4<Boolean> =
      moshi.b(Boolean::class.javaPrimitiveType, emptySet(), "selected")

  private val titleLineAdapter: ao4<TicketTitleLineDto> =
      moshi.b(TicketTitleLineDto::class.java, emptySet(), "titleLine")

  private val subtitleLineAdapter: ao4<ReservationItemSubtitleDto?> =
      moshi.b(
          ReservationItemSubtitleDto::class.java,
          emptySet(),
          "subtitleLine"
      )

  private val mandatoryReservationsAdapter: ao4<Int> =
      moshi.b(Int::class.javaPrimitiveType, emptySet(), "numberOfMandatoryReservations")

  /**
   * Both unselectedStatusMessage and noPlaceSelectedStatusMessage use this adapter. The read loop
   * leaves both nullable.
   */
  private val statusMessageAdapter: ao4<StatusMessageDto> =
      moshi.b(
          StatusMessageDto::class.java,
          emptySet(), "unselectedStatusMessage"
      )

  private val selectedPlacesAdapter: ao4<List<PlaceSelectionDto>?> =
      moshi.b(
          fuf.l(
              List::class.java,
              PlaceSelectionDto::class.java
          ), emptySet(), "selectedPlaces"
      )

  private val durationAdapter: ao4<ReservationDurationDto?> =
      moshi.b(
          ReservationDurationDto::class.java,
          emptySet(), "duration"
      )

  private val accommodationAdapter: ao4<InternationalAccommodationOfferDto?> =
      moshi.b(
          InternationalAccommodationOfferDto::class.java,
          emptySet(), "accommodation"
      )

  /**
   * Both detailSheetSubtitle and legGroupId use this adapter.
   */
  private val stringAdapter: ao4<String?> =
      moshi.b(String::class.java, emptySet(), "detailSheetSubtitle")

  private val priceAdapter: ao4<PriceDto?> =
      moshi.b(
          PriceDto::class.java,
          emptySet(), "price"
      )

  override fun a(reader: fp4): ReservationItemDto? {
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
    var missingProperties = setOf<String>()
    // A cleared bit marks a property with a default value that was present in the JSON
    var mask0 = -1
    // These flags mark a required property that arrived as an explicit null and was already
    // reported. They stop the absence check after the loop from adding a second message for it.
    var reservationItemTokenWasNull = false
    var selectedWasNull = false
    var enabledWasNull = false
    var titleLineWasNull = false
    var numberOfMandatoryReservationsWasNull = false
    var subjectToFeeWasNull = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          // An unrecognised key is skipped together with its value, so unknown fields are ignored.
          reader.h0()
          reader.i0()
        }

        // A repeated key overwrites the earlier value, but an error recorded for an earlier null
        // stays in the set.
        0 -> {
          s0 = reservationItemTokenAdapter.a(reader)
          if (s0 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("reservationItemToken", "reservationItemToken", reader, missingProperties)
            reservationItemTokenWasNull = true
          }
        }
        1 -> {
          b0 = booleanAdapter.a(reader)
          if (b0 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("selected", "selected", reader, missingProperties)
            selectedWasNull = true
          }
        }

        2 -> {
          b1 = booleanAdapter.a(reader)
          if (b1 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("enabled", "enabled", reader, missingProperties)
            enabledWasNull = true
          }
        }

        3 -> {
          t0 = titleLineAdapter.a(reader)
          if (t0 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("titleLine", "titleLine", reader, missingProperties)
            titleLineWasNull = true
          }
        }

        4 -> {
          r0 = subtitleLineAdapter.a(reader)
        }

        5 -> {
          i0 = mandatoryReservationsAdapter.a(reader)
          if (i0 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("numberOfMandatoryReservations", "numberOfMandatoryReservations", reader, missingProperties)
            numberOfMandatoryReservationsWasNull = true
          }
        }

        6 -> {
          s1 = statusMessageAdapter.a(reader)
        }

        7 -> {
          s2 = statusMessageAdapter.a(reader)
        }

        8 -> {
          b2 = booleanAdapter.a(reader)
          if (b2 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("hasFakeDoorForGraphicalReservation", "hasFakeDoorForGraphicalReservation", reader, missingProperties)
          }
          // The bit is cleared even when the value was null. Decoding still fails then, because
          // that null went into missingProperties. Bits 8, 9 and 10 match these three parameters'
          // constructor positions.
          mask0 = mask0 and 0x100.inv()
        }

        9 -> {
          b3 = booleanAdapter.a(reader)
          if (b3 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("hasFakeDoorForDiningAtSeat", "hasFakeDoorForDiningAtSeat", reader, missingProperties)
          }
          mask0 = mask0 and 0x200.inv()
        }

        10 -> {
          b4 = booleanAdapter.a(reader)
          if (b4 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("graphicalReservation", "graphicalReservation", reader, missingProperties)
          }
          mask0 = mask0 and 0x400.inv()
        }

        11 -> {
          // Unlike the three Booleans before it, subjectToFee has no default, so it is tracked
          // like the other required fields.
          b5 = booleanAdapter.a(reader)
          if (b5 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("subjectToFee", "subjectToFee", reader, missingProperties)
            subjectToFeeWasNull = true
          }
        }

        12 -> {
          p0 = selectedPlacesAdapter.a(reader)
        }

        13 -> {
          d0 = durationAdapter.a(reader)
        }

        14 -> {
          a0 = accommodationAdapter.a(reader)
        }

        15 -> {
          s3 = stringAdapter.a(reader)
        }

        16 -> {
          p1 = priceAdapter.a(reader)
        }

        17 -> {
          s4 = stringAdapter.a(reader)
        }
      }
    }
    reader.g()

    // Only absent properties reach these checks. Explicit nulls were already reported inside the
    // loop.
    if (!reservationItemTokenWasNull && s0 == null) {
      missingProperties = JsonErrorSets.errorSetFromMessage("reservationItemToken", "reservationItemToken", reader, missingProperties)
    }
    if (!selectedWasNull && b0 == null) {
      missingProperties = JsonErrorSets.errorSetFromMessage("selected", "selected", reader, missingProperties)
    }
    if (!enabledWasNull && b1 == null) {
      missingProperties = JsonErrorSets.errorSetFromMessage("enabled", "enabled", reader, missingProperties)
    }
    if (!titleLineWasNull && t0 == null) {
      missingProperties = JsonErrorSets.errorSetFromMessage("titleLine", "titleLine", reader, missingProperties)
    }
    if (!numberOfMandatoryReservationsWasNull && i0 == null) {
      missingProperties = JsonErrorSets.errorSetFromMessage("numberOfMandatoryReservations", "numberOfMandatoryReservations", reader, missingProperties)
    }
    if (!subjectToFeeWasNull && b5 == null) {
      missingProperties = JsonErrorSets.errorSetFromMessage("subjectToFee", "subjectToFee", reader, missingProperties)
    }
    return when {
      missingProperties.isEmpty() -> {
        // -1793 is -1 with bits 0x100, 0x200 and 0x400 cleared (-1 - 0x700). It means all three
        // defaulted Booleans were present.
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
          // At least one defaulted Boolean was absent, and each absent one becomes false. For
          // example, JSON lacking graphicalReservation and hasFakeDoorForDiningAtSeat leaves mask0
          // at -769 (-1 - 0x300).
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
        // Messages are joined one per line, so every missing property appears in a single failure.
        JsonFailures.fail(missingProperties.joinToString(separator = "\n"))
        null
      }
    }
  }

  override fun f(writer: wp4, value: ReservationItemDto?) {
    // A null DTO is rejected rather than written as JSON null.
    if (value == null) {
      NullValueErrors.throwNullValue()
      return
    }
    // Every key is emitted, nullable ones included, in the same order as the options list.
    writer.d()
    writer.g("reservationItemToken")
    reservationItemTokenAdapter.f(writer, value.reservationItemToken)
    writer.g("selected")
    booleanAdapter.f(writer, value.selected)
    writer.g("enabled")
    booleanAdapter.f(writer, value.enabled)
    writer.g("titleLine")
    titleLineAdapter.f(writer, value.titleLine)
    writer.g("subtitleLine")
    subtitleLineAdapter.f(writer, value.subtitleLine)
    writer.g("numberOfMandatoryReservations")
    mandatoryReservationsAdapter.f(writer, value.numberOfMandatoryReservations)
    writer.g("unselectedStatusMessage")
    statusMessageAdapter.f(writer, value.unselectedStatusMessage)
    writer.g("noPlaceSelectedStatusMessage")
    statusMessageAdapter.f(writer, value.noPlaceSelectedStatusMessage)
    writer.g("hasFakeDoorForGraphicalReservation")
    booleanAdapter.f(writer, value.hasFakeDoorForGraphicalReservation)
    writer.g("hasFakeDoorForDiningAtSeat")
    booleanAdapter.f(writer, value.hasFakeDoorForDiningAtSeat)
    writer.g("graphicalReservation")
    booleanAdapter.f(writer, value.graphicalReservation)
    writer.g("subjectToFee")
    booleanAdapter.f(writer, value.subjectToFee)
    writer.g("selectedPlaces")
    selectedPlacesAdapter.f(writer, value.selectedPlaces)
    writer.g("duration")
    durationAdapter.f(writer, value.duration)
    writer.g("accommodation")
    accommodationAdapter.f(writer, value.accommodation)
    writer.g("detailSheetSubtitle")
    stringAdapter.f(writer, value.detailSheetSubtitle)
    writer.g("price")
    priceAdapter.f(writer, value.price)
    writer.g("legGroupId")

    stringAdapter.f(writer, value.legGroupId)
    writer.f()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ReservationItemDto)"
  }
}
