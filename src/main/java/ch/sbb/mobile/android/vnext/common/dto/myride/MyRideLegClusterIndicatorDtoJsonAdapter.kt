package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes MyRideLegClusterIndicatorDto. Both fields are required, so a missing or null
 * value produces no object.
 */
public class MyRideLegClusterIndicatorDtoJsonAdapter(
  moshi: zz5,
) : ao4<MyRideLegClusterIndicatorDto>() {
  private val fieldOptions: tl7 = tl7.A("indicator", "rokasLegIdentifier")

  private val indicatorAdapter: ao4<MyRideClusterIndicatorStatus> =
      moshi.b(MyRideClusterIndicatorStatus::class.java, emptySet(), "indicator")

  private val rokasLegIdentifierAdapter: ao4<String> = moshi.b(String::class.java,
      emptySet(), "rokasLegIdentifier")

  public override fun a(reader: fp4): MyRideLegClusterIndicatorDto? {
    var _errorMessages: Set<String> = emptySet()
    var indicator: MyRideClusterIndicatorStatus? = null
    var rokasLegIdentifier: String? = null
    var indicatorReceived: Boolean = false
    var rokasLegIdentifierReceived: Boolean = false
    reader.d()
    while (reader.n()) {
      // Branch numbers are positions in fieldOptions, so reordering those names means renumbering
      // these branches.
      when (reader.Q(fieldOptions)) {
        0 -> {
          val indicatorValue = indicatorAdapter.a(reader)
          if (indicatorValue == null) {
           _errorMessages =
                zs5.D("indicator", "indicator", reader, _errorMessages)
            // Marks the field as already reported, so the check after the loop adds no second
            // message for it.
            indicatorReceived = true
          } else {
            indicator = indicatorValue
          }
        }
        1 -> {
          val rokasLegIdentifierValue = rokasLegIdentifierAdapter.a(reader)
          if (rokasLegIdentifierValue == null) {
           _errorMessages =
                zs5.D("rokasLegIdentifier", "rokasLegIdentifier", reader,
                    _errorMessages)
            rokasLegIdentifierReceived = true
          } else {
            rokasLegIdentifier = rokasLegIdentifierValue
          }
        }
        -1 -> {
          // Names outside fieldOptions add no message, so extra keys are tolerated.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // Only an absent key gets a message here. A key set to null already got its own message above.
    if (!indicatorReceived && indicator == null) {
     _errorMessages = zs5.w("indicator", "indicator", reader, _errorMessages)
    }
    if (!rokasLegIdentifierReceived && rokasLegIdentifier == null) {
     _errorMessages =
          zs5.w("rokasLegIdentifier", "rokasLegIdentifier", reader, _errorMessages)
    }
    // An empty set means both fields were assigned non-null, which the !! below relies on.
    return if (_errorMessages.isEmpty()) {
      MyRideLegClusterIndicatorDto(indicator = indicator!!, rokasLegIdentifier =
          rokasLegIdentifier!!)
    } else {
      // All collected errors are reported together
      zn3.u(_errorMessages.joinToString("\n"))
      null
    }
  }

  public override fun f(writer: wp4, `value_`: MyRideLegClusterIndicatorDto?) {
    if (`value_` == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("indicator")
    indicatorAdapter.f(writer, `value_`.indicator)
    writer.g("rokasLegIdentifier")
    rokasLegIdentifierAdapter.f(writer, `value_`.rokasLegIdentifier)
    writer.f()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MyRideLegClusterIndicatorDto)"
}
