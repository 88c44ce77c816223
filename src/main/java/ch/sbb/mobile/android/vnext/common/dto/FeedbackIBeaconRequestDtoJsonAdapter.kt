/*
 * Converts FeedbackIBeaconRequestDto to and from JSON, nesting the metas adapter and a list
 * adapter for the legs. fromJson reads keys in any order into nullable locals. It then checks the
 * two required properties, fullJourney and legs, and reports every problem in one
 * JsonDataException instead of stopping at the first. metas may be absent or null without error.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FeedbackIBeaconRequestDtoJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<FeedbackIBeaconRequestDto>() {
	public val options: JsonReader.Options = JsonReader.Options.of("fullJourney", "metas", "legs")

	public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(java.lang.Boolean.TYPE,
			emptySet(), "fullJourney")

	public val nullableMetasRequestDtoAdapter: JsonAdapter<FeedbackIBeaconMetasRequestDto?> =
			moshi.adapter<FeedbackIBeaconMetasRequestDto?>(FeedbackIBeaconMetasRequestDto::class.java, emptySet(),
					"metas")

	/**
	 * The adapter is built from a MutableList parameterized with the leg class, so each element is
	 * read and written by the leg adapter that Moshi resolves for that class.
	 */
	public val listOfIBeaconLegRequestDtoAdapter: JsonAdapter<List<FeedbacksIBeaconLegRequestDto>> =
			moshi.adapter<List<FeedbacksIBeaconLegRequestDto>>(Types.newParameterizedType(MutableList::class.java,
			FeedbacksIBeaconLegRequestDto::class.java), emptySet(), "legs")

	override fun fromJson(reader: JsonReader): FeedbackIBeaconRequestDto? {
		var errorMessages: Set<String> = emptySet()
		var fullJourney: Boolean? = null
		var metas: FeedbackIBeaconMetasRequestDto? = null
		var legs: List<FeedbacksIBeaconLegRequestDto>? = null
		// false once an explicit null was reported for the property
		var fullJourneySet = true
		var legsSet = true
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// If the adapter yields null, the error is recorded and fullJourneySet is cleared.
				// This stops the missing-property check below from reporting the same key twice.
				0 -> fullJourney = booleanAdapter.fromJson(reader) ?: run {
					errorMessages = JsonErrors.unexpectedNull("fullJourney", "fullJourney", reader, errorMessages)
					fullJourneySet = false
					null
				}
				1 -> metas = nullableMetasRequestDtoAdapter.fromJson(reader)
				2 -> legs = listOfIBeaconLegRequestDtoAdapter.fromJson(reader) ?: run {
					errorMessages = JsonErrors.unexpectedNull("legs", "legs", reader, errorMessages)
					legsSet = false
					null
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}

		}
		reader.endObject()
		// A key that never appeared leaves its value null with its flag still true, so it is
		// reported as missing. Example: {"legs": null} gives an unexpected-null error for legs and
		// a missing error for fullJourney, joined by a newline in one exception.
		if (fullJourney == null && fullJourneySet) {
			errorMessages = JsonErrors.missingProperty("fullJourney", "fullJourney", reader, errorMessages)
		}
		if (legs == null && legsSet) {
			errorMessages = JsonErrors.missingProperty("legs", "legs", reader, errorMessages)
		}
		if (errorMessages.isNotEmpty()) {
			throw JsonDataException(errorMessages.joinToString("\n"))
			return null
		}

		// The casts rely on any null required value having added an error and caused the throw
		// above.
		return FeedbackIBeaconRequestDto(
				fullJourney = fullJourney as Boolean,
				metas = metas,
				legs = legs as List<FeedbacksIBeaconLegRequestDto>,
		)
	}

	override fun toJson(writer: JsonWriter, value: FeedbackIBeaconRequestDto?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
			return
		}

		writer.beginObject()
		writer.name("fullJourney")
		booleanAdapter.toJson(writer, value.fullJourney)

		writer.name("metas")
		nullableMetasRequestDtoAdapter.toJson(writer, value.metas)

		writer.name("legs")
		listOfIBeaconLegRequestDtoAdapter.toJson(writer, value.legs)

		writer.endObject()
	}

	public override fun toString(): String = "GeneratedJsonAdapter(FeedbackIBeaconRequestDto)"
}
