/*
 * Converts FeedbackIBeaconMetasRequestDto to and from a JSON object with four string properties.
 * It matches keys by name through options and passes each value to one shared string adapter.
 * Every property is nullable, so reading never fails on missing or null values, and unknown keys
 * are skipped.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FeedbackIBeaconMetasRequestDtoJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<FeedbackIBeaconMetasRequestDto>() {
	/**
	 * selectName returns positions in this order, so the when branches in fromJson must list the
	 * same indexes in the same order.
	 */
	public val options: JsonReader.Options = JsonReader.Options.of("appId", "appVersion", "platformId", "platformVersion")

	public val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
			emptySet(), "appId")

	override fun fromJson(reader: JsonReader): FeedbackIBeaconMetasRequestDto {
		var appId: String? = null
		var appVersion: String? = null
		var platformId: String? = null
		var platformVersion: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A missing key leaves its variable null. A repeated key keeps the last value
				// read.
				0 -> appId = stringAdapter.fromJson(reader)
				1 -> appVersion = stringAdapter.fromJson(reader)
				2 -> platformId = stringAdapter.fromJson(reader)
				3 -> platformVersion = stringAdapter.fromJson(reader)
				-1 -> {
					// Index -1 means the name is not recognised. Both the name and its value are
					// discarded so that the reader is positioned at the next key.
					reader.skipName()
					reader.skipValue()
				}
			}

		}
		reader.endObject()
		return FeedbackIBeaconMetasRequestDto(
				appId = appId,
				appVersion = appVersion,
				platformId = platformId,
				platformVersion = platformVersion,
		)
	}

	/**
	 * All four names are written in a fixed order whether or not their values are null. A null DTO
	 * throws instead of writing JSON null.
	 */
	override fun toJson(writer: JsonWriter, value: FeedbackIBeaconMetasRequestDto?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
			return
		}

		writer.beginObject()
		writer.name("appId")
		stringAdapter.toJson(writer, value.appId)

		writer.name("appVersion")
		stringAdapter.toJson(writer, value.appVersion)

		writer.name("platformId")
		stringAdapter.toJson(writer, value.platformId)

		writer.name("platformVersion")
		stringAdapter.toJson(writer, value.platformVersion)

		writer.endObject()
	}

	public override fun toString(): String = "GeneratedJsonAdapter(FeedbackIBeaconMetasRequestDto)"
}
