/*
 * Reads and writes MyRideOnboardingSubscriptionDto as a JSON object with one required key,
 * "subscription". Its value goes through the adapter that Moshi supplies for
 * MyRideSubscriptionModel. fromJson skips unknown keys and records a message for an explicit null
 * or an absent key. It then throws a JsonDataException carrying those messages, while toJson
 * refuses a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MyRideOnboardingSubscriptionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyRideOnboardingSubscriptionDto>() {
  private val fieldOptions: JsonReader.Options = JsonReader.Options.of("subscription")

  private val subscriptionAdapter: JsonAdapter<MyRideSubscriptionModel> =
      moshi.adapter(MyRideSubscriptionModel::class.java, emptySet(), "subscription")

  public override fun fromJson(reader: JsonReader): MyRideOnboardingSubscriptionDto? {
    var _errorMessages: Set<String> = emptySet()
    var subscription: MyRideSubscriptionModel? = null
    // True only after an explicit null, which has already produced an unexpected-null message and
    // so suppresses the missing-property one.
    var subscriptionReceived: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(fieldOptions)) {
        0 -> {
          val subscriptionValue = subscriptionAdapter.fromJson(reader)
          if (subscriptionValue == null) {
           _errorMessages =
                JsonErrors.unexpectedNull("subscription", "subscription", reader, _errorMessages)
            subscriptionReceived = true
          } else {
            subscription = subscriptionValue
          }
        }
        -1 -> {
          // selectName does not consume an unmatched name, so the name is skipped before its
          // value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!subscriptionReceived && subscription == null) {
     _errorMessages = JsonErrors.missingProperty("subscription", "subscription", reader, _errorMessages)
    }
    return if (_errorMessages.isEmpty()) {
      // The assertion cannot fail here, because no messages means a non-null subscription was
      // read.
      MyRideOnboardingSubscriptionDto(subscription = subscription!!)
    } else {
      // All collected errors are reported together
      throw JsonDataException(_errorMessages.joinToString("\n"))
      null
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: MyRideOnboardingSubscriptionDto?) {
    if (`value_` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("subscription")
    subscriptionAdapter.toJson(writer, `value_`.subscription)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MyRideOnboardingSubscriptionDto)"
}
