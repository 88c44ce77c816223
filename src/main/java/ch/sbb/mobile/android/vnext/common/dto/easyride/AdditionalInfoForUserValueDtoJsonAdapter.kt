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

public class AdditionalInfoForUserValueDtoJsonAdapter(
  moshi: zz5,
) : ao4<AdditionalInfoForUserValueDto>() {
  /**
   * Branch numbers in a() are positions in this list, so reordering these names means renumbering
   * the branches.
   */
  private val options: tl7 = tl7.A("title",
      "detail")

  /**
   * One adapter serves both title and detail. The "title" argument is used only when it is
   * created.
   */
  private val stringAdapter: ao4<String> = moshi.b(String::class.java, ir2.a,
      "title")

  override fun a(reader: fp4): AdditionalInfoForUserValueDto? {
    reader.d()
    var title: String? = null
    var detail: String? = null
    var missingProperty: Set<String> = ir2.a
    // A flag marks a field whose null value zs5.D has already recorded, so the check after the
    // loop skips it.
    var titleFlag = false
    var detailFlag = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
          continue
        }
        0 -> {
          val value = stringAdapter.a(reader)
          // A null value is recorded and reading goes on, so all problems are collected, not just
          // the first.
          if (value == null) {
            missingProperty = zs5.D("title", "title", reader, missingProperty)
            titleFlag = true
          } else {
            title = value
          }
          continue
        }
        1 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            missingProperty = zs5.D("detail", "detail", reader, missingProperty)
            detailFlag = true
          } else {
            detail = value
          }
          continue
        }
        else -> {

        }
      }
      
    }
    reader.g()
    if (!titleFlag && title == null) {
      missingProperty = zs5.w("title", "title", reader, missingProperty)
    }
    if (!detailFlag && detail == null) {
      missingProperty = zs5.w("detail", "detail", reader, missingProperty)
    }
    // All collected problems go to zn3.u together, one per line.
    if (missingProperty.size != 0) {
      zn3.u(
          missingProperty.joinToString(separator = "\n"))
      return null
    }
    // The !! rely on every null field having passed through zs5.D or zs5.w above.
    return AdditionalInfoForUserValueDto(
        title = title!!,
        detail = detail!!
        )
  }

  override fun f(writer: wp4, value: AdditionalInfoForUserValueDto?) {
    if (value == null) {
      sca.b()
      return
    }
    // Every field is written, in the same order as options.
    writer.d()
    writer.g("title")
    stringAdapter.f(writer, value.title)
    writer.g("detail")
    stringAdapter.f(writer, value.detail)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AdditionalInfoForUserValueDto)"
}
