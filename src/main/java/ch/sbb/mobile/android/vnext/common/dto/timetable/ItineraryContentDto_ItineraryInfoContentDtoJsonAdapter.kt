package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class ItineraryContentDto_ItineraryInfoContentDtoJsonAdapter(
  moshi: zz5,
) : ao4<ItineraryContentDto.ItineraryInfoContentDto>() {
  /**
   * Branch numbers in the read loop follow the position of each name here.
   */
  private val options: tl7 = tl7.A("displayName", "accessibilityText")

  /**
   * Both properties are String, so this one adapter also reads and writes accessibilityText.
   */
  private val displayNameAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "displayName")

  override fun a(reader: fp4): ItineraryContentDto.ItineraryInfoContentDto? {
    reader.d()
    // Collects every null or missing required property before failing.
    var __errors = emptySet<String>()
    var displayName: String? = null
    var accessibilityText: String? = null
    var displayName_index_isDefined = false
    // Set when a property arrived as explicit null, which already added an error; the missing
    // checks after the loop skip it.
    var accessibilityText_index_isDefined = false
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
        -1 -> {
          // Names other than the two listed land here and add no error.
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
    // An empty error set means both strings were read as non-null, so the !! below hold.
    if (__errors.isEmpty()) {
      return ItineraryContentDto.ItineraryInfoContentDto(
          displayName = displayName!!,
          accessibilityText = accessibilityText!!
      )
    } else {
      zn3.u(__errors.joinToString("\n"))
      return null
    }
  }

  override fun f(writer: wp4, value: ItineraryContentDto.ItineraryInfoContentDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("displayName")
    displayNameAdapter.f(writer, value.displayName)
    writer.g("accessibilityText")
    displayNameAdapter.f(writer, value.accessibilityText)
    writer.f()
  }

  /**
   * The 65-character result "GeneratedJsonAdapter(ItineraryContentDto.ItineraryInfoContentDto)"
   * fits the capacity of 78.
   */
  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("ItineraryContentDto.ItineraryInfoContentDto").append(
      ')') }
}
