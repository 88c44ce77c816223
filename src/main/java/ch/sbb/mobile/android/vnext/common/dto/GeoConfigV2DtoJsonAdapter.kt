/*
 * Converts GeoConfigV2Dto to and from JSON with three required string properties, all read and
 * written through one string adapter. fromJson matches keys by index and records an
 * unexpected-null error for each null value and a missing-property error for each absent key. It
 * then throws one JsonDataException listing them all. toJson writes the names in a fixed order and
 * rejects a null DTO with a NullPointerException.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GeoConfigV2DtoJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<GeoConfigV2Dto>() {
	/**
	 * To add a property, append its name here and add a matching when branch, set flag, missing
	 * check and constructor argument in fromJson.
	 */
	public val options: JsonReader.Options = JsonReader.Options.of("brightStyleUrl", "darkStyleUrl", "aerialStyleUrl")

	public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
			emptySet(), "brightStyleUrl")

	override fun fromJson(reader: JsonReader): GeoConfigV2Dto? {
		var errorMessages: Set<String> = emptySet()
		var brightStyleUrl: String? = null
		var darkStyleUrl: String? = null
		var aerialStyleUrl: String? = null
		// false once an explicit null was reported for the property
		var brightStyleUrlSet = true
		var darkStyleUrlSet = true
		var aerialStyleUrlSet = true
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> brightStyleUrl = stringAdapter.fromJson(reader) ?: run {
					errorMessages = JsonErrors.unexpectedNull("brightStyleUrl", "brightStyleUrl", reader, errorMessages)
					brightStyleUrlSet = false
					null
				}
				1 -> darkStyleUrl = stringAdapter.fromJson(reader) ?: run {
					errorMessages = JsonErrors.unexpectedNull("darkStyleUrl", "darkStyleUrl", reader, errorMessages)
					darkStyleUrlSet = false
					null
				}
				// aerialStyleUrl gets the same null handling as the other two properties, so a
				// payload that omits it fails to parse.
				2 -> aerialStyleUrl = stringAdapter.fromJson(reader) ?: run {
					errorMessages = JsonErrors.unexpectedNull("aerialStyleUrl", "aerialStyleUrl", reader, errorMessages)
					aerialStyleUrlSet = false
					null
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}

		}
		reader.endObject()
		// Example: {"brightStyleUrl": "a", "aerialStyleUrl": null, "x": 1} skips x, records an
		// unexpected null for aerialStyleUrl and a missing value for darkStyleUrl, then throws
		// with both.
		if (brightStyleUrl == null && brightStyleUrlSet) {
			errorMessages = JsonErrors.missingProperty("brightStyleUrl", "brightStyleUrl", reader, errorMessages)
		}
		if (darkStyleUrl == null && darkStyleUrlSet) {
			errorMessages = JsonErrors.missingProperty("darkStyleUrl", "darkStyleUrl", reader, errorMessages)
		}
		if (aerialStyleUrl == null && aerialStyleUrlSet) {
			errorMessages = JsonErrors.missingProperty("aerialStyleUrl", "aerialStyleUrl", reader, errorMessages)
		}
		if (errorMessages.isNotEmpty()) {
			throw JsonDataException(errorMessages.joinToString("\n"))
			return null
		}

		// This line is reached only with an empty error set, so the casts depend on every null
		// having produced an error above.
		return GeoConfigV2Dto(
				brightStyleUrl = brightStyleUrl as String,
				darkStyleUrl = darkStyleUrl as String,
				aerialStyleUrl = aerialStyleUrl as String,
		)
	}

	override fun toJson(writer: JsonWriter, value: GeoConfigV2Dto?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
			return
		}

		writer.beginObject()
		writer.name("brightStyleUrl")
		stringAdapter.toJson(writer, value.brightStyleUrl)

		writer.name("darkStyleUrl")
		stringAdapter.toJson(writer, value.darkStyleUrl)

		writer.name("aerialStyleUrl")
		stringAdapter.toJson(writer, value.aerialStyleUrl)

		writer.endObject()
	}

	public override fun toString(): String = "GeneratedJsonAdapter(GeoConfigV2Dto)"
}
