/*
 * Converts one stored connection row to a VerbindungDto and back again. fromCursor reads plain
 * columns directly and reads JSON text columns that Gson parses into lists and nested DTOs.
 * prepareContentValues writes the same column names, turning the same fields back into JSON with
 * Gson. The two methods must agree on every column name and JSON shape, so a field added to one
 * needs a matching change in the other. A failed read gives null instead of a half-filled object.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto

import android.content.ContentValues
import android.database.Cursor
import android.util.Log
import database.readInt
import database.readOptionalString
import database.readString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Holds one connection as the persistence layer stores it. Every property is nullable, so absent
 * data stays null through a save and load. Equality and copy cover all constructor properties,
 * including the nested lists and DTOs.
 */
data class VerbindungDto(
    var legendOccupancyItems: List<LegendItemDto>?,
    var legendItems: List<LegendItemDto>?,
    var verkehrstage: List<DaysOfOperationDto>?,
    var verbindungSections: List<VerbindungSectionDto>?,
    var abfahrt: String?,
    var ankunft: String?,
    var transfers: Int?,
    var vias: List<String>?,
    var duration: String?,
    var durationAccessibility: String?,
    var abfahrtTime: String?,
    var abfahrtDate: String?,
    var ankunftTime: String?,
    var ankunftDate: String?,
    var abfahrtGleis: String?,
    var departureTrackLabelAccessibility : String?,
    var departureTrackLabel : String?,
    var realtimeInfo: RealtimeInfoVerbindungDto?,
    var belegungErste: Belegung?,
    var belegungZweite: Belegung?,
    var transportBezeichnung: TransportBezeichnungDto?,
    var serviceAttributes: List<String>?,
    var verbindungId: String?,
    var zuschlagspflicht: Boolean?,
    var dayDifference: String?,
    var dayDifferenceAccessibility: String?,
    var reconstructionContext: String?,
    var ticketingInfo: TicketingInfoDto?,
    val legendBfrItems: List<AccessibilityLegendItemDto>?
) {
    companion object {
        /**
         * Log tag taken from the class's simple name, so it follows the class if it is renamed.
         */
        private val TAG = VerbindungDto::class.java.simpleName

        /**
         * Reads every column first and then parses all the JSON before building the object. A
         * missing column, a bad cursor read or malformed JSON therefore ends in the catch block,
         * and the caller gets null for the whole row rather than an object with some fields unset.
         */
        fun fromCursor(cursor: Cursor): VerbindungDto? {
            return try {
                val legendOccupancyItemsSerialized = cursor.readOptionalString("legend_occupancy_items")
                // Shared by the occupancy legend and the regular legend
                val legendItemsType = object : TypeToken<List<LegendItemDto>>() {}.type
                val legendItemsSerialized = cursor.readOptionalString("legend_items")
                // This column name is upper-case, unlike the others. The write side in
                // prepareContentValues uses the same spelling.
                val accessibilityLegendItemsSerialized =
                    cursor.readOptionalString("LEGEND_ACCESSIBILITY_ITEMS")
                val accessibilityLegendItemType =
                    object : TypeToken<List<AccessibilityLegendItemDto>>() {}.type
                val daysOfOperationSerialized =
                    cursor.readString("days_of_operation")
                val daysOfOperationType =
                    object : TypeToken<List<DaysOfOperationDto>>() {}.type
                val verbindunsSeectionSerialized =
                    cursor.readString("connection_section")
                val verbindungSeectionType =
                    object : TypeToken<List<VerbindungSectionDto>>() {}.type
                val viasSerialized = cursor.readString("vias")
                // This List<String> type is also reused below for the service attributes, since
                // both columns hold JSON string arrays.
                val viaStringType = object : TypeToken<List<String>>() {}.type
                val realtimeInfoSerialized = cursor.readOptionalString("realtime_info")
                val occupancyFirstSerialized = cursor.readOptionalString("occupancy_first")
                val occupancySecondSerialized = cursor.readOptionalString("occupancy_second")
                val transportIdentificationSerialized =
                    cursor.readString("transport_identification")
                val serviceAttributesSerialized = cursor.readString("service_attributes")
                val ticketingInfoSerialized = cursor.readString("ticketing_info")
                // The boolean is stored as an integer, so any non-zero value reads as true: 1
                // gives true and 0 gives false.
                val zuschlagspflicht: Boolean = cursor.readInt("surcharge_obligation") != 0

                // A fresh Gson with default settings is used for every row. The field names in the
                // stored JSON must therefore match the DTO property names exactly.
                val gson = Gson()
                // Gson returns null for null input and for the text "null". A field written as
                // null by prepareContentValues therefore reads back as null here.
                val legendOccupancyItems =
                    gson.fromJson<List<LegendItemDto>>(
                        legendOccupancyItemsSerialized,
                        legendItemsType
                    )
                val legendItems =
                    gson.fromJson<List<LegendItemDto>>(legendItemsSerialized, legendItemsType)
                val legendBfrItems =
                    gson.fromJson<List<AccessibilityLegendItemDto>>(
                        accessibilityLegendItemsSerialized,
                        accessibilityLegendItemType
                    )
                val verkehrstage =
                    gson.fromJson<List<DaysOfOperationDto>>(
                        daysOfOperationSerialized,
                        daysOfOperationType
                    )
                val verbindungSections =
                    gson.fromJson<List<VerbindungSectionDto>>(
                        verbindunsSeectionSerialized,
                        verbindungSeectionType
                    )
                val vias = gson.fromJson<List<String>>(viasSerialized, viaStringType)
                // Single objects need no TypeToken; the plain class literal is enough because no
                // generic parameter is involved.
                val realtimeInfo =
                    gson.fromJson(realtimeInfoSerialized, RealtimeInfoVerbindungDto::class.java)
                val belegungErste =
                    gson.fromJson(occupancyFirstSerialized, Belegung::class.java)
                val belegungZweite =
                    gson.fromJson(occupancySecondSerialized, Belegung::class.java)
                val transportBezeichnung = gson.fromJson(
                    transportIdentificationSerialized,
                    TransportBezeichnungDto::class.java
                )
                // The service attributes reuse the via type token because they are also a plain
                // list of strings.
                val serviceAttributes =
                    gson.fromJson<List<String>>(serviceAttributesSerialized, viaStringType)
                val ticketingInfo =
                    gson.fromJson(ticketingInfoSerialized, TicketingInfoDto::class.java)

                val transfers: Int = cursor.readInt("transfers")
                val duration: String? = cursor.readString("duration")
                val durationAccessibility: String? = cursor.readString("duration_accessibility")
                val abfahrt: String? = cursor.readString("departure")
                val abfahrtTime: String? = cursor.readString("departure_time")
                val abfahrtDate: String? = cursor.readString("departure_date")
                val abfahrtGleis: String? = cursor.readString("departure_platform")
                val departureTrackLabel: String? = cursor.readString("departure_track_label")
                val departureTrackLabelAccessibility: String? =
                    cursor.readString("departure_track_label_accessibility")
                val ankunft: String? = cursor.readString("arrival")
                val ankunftTime: String? = cursor.readString("arrival_time")
                val ankunftDate: String? = cursor.readString("arrival_date")
                val verbindungId: String? = cursor.readString("connection_id")
                val dayDifference: String? = cursor.readString("day_difference")
                val dayDifferenceAccessibility: String? =
                    cursor.readString("day_difference_accessibility")
                // The plain columns are read after the JSON parsing. The order does not change the
                // result, because all reads happen before the constructor call.
                val reconstructionContext = cursor.readString("reconstruction_context")

                VerbindungDto(
                    legendOccupancyItems = legendOccupancyItems,
                    legendItems = legendItems,
                    verkehrstage = verkehrstage,
                    verbindungSections = verbindungSections,
                    transfers = transfers,
                    duration = duration,
                    durationAccessibility = durationAccessibility,
                    abfahrt = abfahrt,
                    abfahrtTime = abfahrtTime,
                    abfahrtDate = abfahrtDate,
                    abfahrtGleis = abfahrtGleis,
                    departureTrackLabel = departureTrackLabel,
                    departureTrackLabelAccessibility = departureTrackLabelAccessibility,
                    ankunft = ankunft,
                    ankunftTime = ankunftTime,
                    ankunftDate = ankunftDate,
                    verbindungId = verbindungId,
                    zuschlagspflicht = zuschlagspflicht,
                    vias = vias,
                    realtimeInfo = realtimeInfo,
                    belegungErste = belegungErste,
                    belegungZweite = belegungZweite,
                    transportBezeichnung = transportBezeichnung,
                    serviceAttributes = serviceAttributes,
                    dayDifference = dayDifference,
                    dayDifferenceAccessibility = dayDifferenceAccessibility,
                    reconstructionContext = reconstructionContext,
                    ticketingInfo = ticketingInfo,
                    legendBfrItems = legendBfrItems
                )
            } catch (e: Exception) {
                // The message includes the cursor's toString and the exception, so the failing
                // row's context is kept in the log even though the caller only sees null.
                Log.e(
                    TAG,
                    "Error reading a value from cursor $cursor or GSON" + "\nReturning null.",
                    e
                )
                null
            }
        }
    }

    /**
     * Builds the row for an insert or update using the same column names that fromCursor reads.
     * Nested values become JSON text, so fromCursor can rebuild them with the matching types.
     */
    fun prepareContentValues(): ContentValues {
        val cv = ContentValues()
        cv.put("transfers", transfers)
        cv.put("duration", duration)
        cv.put("duration_accessibility", durationAccessibility)
        cv.put("departure", abfahrt)
        cv.put("departure_time", abfahrtTime)
        cv.put("departure_date", abfahrtDate)
        cv.put("departure_platform", abfahrtGleis)
        cv.put("departure_track_label", departureTrackLabel)
        cv.put("departure_track_label_accessibility", departureTrackLabelAccessibility)
        cv.put("arrival", ankunft)
        cv.put("arrival_time", ankunftTime)
        cv.put("arrival_date", ankunftDate)
        cv.put("connection_id", verbindungId)
        // ContentValues stores the Boolean as an integer in SQLite, which fromCursor turns back
        // with != 0. A null value stays null.
        cv.put("surcharge_obligation", zuschlagspflicht)
        // Always writes an explicit null for this column, so a row written through this method
        // never keeps an earlier value there. The cast picks the String overload of put, which
        // makes the null call unambiguous.
        cv.put("offer_url", null as String?)
        cv.put("day_difference", dayDifference)
        cv.put("day_difference_accessibility", dayDifferenceAccessibility)
        cv.put("reconstruction_context", reconstructionContext)

        // Gson writes a null field as the text "null", not as a database NULL. Each JSON column
        // therefore always gets a string that fromCursor can parse back to null.
        val gson = Gson()
        cv.put("legend_occupancy_items", gson.toJson(legendOccupancyItems))
        cv.put("legend_items", gson.toJson(legendItems))
        cv.put("days_of_operation", gson.toJson(verkehrstage))
        cv.put("connection_section", gson.toJson(verbindungSections))
        cv.put("vias", gson.toJson(vias))
        cv.put("realtime_info", gson.toJson(realtimeInfo))
        cv.put("occupancy_first", gson.toJson(belegungErste))
        cv.put("occupancy_second", gson.toJson(belegungZweite))
        cv.put("transport_identification", gson.toJson(transportBezeichnung))
        cv.put("service_attributes", gson.toJson(serviceAttributes))
        cv.put("ticketing_info", gson.toJson(ticketingInfo))
        // This upper-case column name must stay identical to the one read in fromCursor, or the
        // accessibility legend items are lost on reload.
        cv.put("LEGEND_ACCESSIBILITY_ITEMS", gson.toJson(legendBfrItems))

        return cv
    }
}
