package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

class ConnectionPricesDtoJsonAdapter(
  moshi: zz5,
) : ao4<ConnectionPricesDto>() {
  /**
   * Branch numbers in the read loop follow the order of names here.
   */
  private val options: tl7 = tl7.A("tripPrices")

  private val tripPricesAdapter: ao4<List<TripPriceInfoDto>> =
      moshi.b(fuf.l(List::class.java,
      TripPriceInfoDto::class.java), emptySet(), "tripPrices")

  override fun toString(): String = "GeneratedJsonAdapter(ConnectionPricesDto)"

  /**
   * Every property is optional, so nothing is recorded as an error. An absent tripPrices reaches
   * the constructor as null.
   */
  override fun a(reader: fp4): ConnectionPricesDto {
    reader.d()
    var tripPrices: List<TripPriceInfoDto>? = null
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> tripPrices = tripPricesAdapter.a(reader)
      }
    }
    reader.g()
    return ConnectionPricesDto(tripPrices
    )
  }

  override fun f(writer: wp4, value: ConnectionPricesDto?) {
    // A null value writes no object.
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("tripPrices"); tripPricesAdapter.f(writer, value.tripPrices)
    writer.f()
  }
}
