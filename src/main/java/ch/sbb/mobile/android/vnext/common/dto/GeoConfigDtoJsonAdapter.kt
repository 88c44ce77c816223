/*
 * Converts GeoConfigDto to and from JSON with two required string properties, read through one
 * shared string adapter. Reading collects every null or missing property before throwing a single
 * JsonDataException, and it skips unknown keys. Writing emits both names in a fixed order and
 * throws on a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GeoConfigDtoJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<GeoConfigDto>() {
	public val options: JsonReader.Options = JsonReader.Options.of("brightStyleUrl", "darkStyleUrl")

	public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
			emptySet(), "brightStyleUrl")

	override fun fromJson(reader: JsonReader): GeoConfigDto? {
		var errorMessages: Set<String> = emptySet()
		var brightStyleUrl: String? = null
		var darkStyleUrl: String? = null
		// false once an explicit null was reported for the property
		var brightStyleUrlSet = true
		var darkStyleUrlSet = true
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A null from the adapter records an unexpected-null error and clears
				// brightStyleUrlSet. This keeps the later missing check from reporting the same
				// key a second time.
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
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}

		}
		reader.endObject()
		// Example: {"darkStyleUrl": null} yields an unexpected-null message for darkStyleUrl and a
		// missing message for brightStyleUrl, both in one exception.
		if (brightStyleUrl == null && brightStyleUrlSet) {
			errorMessages = JsonErrors.missingProperty("brightStyleUrl", "brightStyleUrl", reader, errorMessages)
		}
		if (darkStyleUrl == null && darkStyleUrlSet) {
			errorMessages = JsonErrors.missingProperty("darkStyleUrl", "darkStyleUrl", reader, errorMessages)
		}
		if (errorMessages.isNotEmpty()) {
			throw JsonDataException(errorMessages.joinToString("\n"))
			return null
		}

		// The casts rely on any null value having recorded an error and caused the throw above.
		return GeoConfigDto(
				brightStyleUrl = brightStyleUrl as String,
				darkStyleUrl = darkStyleUrl as String,
		)
	}

	override fun toJson(writer: JsonWriter, value: GeoConfigDto?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
			return
		}

		writer.beginObject()
		writer.name("brightStyleUrl")
		stringAdapter.toJson(writer, value.brightStyleUrl)

		writer.name("darkStyleUrl")
		stringAdapter.toJson(writer, value.darkStyleUrl)

		writer.endObject()
	}

	public override fun toString(): String = "GeneratedJsonAdapter(GeoConfigDto)"
}
