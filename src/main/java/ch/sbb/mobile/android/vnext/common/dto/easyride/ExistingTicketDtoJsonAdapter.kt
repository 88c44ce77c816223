package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

public class ExistingTicketDtoJsonAdapter(
  moshi: zz5,
) : ao4<ExistingTicketDto>() {
  /**
   * Branch numbers in a() are positions here: displayTitle 0, displayDetail 1.
   */
  private val options: tl7 = tl7.A("displayTitle",
      "displayDetail")

  private val displayTitleAdapter: ao4<String> = moshi.b(String::class.java, ir2.a,
      "displayTitle")

  /**
   * This is a separate adapter from displayTitle, but for the same String type.
   */
  private val displayDetailAdapter: ao4<String> = moshi.b(String::class.java, ir2.a,
      "displayDetail")

  override fun a(reader: fp4): ExistingTicketDto? {
    reader.d()
    var displayTitle: String? = null
    var displayDetail: String? = null
    var missingProperty: Set<String> = ir2.a
    // Only displayTitle has a flag, because displayDetail may be null.
    var displayTitleFlag = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
          continue
        }
        0 -> {
          val value = displayTitleAdapter.a(reader)
          // A null title is recorded, and the flag keeps zs5.w from adding it again.
          if (value == null) {
            missingProperty = zs5.D("displayTitle", "displayTitle", reader, missingProperty)
            displayTitleFlag = true
          } else {
            displayTitle = value
          }
          continue
        }
        // A null or absent displayDetail is accepted without any record.
        1 -> displayDetail = displayDetailAdapter.a(reader)
        else -> {

        }
      }
      
    }
    reader.g()
    if (!displayTitleFlag && displayTitle == null) {
      missingProperty = zs5.w("displayTitle", "displayTitle", reader, missingProperty)
    }
    if (missingProperty.size != 0) {
      zn3.u(
          missingProperty.joinToString(separator = "\n"))
      return null
    }
    // The !! on displayTitle relies on the checks above.
    return ExistingTicketDto(
        displayTitle = displayTitle!!,
        displayDetail = displayDetail
        )
  }

  override fun f(writer: wp4, value: ExistingTicketDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("displayTitle")
    displayTitleAdapter.f(writer, value.displayTitle)
    // displayDetail is written even when null, and the null goes to its adapter.
    writer.g("displayDetail")
    displayDetailAdapter.f(writer, value.displayDetail)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ExistingTicketDto)"
}
