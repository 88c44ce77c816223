/*
 * Moshi adapter for MyRideCommunityTriggerRequestDto, whose triggerName and subscriptionModel are
 * both required. fromJson decodes each field through its own adapter obtained from Moshi. It
 * records a null or absent value for either field in one set and throws once, after the whole
 * object has been read. toJson writes both keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyRideCommunityTriggerRequestDtoJsonAdapter(moshi: Moshi):
  JsonAdapter<MyRideCommunityTriggerRequestDto>() {
  /**
   * Index order matters: selectName gives 0 for triggerName and 1 for subscriptionModel, which
   * match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "triggerName", "subscriptionModel"
  )

  private val triggerNameAdapter: JsonAdapter<MyRideCommunityTriggerType> =
      moshi.adapter(MyRideCommunityTriggerType::class.java, emptySet(),
      "triggerName")

  private val subscriptionModelAdapter: JsonAdapter<MyRideSubscriptionModel> =
      moshi.adapter(MyRideSubscriptionModel::class.java, emptySet(),
      "subscriptionModel")

  override fun fromJson(reader: JsonReader): MyRideCommunityTriggerRequestDto? {
    var triggerName: MyRideCommunityTriggerType? = null
    var subscriptionModel: MyRideSubscriptionModel? = null
    var missingFields: Set<String> = emptySet()

    reader.beginObject()
    // These flags mark a required key that arrived as JSON null and is already reported. They keep
    // the checks after the loop from adding a second entry for that field.
    var triggerNameNonnull = false
    var subscriptionModelNonnull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = triggerNameAdapter.fromJson(reader)
          if (result != null) {
            triggerName = result
          } else {
            missingFields = JsonErrors.unexpectedNull("triggerName","triggerName",reader,missingFields)
            triggerNameNonnull = true
          }
        }
        1 -> {
          val result = subscriptionModelAdapter.fromJson(reader)
          if (result != null) {
            subscriptionModel = result
          } else {
            missingFields = JsonErrors.unexpectedNull("subscriptionModel","subscriptionModel",reader,missingFields)
            subscriptionModelNonnull = true
          }
        }
        -1 -> {
          // An unlisted key is consumed with both its name and its value. Leaving out skipValue
          // would put the reader out of step for the next selectName.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (triggerName == null && triggerNameNonnull.not()) {
      missingFields = JsonErrors.missingProperty("triggerName","triggerName",reader,missingFields)
    }
    if (subscriptionModel == null && subscriptionModelNonnull.not()) {
      missingFields = JsonErrors.missingProperty("subscriptionModel","subscriptionModel",reader,missingFields)
    }
    // Example: {"triggerName":null} yields one unexpected-null entry for triggerName and one
    // missing entry for subscriptionModel, joined by a newline into one message.
    if (!missingFields.isEmpty()) {
      throw JsonDataException(missingFields.joinToString("\n"))
      return null
    }
    // Both casts hold, because a null in either field forced the throw above.
    return MyRideCommunityTriggerRequestDto(
        triggerName = triggerName as MyRideCommunityTriggerType,
        subscriptionModel = subscriptionModel as MyRideSubscriptionModel,
    )
  }

  override fun toJson(writer: JsonWriter, value: MyRideCommunityTriggerRequestDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("triggerName")
    triggerNameAdapter.toJson(writer, value.triggerName)
    writer.name("subscriptionModel")
    subscriptionModelAdapter.toJson(writer, value.subscriptionModel)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MyRideCommunityTriggerRequestDto)"
}
