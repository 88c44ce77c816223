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
 * Reads and writes MyRideOnboardingSubscriptionDto, whose single subscription field is required.
 */
public class MyRideOnboardingSubscriptionDtoJsonAdapter(
  moshi: zz5,
) : ao4<MyRideOnboardingSubscriptionDto>() {
  private val fieldOptions: tl7 = tl7.A("subscription")

  private val subscriptionAdapter: ao4<MyRideSubscriptionModel> =
      moshi.b(MyRideSubscriptionModel::class.java, emptySet(), "subscription")

  public override fun a(reader: fp4): MyRideOnboardingSubscriptionDto? {
    var _errorMessages: Set<String> = emptySet()
    var subscription: MyRideSubscriptionModel? = null
    var subscriptionReceived: Boolean = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(fieldOptions)) {
        0 -> {
          val subscriptionValue = subscriptionAdapter.a(reader)
          if (subscriptionValue == null) {
           _errorMessages =
                zs5.D("subscription", "subscription", reader, _errorMessages)
            // For example, {"subscription": null} gives one message here and skips the absence
            // check below.
            subscriptionReceived = true
          } else {
            subscription = subscriptionValue
          }
        }
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // Reached for a body without the key, such as {}.
    if (!subscriptionReceived && subscription == null) {
     _errorMessages = zs5.w("subscription", "subscription", reader, _errorMessages)
    }
    // Any gathered message returns null instead of building the object.
    return if (_errorMessages.isEmpty()) {
      MyRideOnboardingSubscriptionDto(subscription = subscription!!)
    } else {
      // All collected errors are reported together
      zn3.u(_errorMessages.joinToString("\n"))
      null
    }
  }

  public override fun f(writer: wp4, `value_`: MyRideOnboardingSubscriptionDto?) {
    // Returns before touching writer, so nothing is written for a null value.
    if (`value_` == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("subscription")
    subscriptionAdapter.f(writer, `value_`.subscription)
    writer.f()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MyRideOnboardingSubscriptionDto)"
}
