package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class MyRideCommunityTriggerRequestDtoJsonAdapter(moshi: zz5):
  ao4<MyRideCommunityTriggerRequestDto>() {
  /**
   * The index of each name here is the case number used in the reader loop.
   */
  private val options: tl7 = tl7.A(
      "triggerName", "subscriptionModel"
  )

  private val triggerNameAdapter: ao4<MyRideCommunityTriggerType> =
      moshi.b(MyRideCommunityTriggerType::class.java, emptySet(),
      "triggerName")

  private val subscriptionModelAdapter: ao4<MyRideSubscriptionModel> =
      moshi.b(MyRideSubscriptionModel::class.java, emptySet(),
      "subscriptionModel")

  override fun a(reader: fp4): MyRideCommunityTriggerRequestDto? {
    var triggerName: MyRideCommunityTriggerType? = null
    var subscriptionModel: MyRideSubscriptionModel? = null
    var missingFields: Set<String> = emptySet()

    reader.d()
    var triggerNameNonnull = false
    var subscriptionModelNonnull = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val result = triggerNameAdapter.a(reader)
          if (result != null) {
            triggerName = result
          } else {
            // An explicit null triggerName is a problem, and the flag prevents a second entry
            // after the loop.
            missingFields = zs5.D("triggerName","triggerName",reader,missingFields)
            triggerNameNonnull = true
          }
        }
        1 -> {
          val result = subscriptionModelAdapter.a(reader)
          if (result != null) {
            subscriptionModel = result
          } else {
            // The same rule applies to subscriptionModel: an explicit null is recorded once, here.
            missingFields = zs5.D("subscriptionModel","subscriptionModel",reader,missingFields)
            subscriptionModelNonnull = true
          }
        }
        -1 -> {
          // Unknown names land here and do not affect the result.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // These checks catch fields that never appeared; explicit nulls were already recorded above.
    if (triggerName == null && triggerNameNonnull.not()) {
      missingFields = zs5.w("triggerName","triggerName",reader,missingFields)
    }
    if (subscriptionModel == null && subscriptionModelNonnull.not()) {
      missingFields = zs5.w("subscriptionModel","subscriptionModel",reader,missingFields)
    }
    if (!missingFields.isEmpty()) {
      // All collected problems are joined into one message, and null is returned.
      zn3.u(missingFields.joinToString("\n"))
      return null
    }
    // The checks above guarantee both casts see non-null values.
    return MyRideCommunityTriggerRequestDto(
        triggerName = triggerName as MyRideCommunityTriggerType,
        subscriptionModel = subscriptionModel as MyRideSubscriptionModel,
    )
  }

  override fun f(writer: wp4, value: MyRideCommunityTriggerRequestDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("triggerName")
    triggerNameAdapter.f(writer, value.triggerName)
    writer.g("subscriptionModel")
    subscriptionModelAdapter.f(writer, value.subscriptionModel)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MyRideCommunityTriggerRequestDto)"
}
