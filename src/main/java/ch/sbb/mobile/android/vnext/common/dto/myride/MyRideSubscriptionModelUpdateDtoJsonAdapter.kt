/*
 * Converts MyRideSubscriptionModelUpdateDto to and from a JSON object with one required
 * "subscriptionModel" key, delegating the nested value to the adapter Moshi supplies for
 * MyRideSubscriptionModel. fromJson gathers error messages in a set instead of failing on the
 * first one, then throws them all together. toJson always writes the key and never omits it.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyRideSubscriptionModelUpdateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyRideSubscriptionModelUpdateDto>() {
    /**
     * Position 0 here is what selectName returns for "subscriptionModel"; any other key gives -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("subscriptionModel")
    val subscriptionModelAdapter: JsonAdapter<MyRideSubscriptionModel> = moshi.adapter(MyRideSubscriptionModel::class.java, emptySet(), "subscriptionModel")

    override fun fromJson(reader: JsonReader): MyRideSubscriptionModelUpdateDto? {
        reader.beginObject()
        var subscriptionModel: MyRideSubscriptionModel? = null
        var set: Set<String> = emptySet()
        // Marks an explicit JSON null, so that the missing-property check below does not add a
        // second message for the same key.
        var isExplicitNull = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val value1 = subscriptionModelAdapter.fromJson(reader)
                    if (value1 == null) {
                        set = JsonErrors.unexpectedNull("subscriptionModel", "subscriptionModel", reader, set)
                        isExplicitNull = true
                    } else {
                        subscriptionModel = value1
                    }
                }
                -1 -> {
                    // Unknown keys are skipped name and value, so extra server fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key and an explicit null both end in an error, but each adds only one message.
        if (!isExplicitNull && subscriptionModel == null) {
            set = JsonErrors.missingProperty("subscriptionModel", "subscriptionModel", reader, set)
        }

        // The `!!` only runs when no message was collected, and that only happens when
        // subscriptionModel was set to a non-null value.
        return if (set.isEmpty()) {
            MyRideSubscriptionModelUpdateDto(subscriptionModel!!)
        } else {
            throw JsonDataException(set.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: MyRideSubscriptionModelUpdateDto?) {
        // Moshi's nullSafe() wrapper is the way to write a null DTO.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionModel")
        subscriptionModelAdapter.toJson(writer, value.subscriptionModel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MyRideSubscriptionModelUpdateDto)"
    }
}
