/*
 * Converts MyRidePriceInformationDto to and from a JSON object with Moshi, using one property
 * adapter per field, each fetched once from the Moshi instance when the adapter is built. fromJson
 * walks the object's names, matches each one against options by position and hands its value to
 * the matching adapter. WasNull flags keep required fields that arrived as null apart from ones
 * that were absent. Problems go into one set and are thrown together as a JsonDataException once
 * the object is closed. toJson writes the five names in a fixed order, each followed by its
 * adapter's output.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter for MyRidePriceInformationDto
 */
class MyRidePriceInformationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyRidePriceInformationDto>() {

    /**
     * selectName returns the position of a name in this list, so this order must match the 0 to 4
     * branches in fromJson. Reordering one without the other sends values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tripId",
        "noSubscriptionPriceInformation",
        "subscriptionPriceInformation",
        "clusterIndicator",
        "legClusterIndicator",
    )

    /**
     * tripId and noSubscriptionPriceInformation are the only nullable fields, so a JSON null or a
     * missing key leaves them null without adding any error.
     */
    private val tripIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tripId")

    private val noSubscriptionPriceInformationAdapter: JsonAdapter<PriceDto.PriceAmountDto?> =
        moshi.adapter(
            PriceDto.PriceAmountDto::class.java,
            emptySet(),
            "noSubscriptionPriceInformation",
        )

    private val subscriptionPriceInformationAdapter: JsonAdapter<MyRidePriceInformationDetailDto> =
        moshi.adapter(
            MyRidePriceInformationDetailDto::class.java,
            emptySet(),
            "subscriptionPriceInformation",
        )

    private val clusterIndicatorAdapter: JsonAdapter<MyRideClusterIndicatorStatus> =
        moshi.adapter(
            MyRideClusterIndicatorStatus::class.java,
            emptySet(),
            "clusterIndicator",
        )

    /**
     * The type is built with Types.newParameterizedType because a plain List class would lose
     * MyRideLegClusterIndicatorDto, and Moshi picks the element adapter from the full type.
     */
    private val legClusterIndicatorAdapter: JsonAdapter<List<MyRideLegClusterIndicatorDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MyRideLegClusterIndicatorDto::class.java),
            emptySet(),
            "legClusterIndicator",
        )

    override fun fromJson(reader: JsonReader): MyRidePriceInformationDto? {
        var errors = emptySet<String>()
        reader.beginObject()
        var tripId: String? = null
        var noSubscriptionPriceInformation: PriceDto.PriceAmountDto? = null
        var subscriptionPriceInformation: MyRidePriceInformationDetailDto? = null
        // Each WasNull flag marks a required field that was present as an explicit null, which has
        // already been reported as unexpected. The flag keeps the same field from being reported
        // again as missing after the loop.
        var subscriptionPriceInformationWasNull = false
        var clusterIndicator: MyRideClusterIndicatorStatus? = null
        var clusterIndicatorWasNull = false
        var legClusterIndicator: List<MyRideLegClusterIndicatorDto>? = null
        var legClusterIndicatorWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tripId = tripIdAdapter.fromJson(reader)
                1 -> noSubscriptionPriceInformation = noSubscriptionPriceInformationAdapter.fromJson(reader)
                2 -> {
                    val result = subscriptionPriceInformationAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("subscriptionPriceInformation", "subscriptionPriceInformation", reader, errors)
                        subscriptionPriceInformationWasNull = true
                    } else {
                        subscriptionPriceInformation = result
                    }
                }
                3 -> {
                    val result = clusterIndicatorAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("clusterIndicator", "clusterIndicator", reader, errors)
                        clusterIndicatorWasNull = true
                    } else {
                        clusterIndicator = result
                    }
                }
                4 -> {
                    val result = legClusterIndicatorAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("legClusterIndicator", "legClusterIndicator", reader, errors)
                        legClusterIndicatorWasNull = true
                    } else {
                        legClusterIndicator = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are judged only after endObject. For example, {"clusterIndicator": null}
        // yields only an unexpected-null entry, while an object with no clusterIndicator key
        // yields only a missing-property entry.
        if (!subscriptionPriceInformationWasNull && subscriptionPriceInformation == null) {
            errors = JsonErrors.missingProperty("subscriptionPriceInformation", "subscriptionPriceInformation", reader, errors)
        }
        if (!clusterIndicatorWasNull && clusterIndicator == null) {
            errors = JsonErrors.missingProperty("clusterIndicator", "clusterIndicator", reader, errors)
        }
        if (!legClusterIndicatorWasNull && legClusterIndicator == null) {
            errors = JsonErrors.missingProperty("legClusterIndicator", "legClusterIndicator", reader, errors)
        }
        // All collected errors go into one exception, joined by newlines. The !! assertions below
        // are reached only with an empty set, so they rely on every null or absent required field
        // having added an entry.
        return if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
            null
        } else MyRidePriceInformationDto(
            tripId = tripId,
            noSubscriptionPriceInformation = noSubscriptionPriceInformation,
            subscriptionPriceInformation = subscriptionPriceInformation!!,
            clusterIndicator = clusterIndicator!!,
            legClusterIndicator = legClusterIndicator!!,
        )
    }

    /**
     * A null DTO is refused rather than written as JSON null, so nullable positions must go
     * through the nullSafe() wrapper of this adapter.
     */
    override fun toJson(writer: JsonWriter, value: MyRidePriceInformationDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("tripId")
        tripIdAdapter.toJson(writer, value.tripId)
        writer.name("noSubscriptionPriceInformation")
        noSubscriptionPriceInformationAdapter.toJson(writer, value.noSubscriptionPriceInformation)
        writer.name("subscriptionPriceInformation")
        subscriptionPriceInformationAdapter.toJson(writer, value.subscriptionPriceInformation)
        writer.name("clusterIndicator")
        clusterIndicatorAdapter.toJson(writer, value.clusterIndicator)
        writer.name("legClusterIndicator")
        legClusterIndicatorAdapter.toJson(writer, value.legClusterIndicator)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyRidePriceInformationDto)"
}
