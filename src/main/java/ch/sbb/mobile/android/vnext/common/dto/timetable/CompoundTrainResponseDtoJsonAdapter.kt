package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Optional: departure, arrival, exitSideInTravelDirectionDisplay. Required: ptRideLegHeader and
 * legend. If either is missing or null, reading builds no object.
 */
@Suppress("DEPRECATION", "ReplaceNotNullAssertionWithElvisReturn", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class CompoundTrainResponseDtoJsonAdapter(
  moshi: zz5,
) : ao4<CompoundTrainResponseDto>() {
  /**
   * The position in this list is the branch number in a(), from 0 (departure) to 4
   * (exitSideInTravelDirectionDisplay). Reorder both together.
   */
  private val options: tl7 = tl7.A("departure",
      "arrival", "ptRideLegHeader", "legend", "exitSideInTravelDirectionDisplay")

  /**
   * This adapter serves both departure and arrival. Because it is nullable, either can be absent
   * or null without an error.
   */
  private val nullableCompoundTrainDtoAdapter: ao4<CompoundTrainDto?> =
      moshi.b(CompoundTrainDto::class.java, emptySet(), "departure")

  private val ptRideLegHeaderDtoAdapter: ao4<PtRideLegHeaderDto> =
      moshi.b(PtRideLegHeaderDto::class.java, emptySet(), "ptRideLegHeader")

  private val legendDtoAdapter: ao4<LegendDto> =
      moshi.b(LegendDto::class.java, emptySet(), "legend")

  private val nullableStringAdapter: ao4<String?> =
      moshi.b(String::class.java, emptySet(), "exitSideInTravelDirectionDisplay")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CompoundTrainResponseDto").append(')') }

  public override fun a(reader: fp4): CompoundTrainResponseDto? {
    var departure: CompoundTrainDto? = null
    var arrival: CompoundTrainDto? = null
    var ptRideLegHeader: PtRideLegHeaderDto? = null
    var legend: LegendDto? = null
    var exitSideInTravelDirectionDisplay: String? = null
    var errors = emptySet<String>()
    // Each flag marks a required field that already has a null-value error, so the missing check
    // after the loop skips it.
    var ptRideLegHeaderSet = false
    var legendSet = false
    reader.d()
    while (reader.n()) {
      // A repeated key overwrites the earlier value, but any error it produced stays.
      when (reader.Q(options)) {
        0 -> {
          departure = nullableCompoundTrainDtoAdapter.a(reader)
         }
        1 -> {
          arrival = nullableCompoundTrainDtoAdapter.a(reader)
         }
        2 -> {
          val _v = ptRideLegHeaderDtoAdapter.a(reader)
          if (_v == null) {
            errors = zs5.D("ptRideLegHeader", "ptRideLegHeader", reader,
              errors)
            ptRideLegHeaderSet = true
          } else {
            ptRideLegHeader = _v
          }
         }
        3 -> {
          val _v = legendDtoAdapter.a(reader)
          if (_v == null) {
            errors = zs5.D("legend", "legend", reader, errors)
            legendSet = true
          } else {
            legend = _v
          }
         }
        4 -> {
          exitSideInTravelDirectionDisplay = nullableStringAdapter.a(reader)
         }
        -1 -> {
          reader.h0()
          reader.i0()
         }
      }
    }
    reader.g()
    if (!ptRideLegHeaderSet && ptRideLegHeader == null) {
      errors = zs5.w("ptRideLegHeader", "ptRideLegHeader", reader, errors)
    }
    if (!legendSet && legend == null) {
      errors = zs5.w("legend", "legend", reader, errors)
    }
    // Messages go out together, one per line, and no object is built.
    if (errors.isNotEmpty()) {
      zn3.u(errors.joinToString("\n"))
      return null
    }

    // No errors means both required fields were read non-null, so these assertions hold.
    val result = CompoundTrainResponseDto(
      departure = departure,
      arrival = arrival,
      ptRideLegHeader = ptRideLegHeader!!,
      legend = legend!!,
      exitSideInTravelDirectionDisplay = exitSideInTravelDirectionDisplay
    )

    return result
  }

  public override fun f(writer: wp4, value: CompoundTrainResponseDto?) {
    if (value == null) {
      sca.b()
      return
    }

    writer.d()
    writer.g("departure")
    nullableCompoundTrainDtoAdapter.f(writer, value.departure)
    writer.g("arrival")
    nullableCompoundTrainDtoAdapter.f(writer, value.arrival)
    writer.g("ptRideLegHeader")
    ptRideLegHeaderDtoAdapter.f(writer, value.ptRideLegHeader)
    writer.g("legend")
    legendDtoAdapter.f(writer, value.legend)
    writer.g("exitSideInTravelDirectionDisplay")
    nullableStringAdapter.f(writer, value.exitSideInTravelDirectionDisplay)
    writer.f()
  }
}
