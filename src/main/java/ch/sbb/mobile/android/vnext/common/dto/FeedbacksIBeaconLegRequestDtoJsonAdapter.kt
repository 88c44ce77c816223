/*
 * Converts FeedbacksIBeaconLegRequestDto to and from JSON with three required properties: two
 * longs sharing longAdapter and a list of FeedbackIBeaconBeaconRequestDto. fromJson gathers values
 * by name and tracks, per property, whether a null was already reported. After the object closes,
 * it adds missing-property errors and throws one JsonDataException that lists them all. toJson
 * writes the three names in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FeedbacksIBeaconLegRequestDtoJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<FeedbacksIBeaconLegRequestDto>() {
	public val options: JsonReader.Options = JsonReader.Options.of("firstScanInSec", "lastScanInSec", "beacons")

	/**
	 * One primitive long adapter serves both scan properties, although it is requested under the
	 * first property's name.
	 */
	public val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(java.lang.Long.TYPE,
			emptySet(), "firstScanInSec")

	public val listOfIBeaconBeaconRequestDtoAdapter: JsonAdapter<List<FeedbackIBeaconBeaconRequestDto>> =
			moshi.adapter<List<FeedbackIBeaconBeaconRequestDto>>(Types.newParameterizedType(MutableList::class.java,
			FeedbackIBeaconBeaconRequestDto::class.java), emptySet(), "beacons")

	override fun fromJson(reader: JsonReader): FeedbacksIBeaconLegRequestDto? {
		var errorMessages: Set<String> = emptySet()
		var firstScanInSec: Long? = null
		var lastScanInSec: Long? = null
		var beacons: List<FeedbackIBeaconBeaconRequestDto>? = null
		// false once an explicit null was reported for the property
		var firstScanInSecSet = true
		var lastScanInSecSet = true
		var beaconsSet = true
		reader.beginObject()
		while (reader.hasNext()) {
			// The selectName indexes follow the order in options: 0 is firstScanInSec, 1 is
			// lastScanInSec, 2 is beacons and -1 is an unknown key.
			when (reader.selectName(options)) {
				// A null from the adapter records the error and clears the flag, so the property
				// is not reported again as missing. A repeated key may later overwrite the value,
				// but the recorded error still causes the throw.
				0 -> firstScanInSec = longAdapter.fromJson(reader) ?: run {
					errorMessages = JsonErrors.unexpectedNull("firstScanInSec", "firstScanInSec", reader, errorMessages)
					firstScanInSecSet = false
					null
				}
				1 -> lastScanInSec = longAdapter.fromJson(reader) ?: run {
					errorMessages = JsonErrors.unexpectedNull("lastScanInSec", "lastScanInSec", reader, errorMessages)
					lastScanInSecSet = false
					null
				}
				2 -> beacons = listOfIBeaconBeaconRequestDtoAdapter.fromJson(reader) ?: run {
					errorMessages = JsonErrors.unexpectedNull("beacons", "beacons", reader, errorMessages)
					beaconsSet = false
					null
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}

		}
		reader.endObject()
		// Example: {"firstScanInSec": 5} leaves lastScanInSec and beacons null with their flags
		// still true. Two missing-property messages are then joined by a newline into the thrown
		// message.
		if (firstScanInSec == null && firstScanInSecSet) {
			errorMessages = JsonErrors.missingProperty("firstScanInSec", "firstScanInSec", reader, errorMessages)
		}
		if (lastScanInSec == null && lastScanInSecSet) {
			errorMessages = JsonErrors.missingProperty("lastScanInSec", "lastScanInSec", reader, errorMessages)
		}
		if (beacons == null && beaconsSet) {
			errorMessages = JsonErrors.missingProperty("beacons", "beacons", reader, errorMessages)
		}
		if (errorMessages.isNotEmpty()) {
			throw JsonDataException(errorMessages.joinToString("\n"))
			return null
		}

		return FeedbacksIBeaconLegRequestDto(
				firstScanInSec = firstScanInSec as Long,
				lastScanInSec = lastScanInSec as Long,
				beacons = beacons as List<FeedbackIBeaconBeaconRequestDto>,
		)
	}

	override fun toJson(writer: JsonWriter, value: FeedbacksIBeaconLegRequestDto?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
			return
		}

		writer.beginObject()
		writer.name("firstScanInSec")
		longAdapter.toJson(writer, value.firstScanInSec)

		writer.name("lastScanInSec")
		longAdapter.toJson(writer, value.lastScanInSec)

		writer.name("beacons")
		listOfIBeaconBeaconRequestDtoAdapter.toJson(writer, value.beacons)

		writer.endObject()
	}

	public override fun toString(): String = "GeneratedJsonAdapter(FeedbacksIBeaconLegRequestDto)"
}
