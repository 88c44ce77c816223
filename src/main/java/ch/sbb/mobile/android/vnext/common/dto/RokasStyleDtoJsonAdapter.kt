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

/**
 * Reads and writes RokasStyleDto. layers is required, so an explicit null and an absent key both
 * end in an error.
 */
public class RokasStyleDtoJsonAdapter(
  moshi: zz5,
) : ao4<RokasStyleDto>() {
  private val options: tl7 = tl7.A("layers")

  private val layersAdapter: ao4<List<RokasStyleLayerDto>> =
      moshi.b(fuf.l(List::class.java, RokasStyleLayerDto::class.java),
      emptySet(), "layers")

  override fun a(reader: fp4): RokasStyleDto? {
    var result_layers: List<RokasStyleLayerDto>? = null
    // Prevents a null layers value from being reported again as missing after the loop.
    var error_layers: Boolean = false
    var error_ = emptySet<String>()
    reader.d()
    while(reader.n()) {
      when(reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val tmp_layers = layersAdapter.a(reader)
          if (tmp_layers != null) {
            result_layers = tmp_layers
          } else {
            error_layers = true
            error_ = zs5.D("layers", "layers", reader, error_)
          }
        }
        else -> {
        }
      }
    }
    reader.g()
    if (result_layers == null && !error_layers) {
      error_ = zs5.w("layers", "layers", reader, error_)
    }
    // The !! relies on an empty error_, which means layers was read as non-null.
    return if (error_.isEmpty()) {
      RokasStyleDto(
          layers = result_layers!!,
      )
    } else {
      zn3.u(error_.joinToString(separator = "\n"))
      null
    }
  }

  override fun f(writer: wp4, value: RokasStyleDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("layers")
    layersAdapter.f(writer, value.layers)
    writer.f()
  }

  /**
   * A capacity of 35 fits exactly: 21 for "GeneratedJsonAdapter(", 13 for "RokasStyleDto" and 1
   * for ")".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RokasStyleDto").append(')') }
}
