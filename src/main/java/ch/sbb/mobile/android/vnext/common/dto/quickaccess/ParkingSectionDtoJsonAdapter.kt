package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

@Suppress("unused", "SpellCheckingInspection")
class ParkingSectionDtoJsonAdapter(
  factory: zz5,
) : ao4<ParkingSectionDto>() {
  val options: tl7 = tl7.A("items", "emptyParkingsReason")

  val itemsAdapter: ao4<List<QuickAccessParkingFacilityDto>> =
      factory.b(fuf.l(List::class.java, QuickAccessParkingFacilityDto::class.java),
      emptySet(), "items")

  val emptyParkingsReasonAdapter: ao4<StatusMessageDto> =
      factory.b(StatusMessageDto::class.java, emptySet(), "emptyParkingsReason")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ParkingSectionDto" + ")"

  @Suppress("DuplicatedCode")
  override fun a(reader: fp4): ParkingSectionDto? {
    // Every problem is gathered in errors and checked once after the object ends, so one bad
    // document can report several fields at once.
    reader.d()
    // Collects all unexpected-null and missing-property errors before failing
    var errors: Set<Any?> = emptySet()
    var items: List<QuickAccessParkingFacilityDto>? = null
    var emptyParkingsReason: StatusMessageDto? = null
    var itemsWasNull: Boolean = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          // Names not listed in options end up here and are stored nowhere.
          reader.h0()
          reader.i0()
        }
        0 -> {
          val value = itemsAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("items", "items", reader, errors)
            // This flag stops the missing-property check below from adding a second error for the
            // same field.
            itemsWasNull = true
          } else {
            items = value
          }
        }
        // A null here is stored as is and records no error, so an explicit null and an absent key
        // both give null.
        1 -> emptyParkingsReason = emptyParkingsReasonAdapter.a(reader)
      }
    }
    reader.g()
    // This only runs for a key that never appeared; an explicit null was already recorded above.
    if (!itemsWasNull && items == null) {
      errors = zs5.w("items", "items", reader, errors)
    }
    if (errors.size == 0) {
      // The !! relies on every path that leaves items null having added to errors.
      return ParkingSectionDto(
        items = items!!,
        emptyParkingsReason = emptyParkingsReason
      )
    }
    // All messages are joined with newlines. If zn3.u returns, the caller gets null, never a
    // partly filled object.
    zn3.u(errors.joinToString("\n"))
    return null
  }

  @Throws(IOException::class)
  @Suppress("DuplicatedCode")
  override fun f(writer: wp4, value: ParkingSectionDto?) {
    if (value == null) {
      // A null value stops here and nothing is written through writer.
      sca.b()
      return
    }
    writer.d()
    writer.g("items")
    this.itemsAdapter.f(writer, value.items)
    // This key is written even when emptyParkingsReason is null; what follows it is left to
    // emptyParkingsReasonAdapter.
    writer.g("emptyParkingsReason")
    this.emptyParkingsReasonAdapter.f(writer, value.emptyParkingsReason)
    writer.f()
  }
}
