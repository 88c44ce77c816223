package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class ItineraryContentDto_ItineraryNumberChangeContentDtoJsonAdapter(
  moshi: zz5,
) : ao4<ItineraryContentDto.ItineraryNumberChangeContentDto>() {
  /**
   * Branch numbers 0 to 3 in the read loop follow this order. All four names are required.
   */
  private val options: tl7 = tl7.A("displayName", "accessibilityText",
      "stopTextDetails", "transportDesignation")

  /**
   * Shared by displayName and accessibilityText, since both are plain String.
   */
  private val displayNameAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "displayName")

  /**
   * An empty list is accepted; only a null or absent one is an error.
   */
  private val stopTextDetailsAdapter: ao4<List<String>> =
      moshi.b(fuf.l(List::class.java, String::class.java), emptySet(),
      "stopTextDetails")

  private val transportDesignationAdapter: ao4<TransportDesignationDto> =
      moshi.b(TransportDesignationDto::class.java, emptySet(), "transportDesignation")

  override fun a(reader: fp4): ItineraryContentDto.ItineraryNumberChangeContentDto? {
    reader.d()
    // Collects every null or missing required property before failing.
    var __errors = emptySet<String>()
    var displayName: String? = null
    var accessibilityText: String? = null
    var stopTextDetails: List<String>? = null
    var transportDesignation: TransportDesignationDto? = null
    // Each flag marks a property that arrived as explicit null and already has an error, so the
    // missing checks after the loop do not add a second one for it.
    var displayName_index_isDefined = false
    var accessibilityText_index_isDefined = false
    var stopTextDetails_index_isDefined = false
    var transportDesignation_index_isDefined = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val _tmp = displayNameAdapter.a(reader)
          if (_tmp == null) {
            __errors = zs5.D("displayName", "displayName", reader, __errors)
            displayName_index_isDefined = true
          } else {
            displayName = _tmp
          }
        }
        1 -> {
          val _tmp = displayNameAdapter.a(reader)
          if (_tmp == null) {
            __errors = zs5.D("accessibilityText", "accessibilityText",
                reader, __errors)
            accessibilityText_index_isDefined = true
          } else {
            accessibilityText = _tmp
          }
        }
        2 -> {
          val _tmp = stopTextDetailsAdapter.a(reader)
          if (_tmp == null) {
            __errors = zs5.D("stopTextDetails", "stopTextDetails", reader, __errors)
            stopTextDetails_index_isDefined = true
          } else {
            stopTextDetails = _tmp
          }
        }
        3 -> {
          val _tmp = transportDesignationAdapter.a(reader)
          if (_tmp == null) {
            __errors = zs5.D("transportDesignation",
                "transportDesignation", reader, __errors)
            transportDesignation_index_isDefined = true
          } else {
            transportDesignation = _tmp
          }
        }
        -1 -> {
          // Names outside the options list land here and add no error.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    if (!displayName_index_isDefined && displayName == null) {
      __errors = zs5.w("displayName", "displayName", reader, __errors)
    }
    if (!accessibilityText_index_isDefined && accessibilityText == null) {
      __errors = zs5.w("accessibilityText", "accessibilityText", reader, __errors)
    }
    if (!stopTextDetails_index_isDefined && stopTextDetails == null) {
      __errors = zs5.w("stopTextDetails", "stopTextDetails", reader, __errors)
    }
    if (!transportDesignation_index_isDefined && transportDesignation == null) {
      __errors = zs5.w("transportDesignation", "transportDesignation",
          reader, __errors)
    }
    // When no error was collected, every required property was read as non-null, so the four !!
    // below hold.
    if (__errors.isEmpty()) {
      return ItineraryContentDto.ItineraryNumberChangeContentDto(
          displayName = displayName!!,
          accessibilityText = accessibilityText!!,
          stopTextDetails = stopTextDetails!!,
          transportDesignation = transportDesignation!!
      )
    } else {
      zn3.u(__errors.joinToString("\n"))
      // Reached only after at least one error; no partial object is built.
      return null
    }
  }

  /**
   * Writes all four names in the same order as options.
   */
  override
      fun f(writer: wp4, value: ItineraryContentDto.ItineraryNumberChangeContentDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("displayName")
    displayNameAdapter.f(writer, value.displayName)
    writer.g("accessibilityText")
    displayNameAdapter.f(writer, value.accessibilityText)
    writer.g("stopTextDetails")
    stopTextDetailsAdapter.f(writer, value.stopTextDetails)
    writer.g("transportDesignation")
    transportDesignationAdapter.f(writer, value.transportDesignation)
    writer.f()
  }

  /**
   * The 73-character result
   * "GeneratedJsonAdapter(ItineraryContentDto.ItineraryNumberChangeContentDto)" fits within 84.
   */
  override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(").append("ItineraryContentDto.ItineraryNumberChangeContentDto").append(')') }
}
