package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute

import com.cyletec.JsonErrorSets
import com.cyletec.JsonFailures
import com.cyletec.NullValueErrors
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

/**
 * Decodes ServiceAttributeDto. Type and label are required; icon may be null or absent.
 */
class ServiceAttributeDtoJsonAdapter(moshi: zz5) :
    ao4<ServiceAttributeDto>() {
  private val options = tl7.A("type", "icon", "label")

  private val typeAdapter: ao4<ServiceAttributeType> =
      moshi.b(ServiceAttributeType::class.java, emptySet(), "type")

  private val iconAdapter: ao4<IconLibAttribute?> =
      moshi.b(IconLibAttribute::class.java, emptySet(), "icon")

  private val labelAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "label")

  override fun a(reader: fp4): ServiceAttributeDto? {
    var s0: ServiceAttributeType? = null
    var s1: IconLibAttribute? = null
    var s2: String? = null
    var missingProperties = setOf<String>()
    // Marks a required value that arrived as an explicit null and was reported in the loop. This
    // keeps the later absence check from reporting it twice.
    var typeWasNull = false
    var labelWasNull = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          // Unknown keys are skipped with their values.
          reader.h0()
          reader.i0()
        }

        0 -> {
          s0 = typeAdapter.a(reader)
          if (s0 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("type", "type", reader, missingProperties)
            typeWasNull = true
          }
        }

        1 -> {
          s1 = iconAdapter.a(reader)
        }

        2 -> {
          s2 = labelAdapter.a(reader)
          if (s2 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("label", "label", reader, missingProperties)
            labelWasNull = true
          }
        }
      }
    }
    reader.g()

    if (!typeWasNull && s0 == null) {
      missingProperties = JsonErrorSets.errorSetFromMessage("type", "type", reader, missingProperties)
    }

    // A missing type and a missing label are both collected before decoding fails.
    if (!labelWasNull && s2 == null) {
      missingProperties = JsonErrorSets.errorSetFromMessage("label", "label", reader, missingProperties)
    }
    return when {
      missingProperties.isEmpty() -> {
        ServiceAttributeDto(type = s0!!, icon = s1, label = s2!!)
      }
      else -> {
        JsonFailures.fail(missingProperties.joinToString(separator = "\n"))
        null
      }
    }
  }

  override fun f(writer: wp4, value: ServiceAttributeDto?) {
    // A null DTO is rejected; otherwise type, icon and label are always written.
    if (value == null) {
      NullValueErrors.throwNullValue()
      return
    }
    writer.d()
    writer.g("type")
    typeAdapter.f(writer, value.type)
    writer.g("icon")
    iconAdapter.f(writer, value.icon)
    writer.g("label")
    labelAdapter.f(writer, value.label)
    writer.f()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ServiceAttributeDto)"
  }
}
