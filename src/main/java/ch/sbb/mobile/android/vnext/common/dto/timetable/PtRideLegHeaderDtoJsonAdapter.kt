package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.ServiceCallDispatcher
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

public class PtRideLegHeaderDtoJsonAdapter(
  moshi: zz5
) : ao4<PtRideLegHeaderDto>() {
  /**
   * The branch numbers in the read loop follow this order: 0 is direction and 4 is
   * accessibilityText. Reordering or inserting a name means renumbering those branches.
   */
  private val options: tl7 = tl7.A("direction",
      "marketingName", "transportDesignation", "serviceAttributeIcons", "accessibilityText")

  /**
   * One adapter serves both direction and marketingName. For these fields an explicit null or a
   * missing name simply leaves null, with no error.
   */
  private val nullableStringAdapter: ao4<String?> =
      moshi.b(String::class.java, emptySet(), "direction")

  private val transportDesignationDtoAdapter: ao4<TransportDesignationDto> =
      moshi.b(TransportDesignationDto::class.java, emptySet(), "transportDesignation")

  /**
   * Only the list itself is required. Its elements may be null and are kept as read.
   */
  private val listOfIconLibAttributeAdapter:
      ao4<List<IconLibAttribute?>> =
      moshi.b(fuf.l(List::class.java, IconLibAttribute::class.java),
      emptySet(), "serviceAttributeIcons")

  private val stringAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "accessibilityText")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PtRideLegHeaderDto").append(')') }

  public override fun a(reader: fp4): PtRideLegHeaderDto? {
    // Errors are collected across all fields instead of stopping at the first, so one object
    // reports every bad field together.
    var errors: Set<Throwable> = emptySet()
    var direction: String? = null
    var marketingName: String? = null
    var transportDesignation: TransportDesignationDto? = null
    var serviceAttributeIcons: List<IconLibAttribute?>? = null
    var accessibilityText: String? = null
    // Set when a required value was explicitly null, so it is not reported as missing as well
    var transportDesignationWasNull = false
    var serviceAttributeIconsWasNull = false
    var accessibilityTextWasNull = false

    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> direction = nullableStringAdapter.a(reader)
        1 -> marketingName = nullableStringAdapter.a(reader)
        2 -> {
          val value = transportDesignationDtoAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("transportDesignation", "transportDesignation", reader, errors)
            transportDesignationWasNull = true
          } else {
            transportDesignation = value
          }
        }
        3 -> {
          val value = listOfIconLibAttributeAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("serviceAttributeIcons", "serviceAttributeIcons", reader, errors)
            serviceAttributeIconsWasNull = true
          } else {
            serviceAttributeIcons = value
          }
        }
        4 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("accessibilityText", "accessibilityText", reader, errors)
            accessibilityTextWasNull = true
          } else {
            accessibilityText = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // A required field counts as missing only if its name never appeared. If it appeared with an
    // explicit null, that error was already recorded above.
    if (!transportDesignationWasNull && transportDesignation == null) {
      errors = zs5.w("transportDesignation", "transportDesignation", reader, errors)
    }
    if (!serviceAttributeIconsWasNull && serviceAttributeIcons == null) {
      errors = zs5.w("serviceAttributeIcons", "serviceAttributeIcons", reader, errors)
    }
    if (!accessibilityTextWasNull && accessibilityText == null) {
      errors = zs5.w("accessibilityText", "accessibilityText", reader, errors)
    }
    // The non-null assertions hold here, because a required field left null always adds an error,
    // and that would skip this branch.
    if (errors.isEmpty()) {
      return PtRideLegHeaderDto(
          direction = direction,
          marketingName = marketingName,
          transportDesignation = transportDesignation!!,
          serviceAttributeIcons = serviceAttributeIcons!!,
          accessibilityText = accessibilityText!!
      )
    }
    // On any error the messages are joined one per line and no object is built, so the caller gets
    // null.
    zn3.u(errors.joinToString("\n"))
    return null
  }

  public override fun f(writer: wp4, value_: PtRideLegHeaderDto?) {
    if (value_ == null) {
      ServiceCallDispatcher.throwNullValue()
      return
    }

    // Every name is written in the same order as the read options, nullable fields included.
    writer.d()
    writer.g("direction")
    nullableStringAdapter.f(writer, value_.direction)

    writer.g("marketingName")
    nullableStringAdapter.f(writer, value_.marketingName)

    writer.g("transportDesignation")
    transportDesignationDtoAdapter.f(writer, value_.transportDesignation)

    writer.g("serviceAttributeIcons")
    listOfIconLibAttributeAdapter.f(writer, value_.serviceAttributeIcons)

    writer.g("accessibilityText")
    stringAdapter.f(writer, value_.accessibilityText)

    writer.f()
  }
}
