package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical

import com.cyletec.ArgumentChecker
import com.cyletec.CodegenSupport
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.throwNullValue
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

/**
 * Maps NationalPlaceSelections to a JSON object with the keys "reservationItemToken" and "places".
 * Both keys are required and must be non-null.
 */
class NationalPlaceSelectionsJsonAdapter(
  moshi: zz5
) : ao4<NationalPlaceSelections>() {
    /**
     * A name's position in this list is the value matched in the when below (0 for the token, 1
     * for places). Reordering the names breaks that match.
     */
    private val options3: tl7 = tl7.A("reservationItemToken","places")

    private val stringAdapter: ao4<String> = moshi.b(
        String::class.java, emptySet(),
      "reservationItemToken")

    private val listOfSelectedPlaceAdapter: ao4<List<SelectedPlace>> = moshi.b(
        fuf.l(List::class.java,
        SelectedPlace::class.java), emptySet(),
      "places")

  override fun a(reader: fp4): NationalPlaceSelections? {
    var reservationItemToken: String? = null
    var places: List<SelectedPlace>? = null
    // true once a null value has already been reported for the property
    var reservationItemTokenSet: kotlin.Boolean = false
    var placesSet: kotlin.Boolean = false
      // Problems are collected instead of failing on the first one, so one message lists every
      // null or missing property.
      var errors = emptySet<Exception>()
      reader.d()
      while (reader.n()) {
          when (reader.Q(options3)) {
              0 -> {
                  reservationItemToken = stringAdapter.a(reader)
                  if (reservationItemToken == null) {
                      errors = CodegenSupport.plusUnexpectedNull("reservationItemToken",
                          "reservationItemToken", reader, errors)
                      // Setting the flag stops the missing-property check below from reporting the
                      // same key a second time.
                      reservationItemTokenSet = true
                  }
              }
              1 -> {
                  places = listOfSelectedPlaceAdapter.a(reader)
                  if (places == null) {
                      errors = CodegenSupport.plusUnexpectedNull("places",
                          "places", reader, errors)
                      placesSet = true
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
      // A key absent from the JSON leaves the value null and the flag false. That case is reported
      // as missing, not as null.
      if (!reservationItemTokenSet && reservationItemToken == null) {
          errors = CodegenSupport.plusMissingProperty("reservationItemToken",
              "reservationItemToken", reader, errors)
      }
      if (!placesSet && places == null) {
          errors = CodegenSupport.plusMissingProperty("places",
              "places", reader, errors)
      }
      // The !! below hold because an empty error set means both values were read as non-null.
      if (errors.size == 0) {
          return NationalPlaceSelections(
                reservationItemToken!!,
                places!!
          )
      }
      ArgumentChecker.fail(errors.joinToString("\n"))
      return null
  }

  override fun f(writer: wp4, value: NationalPlaceSelections?) {
      // A null value is never written as JSON null. throwNullValue is called and nothing is
      // written.
      if (value == null) {
          throwNullValue()
          return
      }
      writer.d()
      writer.g("reservationItemToken")
      stringAdapter.f(writer, value.reservationItemToken)
      writer.g("places")
      listOfSelectedPlaceAdapter.f(writer, value.places)
      writer.f()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(NationalPlaceSelections)"
  }
}
