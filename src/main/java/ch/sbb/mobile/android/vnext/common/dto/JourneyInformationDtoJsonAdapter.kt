/*
 * Converts JourneyInformationDto to and from a JSON object with Moshi. fromJson reads each name
 * once and uses the options table to route it to a branch that fills a local variable, skipping
 * unknown names. It then gathers all null and missing-field problems into one exception before
 * building the DTO with its defaults. toJson writes the eight properties in a fixed order, handing
 * each value to the per-type adapters built once in the constructor.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JourneyInformationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JourneyInformationDto>() {
  /**
   * The order here must match the when branches in fromJson, because selectName returns the
   * position of a matched name (for example 5 for "stations") and -1 for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("legendOccupancyItems",
      "legendItems", "verkehrstage", "transportBezeichnung", "serviceAttributes", "stations",
      "refreshUrl", "realtimeMeldungen")

  /**
   * One adapter serves both legendOccupancyItems and legendItems, since both are lists of
   * LegendItemDto; the string argument only names the property in Moshi's error text.
   */
  private val listLegendItemDtoAdapter: JsonAdapter<List<LegendItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LegendItemDto::class.java),
      emptySet(), "legendOccupancyItems")

  private val listDaysOfOperationDtoAdapter: JsonAdapter<List<DaysOfOperationDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DaysOfOperationDto::class.java),
      emptySet(), "daysOfOperation")

  private val transportDescriptionDtoAdapter: JsonAdapter<TransportDescriptionDto> =
      moshi.adapter(TransportDescriptionDto::class.java, emptySet(), "transportDescription")

  private val listStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "serviceAttributes")

  private val listJourneyInformationStationDtoAdapter:
      JsonAdapter<List<JourneyInformationStationDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      JourneyInformationStationDto::class.java), emptySet(), "stations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshUrl")

  /**
   * Typed to allow null, so an explicit JSON null for realtimeMeldungen is kept rather than
   * rejected.
   */
  private val listRealtimeMessageDtoAdapter: JsonAdapter<List<RealtimeMessageDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RealtimeMessageDto::class.java),
      emptySet(), "realtimeMessages")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("JourneyInformationDto").append(')') }

  override fun fromJson(reader: JsonReader): JourneyInformationDto {
    // Problems are collected instead of thrown at once, so one exception can list every bad field;
    // the set drops identical messages, for example from a repeated null key.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var legendOccupancyItems: List<LegendItemDto>? = null
    var legendItems: List<LegendItemDto>? = null
    var daysOfOperation: List<DaysOfOperationDto>? = null
    var transportDescription: TransportDescriptionDto? = null
    var serviceAttributes: List<String>? = null
    var stations: List<JourneyInformationStationDto>? = null
    var `stations$set` = false
    var refreshUrl: String? = null
    var realtimeMessages: List<RealtimeMessageDto>? = null
    // an explicit null for realtimeMessages is kept, only a missing value falls back to the default
    var realtimeMessagesSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listLegendItemDtoAdapter.fromJson(reader)
          // A JSON null for a non-null list is recorded as an error and leaves the local
          // unchanged; if the key repeats, the last non-null value wins.
          if (value == null) {
            errors += Util.unexpectedNull("legendOccupancyItems", "legendOccupancyItems", reader).message!!
          } else {
            legendOccupancyItems = value
          }
        }
        1 -> {
          val value = listLegendItemDtoAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("legendItems", "legendItems", reader).message!!
          } else {
            legendItems = value
          }
        }
        2 -> {
          val value = listDaysOfOperationDtoAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("daysOfOperation", "verkehrstage", reader).message!!
          } else {
            daysOfOperation = value
          }
        }
        // transportBezeichnung and refreshUrl are nullable, so whatever the adapter returns is
        // stored without a check, and an absent key leaves null.
        3 -> transportDescription = transportDescriptionDtoAdapter.fromJson(reader)
        4 -> {
          val value = listStringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("serviceAttributes", "serviceAttributes", reader).message!!
          } else {
            serviceAttributes = value
          }
        }
        5 -> {
          val value = listJourneyInformationStationDtoAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("stations", "stations", reader).message!!
            // Marks stations as seen, so the missing-property check after the loop does not add a
            // second message for the same field.
            `stations$set` = true
          } else {
            stations = value
          }
        }
        6 -> refreshUrl = stringAdapter.fromJson(reader)
        7 -> {
          realtimeMessages = listRealtimeMessageDtoAdapter.fromJson(reader)
          realtimeMessagesSet = true
        }
        -1 -> {
          // Unknown names are skipped together with their values, so extra fields in the response
          // are ignored instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a stations key that is truly absent reaches this error; an explicit null was already
    // reported inside the loop.
    if (stations == null && !`stations$set`) {
      errors += Util.missingProperty("stations", "stations", reader).message!!
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // Absent lists fall back to empty. stations!! cannot fail, because a null stations always
    // added an error and threw above. realtimeMessages becomes empty only when its key never
    // appeared.
    return JourneyInformationDto(legendOccupancyItems ?: emptyList(), legendItems ?: emptyList(),
        daysOfOperation ?: emptyList(), transportDescription, serviceAttributes ?: emptyList(),
        stations!!, refreshUrl, if (realtimeMessagesSet) realtimeMessages else emptyList())
  }

  override fun toJson(writer: JsonWriter, value: JourneyInformationDto?) {
    // A null DTO cannot be written directly; callers that need nullable output must use the
    // nullSafe() wrapper.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("legendOccupancyItems")
    listLegendItemDtoAdapter.toJson(writer, value.legendOccupancyItems)
    writer.name("legendItems")
    listLegendItemDtoAdapter.toJson(writer, value.legendItems)
    writer.name("verkehrstage")
    listDaysOfOperationDtoAdapter.toJson(writer, value.daysOfOperation)
    writer.name("transportBezeichnung")
    // Every property name is written even when its value is null, in the same order as the options
    // table.
    transportDescriptionDtoAdapter.toJson(writer, value.transportDescription)
    writer.name("serviceAttributes")
    listStringAdapter.toJson(writer, value.serviceAttributes)
    writer.name("stations")
    listJourneyInformationStationDtoAdapter.toJson(writer, value.stations)
    writer.name("refreshUrl")
    stringAdapter.toJson(writer, value.refreshUrl)
    writer.name("realtimeMeldungen")
    listRealtimeMessageDtoAdapter.toJson(writer, value.realtimeMessages)
    writer.endObject()
  }
}
