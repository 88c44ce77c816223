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
 * Reads and writes TravelGroupDto as a JSON object. All three fields are required, and a null
 * field is never accepted.
 */
class TravelGroupDtoJsonAdapter(moshi: zz5) : ao4<TravelGroupDto>() {
  val options: tl7 = tl7.A("numberOfPersons", "numberOfDogs", "numberOfBikes")
  /**
   * One adapter serves all three Int fields.
   */
  val intAdapter: ao4<Int> = moshi.b(Int::class.java, ir2.a, "numberOfPersons")

  override fun toString() = "GeneratedJsonAdapter(TravelGroupDto)"

  override fun a(reader: fp4): TravelGroupDto? {
    reader.d()
    var errors: Set<*> = ir2.a
    var numberOfPersons: Int? = null
    var numberOfDogs: Int? = null
    var numberOfBikes: Int? = null
    // Set when a null was read, so no missing-property error is added as well
    var numberOfPersonsWasNull = false
    var numberOfDogsWasNull = false
    var numberOfBikesWasNull = false
    while (reader.n()) {
      // Branches 0–2 follow the name order in options, so reordering one means reordering the
      // other. A repeated name overwrites the earlier value.
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val o: Int? = intAdapter.a(reader)
          if (o == null) {
            errors = zs5.D("numberOfPersons", "numberOfPersons", reader, errors)
            numberOfPersonsWasNull = true
          } else {
            numberOfPersons = o
          }
        }
        1 -> {
          val o: Int? = intAdapter.a(reader)
          if (o == null) {
            errors = zs5.D("numberOfDogs", "numberOfDogs", reader, errors)
            numberOfDogsWasNull = true
          } else {
            numberOfDogs = o
          }
        }
        2 -> {
          val o: Int? = intAdapter.a(reader)
          if (o == null) {
            errors = zs5.D("numberOfBikes", "numberOfBikes", reader, errors)
            numberOfBikesWasNull = true
          } else {
            numberOfBikes = o
          }
        }
      }
    }
    reader.g()

    // (x xor true) is !x, so only a property that never appeared gets this error. One read as null
    // was already reported in its branch.
    if ((numberOfPersonsWasNull xor true) and (numberOfPersons == null)) {
      errors = zs5.w("numberOfPersons", "numberOfPersons", reader, errors)
    }
    if ((numberOfDogsWasNull xor true) and (numberOfDogs == null)) {
      errors = zs5.w("numberOfDogs", "numberOfDogs", reader, errors)
    }
    if ((numberOfBikesWasNull xor true) and (numberOfBikes == null)) {
      errors = zs5.w("numberOfBikes", "numberOfBikes", reader, errors)
    }

    // An empty error set means all three values were read as non-null, so the !! below cannot
    // throw. Any error yields null instead of a partial object, with all messages joined by
    // newlines.
    return if (errors.size == 0) {
      TravelGroupDto(
          numberOfPersons = numberOfPersons!!,
          numberOfDogs = numberOfDogs!!,
          numberOfBikes = numberOfBikes!!)
    } else {
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  @Throws(IOException::class)
  override fun f(writer: wp4, value: TravelGroupDto?) {
    if (value == null) {
      sca.b()
      return
    }

    writer.d()
    writer.g("numberOfPersons")
    intAdapter.f(writer, value.numberOfPersons)
    writer.g("numberOfDogs")
    intAdapter.f(writer, value.numberOfDogs)
    writer.g("numberOfBikes")
    intAdapter.f(writer, value.numberOfBikes)
    writer.f()
  }
}
