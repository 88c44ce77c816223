package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.model.StopStatus
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.time.ZonedDateTime

class JourneyCompanionStopMetadataDtoJsonAdapter(moshi: zz5):
  ao4<JourneyCompanionStopMetadataDto>() {
  /**
   * The case numbers in the reader loop follow this order of names, so reorder both together.
   */
  private val options: tl7 = tl7.A(
      "placeReference",
      "arrivalDateTime",
      "departureDateTime",
      "coordinates",
      "stopStatus"
  )

  private val placeReferenceAdapter: ao4<String> = moshi.b(
      String::class.java, emptySet(), "placeReference"
  )

  /**
   * One adapter serves both arrivalDateTime and departureDateTime because both have the same type.
   */
  private val dateTimeAdapter: ao4<ZonedDateTime?> = moshi.b(
      ZonedDateTime::class.java, emptySet(), "arrivalDateTime"
  )

  private val coordinatesAdapter: ao4<CoordinatesDto> = moshi.b(
      CoordinatesDto::class.java, emptySet(), "coordinates"
  )

  private val stopStatusAdapter: ao4<StopStatus?> = moshi.b(
      StopStatus::class.java, emptySet(), "stopStatus"
  )

  @Suppress("UNCHECKED_CAST")
  override fun a(reader: fp4): JourneyCompanionStopMetadataDto? {
    var placeReference: String? = null
    var arrivalDateTime: ZonedDateTime? = null
    var departureDateTime: ZonedDateTime? = null
    var coordinates: CoordinatesDto? = null
    var stopStatus: StopStatus? = null
    // Problems are collected here so that one message lists every bad field, not just the first.
    var missingFields: Set<String> = emptySet()

    reader.d()
    // These flags record an explicit null, so the after-loop check does not add the same field a
    // second time as absent.
    var placeReferenceNonnull = false
    var coordinatesNonnull = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val result = placeReferenceAdapter.a(reader)
          if (result != null) {
            placeReference = result
          } else {
            // An explicit null for a non-null property counts as a problem, just like an absent
            // one.
            missingFields = zs5.D("placeReference","placeReference",reader,missingFields)
            placeReferenceNonnull = true
          }
        }
        1 -> {
          // An arrival that is null or absent is accepted, because the property is nullable.
          arrivalDateTime = dateTimeAdapter.a(reader)
        }
        2 -> {
          departureDateTime = dateTimeAdapter.a(reader)
        }
        3 -> {
          val result = coordinatesAdapter.a(reader)
          if (result != null) {
            coordinates = result
          } else {
            missingFields = zs5.D("coordinates","coordinates",reader,missingFields)
            coordinatesNonnull = true
          }
        }
        4 -> {
          stopStatus = stopStatusAdapter.a(reader)
        }
        -1 -> {
          // Names not in options fall here; the parse continues rather than failing.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // This is reached only when the name never appeared at all.
    if (placeReference == null && placeReferenceNonnull.not()) {
      missingFields = zs5.w("placeReference","placeReference",reader,missingFields)
    }
    if (coordinates == null && coordinatesNonnull.not()) {
      missingFields = zs5.w("coordinates","coordinates",reader,missingFields)
    }
    // Any problem yields null rather than a partly filled object.
    if (!missingFields.isEmpty()) {
      zn3.u(missingFields.joinToString("\n"))
      return null
    }
    // The checks above guarantee that placeReference and coordinates are non-null here.
    return JourneyCompanionStopMetadataDto(
        placeReference = placeReference as String,
        arrivalDateTime = arrivalDateTime,
        departureDateTime = departureDateTime,
        coordinates = coordinates as CoordinatesDto,
        stopStatus = stopStatus
    )
  }

  override fun f(writer: wp4,
      value: JourneyCompanionStopMetadataDto?) {
    if (value == null) {
      sca.b()
      return
    }
    // Fields are written in the same order as options, including the nullable ones.
    writer.d()
    writer.g("placeReference")
    placeReferenceAdapter.f(writer, value.placeReference)
    writer.g("arrivalDateTime")
    dateTimeAdapter.f(writer, value.arrivalDateTime)
    writer.g("departureDateTime")
    dateTimeAdapter.f(writer, value.departureDateTime)
    writer.g("coordinates")
    coordinatesAdapter.f(writer, value.coordinates)
    writer.g("stopStatus")
    stopStatusAdapter.f(writer, value.stopStatus)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JourneyCompanionStopMetadataDto)"
}
