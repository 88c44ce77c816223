package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Both ids are mandatory strings. Reading collects every problem before deciding instead of
 * stopping at the first.
 */
class UpdatedTravelerIdDtoJsonAdapter(moshi: zz5) : ao4<UpdatedTravelerIdDto>() {
  val options: tl7 = tl7.A("proposedId", "assignedId")
  val stringAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "proposedId")

  override fun toString() = "GeneratedJsonAdapter(UpdatedTravelerIdDto)"

  override fun a(reader: fp4): UpdatedTravelerIdDto? {
    reader.d()
    var errors: Set<*> = ir2.a
    var proposedId: String? = null
    var assignedId: String? = null
    // Set when a null was read, so no missing-property error is added as well
    var proposedIdWasNull = false
    var assignedIdWasNull = false
    while (reader.n()) {
      // Branch numbers match the position of each name in options.
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val o: String? = stringAdapter.a(reader)
          if (o == null) {
            errors = zs5.D("proposedId", "proposedId", reader, errors)
            proposedIdWasNull = true
          } else {
            proposedId = o
          }
        }
        1 -> {
          val o: String? = stringAdapter.a(reader)
          if (o == null) {
            errors = zs5.D("assignedId", "assignedId", reader, errors)
            assignedIdWasNull = true
          } else {
            assignedId = o
          }
        }
      }
    }
    reader.g()

    // Only a property that never appeared gets this error. A null one was reported when it was
    // read.
    if ((proposedIdWasNull xor true) and (proposedId == null)) {
      errors = zs5.w("proposedId", "proposedId", reader, errors)
    }
    if ((assignedIdWasNull xor true) and (assignedId == null)) {
      errors = zs5.w("assignedId", "assignedId", reader, errors)
    }

    // An empty error set guarantees both ids were read as non-null, so the !! below holds.
    // Otherwise null is returned.
    return if (errors.size == 0) {
      UpdatedTravelerIdDto(
          proposedId = proposedId!!,
          assignedId = assignedId!!)
    } else {
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  @Throws(IOException::class)
  override fun f(writer: wp4, value: UpdatedTravelerIdDto?) {
    if (value == null) {
      sca.b()
      return
    }

    writer.d()
    writer.g("proposedId")
    stringAdapter.f(writer, value.proposedId)
    writer.g("assignedId")
    stringAdapter.f(writer, value.assignedId)
    writer.f()
  }
}
