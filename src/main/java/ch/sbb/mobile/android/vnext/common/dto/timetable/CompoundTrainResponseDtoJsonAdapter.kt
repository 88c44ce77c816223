/*
 * Moshi adapter that converts CompoundTrainResponseDto to and from a JSON object, reading the keys
 * departure, arrival, ptRideLegHeader, legend and exitSideInTravelDirectionDisplay into
 * firstCompoundTrain, secondCompoundTrain, header, legend and title. Delegate adapters for each
 * value type are resolved once from the given Moshi and reused by both directions. fromJson reads
 * the whole object before validating, and builds the DTO only when the two required fields were
 * read without error.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ReplaceNotNullAssertionWithElvisReturn", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class CompoundTrainResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompoundTrainResponseDto>() {
  /**
   * selectName returns the position in this list, so the when branches 0 to 4 in fromJson depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("departure",
      "arrival", "ptRideLegHeader", "legend", "exitSideInTravelDirectionDisplay")

  private val nullableCompoundTrainDtoAdapter: JsonAdapter<CompoundTrainDto?> =
      moshi.adapter(CompoundTrainDto::class.java, emptySet(), "departure")

  private val ptRideLegHeaderDtoAdapter: JsonAdapter<PtRideLegHeaderDto> =
      moshi.adapter(PtRideLegHeaderDto::class.java, emptySet(), "ptRideLegHeader")

  private val legendDtoAdapter: JsonAdapter<LegendDto> =
      moshi.adapter(LegendDto::class.java, emptySet(), "legend")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "exitSideInTravelDirectionDisplay")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CompoundTrainResponseDto").append(')') }

  public override fun fromJson(reader: JsonReader): CompoundTrainResponseDto? {
    var departure: CompoundTrainDto? = null
    var arrival: CompoundTrainDto? = null
    var ptRideLegHeader: PtRideLegHeaderDto? = null
    var legend: LegendDto? = null
    var exitSideInTravelDirectionDisplay: String? = null
    var errors = emptySet<String>()
    // Set only when a required key arrived as an explicit null, so the check after endObject does
    // not also report that key as missing.
    var ptRideLegHeaderSet = false
    var legendSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          departure = nullableCompoundTrainDtoAdapter.fromJson(reader)
         }
        1 -> {
          arrival = nullableCompoundTrainDtoAdapter.fromJson(reader)
         }
        2 -> {
          val _v = ptRideLegHeaderDtoAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrors.unexpectedNull("ptRideLegHeader", "ptRideLegHeader", reader,
              errors)
            ptRideLegHeaderSet = true
          } else {
            ptRideLegHeader = _v
          }
         }
        3 -> {
          val _v = legendDtoAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrors.unexpectedNull("legend", "legend", reader, errors)
            legendSet = true
          } else {
            legend = _v
          }
         }
        4 -> {
          exitSideInTravelDirectionDisplay = nullableStringAdapter.fromJson(reader)
         }
        -1 -> {
          // selectName gave -1 for an unknown name without consuming it, so both the name and its
          // entire value must be skipped to keep the reader in step.
          reader.skipName()
          reader.skipValue()
         }
      }
    }
    reader.endObject()
    // Example: an object holding only a legend leaves the flag false and ptRideLegHeader null,
    // which adds a missing-property error; "ptRideLegHeader": null instead sets the flag, so only
    // the unexpected-null error is kept.
    if (!ptRideLegHeaderSet && ptRideLegHeader == null) {
      errors = JsonErrors.missingProperty("ptRideLegHeader", "ptRideLegHeader", reader, errors)
    }
    if (!legendSet && legend == null) {
      errors = JsonErrors.missingProperty("legend", "legend", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
      return null
    }

    // The !! assertions cannot fail here, since an empty errors set means both required fields
    // were assigned; departure, arrival and title stay null when they are absent or null.
    val result = CompoundTrainResponseDto(
      firstCompoundTrain = departure,
      secondCompoundTrain = arrival,
      header = ptRideLegHeader!!,
      legend = legend!!,
      title = exitSideInTravelDirectionDisplay
    )

    return result
  }

  public override fun toJson(writer: JsonWriter, value: CompoundTrainResponseDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("departure")
    nullableCompoundTrainDtoAdapter.toJson(writer, value.firstCompoundTrain)
    writer.name("arrival")
    nullableCompoundTrainDtoAdapter.toJson(writer, value.secondCompoundTrain)
    writer.name("ptRideLegHeader")
    ptRideLegHeaderDtoAdapter.toJson(writer, value.header)
    writer.name("legend")
    legendDtoAdapter.toJson(writer, value.legend)
    writer.name("exitSideInTravelDirectionDisplay")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
