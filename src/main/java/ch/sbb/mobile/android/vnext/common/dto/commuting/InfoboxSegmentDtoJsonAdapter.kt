package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.model.InfoboxSegmentType
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads "lineType" into the type property. "length" is required, while a missing "lineType" falls
 * back to NORMAL.
 */
class InfoboxSegmentDtoJsonAdapter(moshi: zz5) : ao4<InfoboxSegmentDto>() {
  private val options: tl7 =
      tl7.A("length", "lineType")

  private val intAdapter: ao4<Int> =
      moshi.b(
          Int::class.javaPrimitiveType!!, emptySet(), "length")

  private val typeAdapter: ao4<InfoboxSegmentType> =
      moshi.b(InfoboxSegmentType::class.java, emptySet(), "type")

  override fun a(reader: fp4): InfoboxSegmentDto? {
    var length: Int? = null
    var type: InfoboxSegmentType? = null
    // Only bit 1 (0x2, the index of lineType) is ever cleared: -1 means lineType was absent, -3
    // means it was present.
    var mask0 = -1
    var errors: Set<String> = setOf()
    var length_IsSet = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          length =
              intAdapter.a(reader)
                  ?: run {
                    errors =
                        zs5.D("length", "length", reader, errors)
                    length_IsSet = true
                    null
                  }
        }
        1 -> {
          type =
              typeAdapter.a(reader)
                  ?: run {
                    // An explicit null lineType is an error. Only an absent key gets the NORMAL
                    // default.
                    errors =
                        zs5.D("type", "lineType", reader, errors)
                    null
                  }
          // Clear the bit so the default for type is not applied
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    if (!length_IsSet && length == null) {
      errors = zs5.w("length", "length", reader, errors)
    }
    return if (errors.size == 0) {
      // -3 is -1 with 0x2 cleared, so the parsed type is used directly.
      if (mask0 == -3) {
        InfoboxSegmentDto(length = length!!, type = type!!)
      } else {
        InfoboxSegmentDto(
            length = length!!,
            type =
                if (mask0 and 0x2 == 0) {
                  type
                } else {
                  InfoboxSegmentType.NORMAL
                }!!,
        )
      }
    } else {
      zn3.u(ny0.a0(errors, "\n", null, null, null, 62))
      null
    }
  }

  override fun f(writer: wp4, value_: InfoboxSegmentDto?) {
    if (value_ == null) {
      sca.b()
      return
    }

    writer.d()
    writer.g("length")
    intAdapter.f(writer, value_.length)
    // Written under "lineType" so the output matches the names in options when read back.
    writer.g("lineType")
    typeAdapter.f(writer, value_.type)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InfoboxSegmentDto)"
}
