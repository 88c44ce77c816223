package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

class InternationalConnectionSectionAnchorDtoJsonAdapter(moshi: zz5) : ao4() {
  /**
   * Indices 0, 1 and 2 here match the when branches in a.
   */
  private val options: tl7 = tl7.A("place", "datetime", "platform")

  private val placeAdapter: ao4 =
      moshi.b(InternationalPlaceDto::class.java, emptySet(), "place")

  private val datetimeAdapter: ao4 =
      moshi.b(InternationalDateTimeDto::class.java, emptySet(),
          "datetime")

  private val platformAdapter: ao4 =
      moshi.b(InternationalPlatformDto::class.java, emptySet(),
      "platform")

  override fun a(reader: fp4): Any? {
    var place: InternationalPlaceDto? = null
    var datetime: InternationalDateTimeDto? = null
    var platform: InternationalPlatformDto? = null
    // Problems with required properties are collected here and reported together.
    var errors: Set<*> = emptySet<String>()
    reader.d()
    // platform has no flag, so a null or absent platform is not an error.
    var placeMissing = false
    var datetimeMissing = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val newValue = placeAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("place", "place", reader, errors)
            placeMissing = true
            continue
          }
          place = newValue as InternationalPlaceDto
        }
        1 -> {
          val newValue = datetimeAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("datetime", "datetime", reader, errors)
            datetimeMissing = true
            continue
          }
          datetime = newValue as InternationalDateTimeDto
        }
        2 -> platform = platformAdapter.a(reader) as InternationalPlatformDto?
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // This runs only for a name that never appeared. An explicit null was handled in its branch
    // and set the flag.
    if (placeMissing.not() && place == null) {
      errors = zs5.w("place", "place", reader, errors)
    }
    if (datetimeMissing.not() && datetime == null) {
      errors = zs5.w("datetime", "datetime", reader, errors)
    }
    // When errors is empty, place and datetime pass through !!, which throws if either is still
    // null.
    return if (errors.isEmpty()) {
      InternationalConnectionSectionAnchorDto(
          place!!,
          datetime!!,
          platform
      )
    } else {
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  @Throws(IOException::class)
  override fun f(writer: wp4, value_: Any?) {
    // A null value produces no output and calls sca.b() instead.
    if (value_ == null) {
      sca.b()
      return
    }
    val value = value_ as InternationalConnectionSectionAnchorDto
    writer.d()
    writer.g("place")
    placeAdapter.f(writer, value.place)
    writer.g("datetime")
    datetimeAdapter.f(writer, value.datetime)
    writer.g("platform")
    platformAdapter.f(writer, value.platform)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InternationalConnectionSectionAnchorDto)"
}
