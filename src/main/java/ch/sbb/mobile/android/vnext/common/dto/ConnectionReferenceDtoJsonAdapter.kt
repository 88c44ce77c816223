package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class ConnectionReferenceDtoJsonAdapter(
  moshi: zz5,
) : ao4<ConnectionReferenceDto>() {
  /**
   * Each name's position is its branch number in the read loop, so both lists must change
   * together.
   */
  private val options: tl7 = tl7.A("tripId", "surcharge",
          "origin", "departureDate", "departureTime", "destination", "arrivalDate", "arrivalTime",
          "vias", "reconstructionContext")

  /**
   * This one nullable String adapter also serves the origin, date, time and destination fields.
   */
  private val tripIdAdapter: ao4<String?> = moshi.b(String::class.java, emptySet(), "tripId")

  private val surchargeAdapter: ao4<Boolean?> = moshi.b(Boolean::class.javaObjectType,
      emptySet(), "surcharge")

  private val viasAdapter: ao4<List<String>?> = moshi.b(fuf.l(List::class.java,
      String::class.java), emptySet(), "vias")

  private val reconstructionContextAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "reconstructionContext")

  override fun toString(): String = "GeneratedJsonAdapter(ConnectionReferenceDto)"

  override fun a(reader: fp4): ConnectionReferenceDto? {
    reader.d()
    var tripId: String? = null
    var surcharge: Boolean? = null
    var departure: String? = null
    var departureDate: String? = null
    var departureTime: String? = null
    var destination: String? = null
    var destinationDate: String? = null
    var destinationTime: String? = null
    var vias: List<String>? = null
    var reconstructionContext: String? = null
    var errors: Set<String> = emptySet()
    // This marks an explicit JSON null, so the absent-key check after the loop does not record a
    // second error for the same property.
    var reconstructionContextNull = false
    // Index -1 is for keys outside options. Nothing is stored for them.
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> tripId = tripIdAdapter.a(reader)
        1 -> surcharge = surchargeAdapter.a(reader)
        // The JSON key "origin" fills the departure property.
        2 -> departure = tripIdAdapter.a(reader)
        3 -> departureDate = tripIdAdapter.a(reader)
        4 -> departureTime = tripIdAdapter.a(reader)
        5 -> destination = tripIdAdapter.a(reader)
        // The JSON keys "arrivalDate" and "arrivalTime" fill destinationDate and destinationTime.
        6 -> destinationDate = tripIdAdapter.a(reader)
        7 -> destinationTime = tripIdAdapter.a(reader)
        8 -> vias = viasAdapter.a(reader)
        9 -> {
          reconstructionContext = reconstructionContextAdapter.a(reader)
          if (reconstructionContext == null) {
            errors = zs5.D("reconstructionContext",
                "reconstructionContext", reader, errors)
            reconstructionContextNull = true
          }
        }
      }
    }
    reader.g()
    // This only handles a missing key. An explicit null was already recorded in the loop.
    if ((reconstructionContext == null).and(reconstructionContextNull.not())) {
      errors = zs5.w("reconstructionContext",
          "reconstructionContext", reader, errors)
    }
    // Any error means no object is built. The messages are joined one per line and null is
    // returned.
    return if(errors.isEmpty()) {
      ConnectionReferenceDto(
          tripId,
          surcharge,
          departure,
          departureDate,
          departureTime,
          destination,
          destinationDate,
          destinationTime,
          vias, reconstructionContext!!
      )
    } else {
      zn3.u(errors.joinToString ("\n"))
      null
    }
  }

  override fun f(writer: wp4, value: ConnectionReferenceDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("tripId"); tripIdAdapter.f(writer, value.tripId)
    writer.g("surcharge"); surchargeAdapter.f(writer, value.surcharge)
    // The JSON names are written, not the property names, so output reads back through the same
    // options.
    writer.g("origin"); tripIdAdapter.f(writer, value.departure)
    writer.g("departureDate"); tripIdAdapter.f(writer, value.departureDate)
    writer.g("departureTime"); tripIdAdapter.f(writer, value.departureTime)
    writer.g("destination"); tripIdAdapter.f(writer, value.destination)
    writer.g("arrivalDate"); tripIdAdapter.f(writer, value.destinationDate)
    writer.g("arrivalTime"); tripIdAdapter.f(writer, value.destinationTime)
    writer.g("vias"); viasAdapter.f(writer, value.vias)
    writer.g("reconstructionContext")
    reconstructionContextAdapter.f(writer, value.reconstructionContext)
    writer.f()
  }
}
