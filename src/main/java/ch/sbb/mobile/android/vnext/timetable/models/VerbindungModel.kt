/*
 * Holds one timetable journey result: departure and arrival strings, its sections, occupancy,
 * legend, price and realtime data, and shows it as a VERBINDUNG item in an overview list.
 * Date-times are parsed from the string fields on demand. The realtime ("Ist") getters prefer
 * values from realtimeInfo and fall back to the scheduled strings. Section start/end times are
 * reduced to millisecond spans once, at construction. setNotAvailable rewrites the dates and
 * realtime data in place. writeToParcel and CREATOR must read and write the same fields in the
 * same order.
 */
package ch.sbb.mobile.android.vnext.timetable.models

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.repository.fahrplan.dto.Belegung
import ch.sbb.mobile.android.repository.fahrplan.dto.VerbindungType
import ch.sbb.mobile.android.vnext.ticketing.common.models.PreisInfoModel
import util.formatDate
import util.parseDate
import util.parseTime
import util.toMillis
import util.userLocale
import errors.ErrorMapper
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

class VerbindungModel(
    var abfahrt: String?,
    var ankunft: String?,
    var vias: List<String>?,
    var transfers: Int,
    var duration: String?,
    var durationAccessibility: String?,
    var abfahrtTime: String,
    var abfahrtDate: String,
    var ankunftTime: String,
    var ankunftDate: String,
    var abfahrtGleis: String?,
    var departureTrackLabelAccessibility: String = "",
    var departureTrackLabel: String = "",
    var belegungErste: Belegung?,
    var belegungZweite: Belegung?,
    var verbindungId: String?,
    var isZuschlagspflicht: Boolean,
    var dayDifference: String?,
    var dayDifferenceAccessibility: String?,
    var serviceAttributes: List<String>,
    var ticketingInfo: TicketingInfo?,
    var verbindungSections: List<VerbindungSectionModel>,
    var transportBezeichnung: TransportBezeichnungModel?,
    var legendOccupancyItems: List<LegendItemModel>,
    var legendItems: List<LegendItemModel>,
    var legendBfrItems: List<AccessibilityLegendItemModel>,
    var verkehrstage: List<DaysOfOperationModel>,
    var preisInfo: PreisInfoModel?,
    var realtimeInfo: RealtimeInfoVerbindungModel?,
    var reconstructionContext: String
) : Parcelable, OverviewItem {

    /**
     * Parsed once, on first access, from abfahrtTime and abfahrtDate; later changes to those
     * strings, for example by setNotAvailable, do not change the cached value.
     */
    val abfahrtSollDateTime: LocalDateTime by lazy {
        parseTime(abfahrtTime).atDate(parseDate(abfahrtDate))
    }
    /**
     * Resolved lazily and cached once parsing succeeds; if either part fails to parse it stays
     * null and is retried on the next read. Assigning null clears the cache so the next read
     * parses again.
     */
    var abfahrtIstDateTime: LocalDateTime? = null
        get() {
            if (field == null) {
                // Each part falls back on its own, so a realtime time with no realtime date
                // combines with the scheduled date.
                val abfahrtIstZeit = realtimeInfo?.abfahrtIstZeit ?: abfahrtTime
                val abfahrtIstDatum = realtimeInfo?.abfahrtIstDatum ?: abfahrtDate
                val parsedTime = parseTime(abfahrtIstZeit)
                val parsedDate = parseDate(abfahrtIstDatum)
                if (parsedDate != null && parsedTime != null) {
                    field = parsedTime.atDate(parsedDate)
                }
            }
            return field
        }
    val ankunftSollDateTime: LocalDateTime by lazy {
        parseTime(ankunftTime).atDate(parseDate(ankunftDate))
    }
    /**
     * Same caching rule as the departure getter: cached when both parts parse, retried while null,
     * and reset by assigning null.
     */
    var ankunftIstDateTime: LocalDateTime? = null
        get() {
            if (field == null) {
                val ankunftIstDatum = realtimeInfo?.ankunftIstDatum ?: ankunftDate
                val ankunftIstZeit = realtimeInfo?.ankunftIstZeit
                val parsedTime = parseTime(ankunftIstZeit ?: ankunftTime)
                val parsedDate = parseDate(ankunftIstDatum)
                if (parsedDate != null && parsedTime != null) {
                    field = parsedTime.atDate(parsedDate)
                }
            }
            return field
        }
    var isNeedsRefresh: Boolean = false
    var searchSummaryString: String? = null
    var abfahrtDateFormatted: String? = null
    /**
     * Computed once while the object is built from the sections passed in; reassigning
     * verbindungSections later does not refresh it.
     */
    var durations: List<SectionTimestamps> = computeDurations()

    // Planned departure, moved earlier by a leading walk section
    val abfahrtSollDateTimeMinusFootpath: LocalDateTime
        get() = if (verbindungSections.isNotEmpty() && verbindungSections[0].type == VerbindungType.WALK) {
            // durationSollDateTime is taken as minutes. A scheduled departure at 08:00 with a
            // first walk section of 5 gives 07:55.
            abfahrtSollDateTime.minus(Duration.ofMinutes(verbindungSections[0].durationSollDateTime))
        } else {
            abfahrtSollDateTime
        }

    // Planned arrival, moved later by a trailing walk section
    val ankunftSollDateTimeMinusFootpath: LocalDateTime
        get() {
            // Only the last section counts. With arrival 09:30 and a closing walk of 3 minutes the
            // result is 09:33; an empty list returns the plain arrival.
            if (verbindungSections.isNotEmpty()) {
                if (verbindungSections[verbindungSections.size - 1].type == VerbindungType.WALK) {
                    return ankunftSollDateTime.plus(
                        Duration.ofMinutes(verbindungSections[verbindungSections.size - 1].durationSollDateTime)
                    )
                }
            }
            return ankunftSollDateTime
        }

    /**
     * Returns the first TRANSPORT section in list order, skipping leading walks; null when the
     * list is empty or has no transport section.
     */
    val firstTransportSection: VerbindungSectionModel?
        get() {
            for (section in verbindungSections) {
                if (section.type == VerbindungType.TRANSPORT) {
                    return section
                }
            }
            return null
        }

    /**
     * Walk sections are skipped. Each remaining section uses its realtime times if present,
     * otherwise its scheduled ones. If any such section has neither start nor end, the whole
     * result is empty rather than partial. The flag is true only when realtimeInfo exists and
     * marks departure or arrival as cancelled.
     */
    private fun computeDurations(): List<SectionTimestamps> {
        val sectionDurations: MutableList<SectionTimestamps> = mutableListOf()
        for (section in verbindungSections) {
            if (section.type == VerbindungType.WALK) {
                continue
            }

            val start = section.abfahrtIstDateTime ?: section.abfahrtSollDateTime
            val end = section.ankunftIstDateTime ?: section.ankunftSollDateTime
            if (start == null || end == null) return emptyList()
            sectionDurations.add(
                SectionTimestamps(
                    start.toMillis(),
                    end.toMillis(),
                    section.realtimeInfo?.run { abfahrtCancellation || ankunftCancellation } == true
                )
            )
        }
        return sectionDurations
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order written here is the wire format that createFromParcel reads back field by field.
     * Cached date-times, durations, isNeedsRefresh, searchSummaryString and abfahrtDateFormatted
     * are not written; a restored copy recomputes or resets them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(abfahrt)
        dest.writeString(ankunft)
        dest.writeStringList(vias)
        dest.writeInt(transfers)
        dest.writeString(duration)
        dest.writeString(durationAccessibility)
        dest.writeString(abfahrtTime)
        dest.writeString(abfahrtDate)
        dest.writeString(ankunftTime)
        dest.writeString(ankunftDate)
        dest.writeString(abfahrtGleis)
        dest.writeString(departureTrackLabelAccessibility)
        dest.writeString(departureTrackLabel)
        // Nullable values get a 0/1 presence marker before their payload. The enum is stored by
        // name and restored with valueOf.
        if (belegungErste == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(belegungErste!!.name)
        }
        if (belegungZweite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(belegungZweite!!.name)
        }
        dest.writeString(verbindungId)
        dest.writeInt(if (isZuschlagspflicht) 1 else 0)
        dest.writeString(dayDifference)
        dest.writeString(dayDifferenceAccessibility)
        dest.writeStringList(serviceAttributes)
        dest.writeParcelable(ticketingInfo, flags)
        // Lists are written as their size followed by each element. This count drives the repeat
        // loop on the read side.
        dest.writeInt(verbindungSections.size)
        for (ve in verbindungSections) {
            dest.writeParcelable(ve, flags)
        }
        if (transportBezeichnung == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline without class info, so the reader must call
            // TransportBezeichnungModel.CREATOR directly rather than readParcelable.
            transportBezeichnung?.writeToParcel(dest, flags)
        }
        dest.writeInt(legendOccupancyItems.size)
        for (legendOccupancyItem in legendOccupancyItems) {
            dest.writeParcelable(legendOccupancyItem, flags)
        }
        dest.writeInt(legendItems.size)
        for (legendItem in legendItems) {
            dest.writeParcelable(legendItem, flags)
        }
        dest.writeInt(legendBfrItems.size)
        // Elements are written inline, matching the CREATOR-based read; a different element type
        // would desynchronise the stream.
        legendBfrItems.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(verkehrstage.size)
        for (verkehrstag in verkehrstage) {
            dest.writeParcelable(verkehrstag, flags)
        }
        if (preisInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preisInfo!!.writeToParcel(dest, flags)
        }
        if (realtimeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            realtimeInfo!!.writeToParcel(dest, flags)
        }
        dest.writeString(reconstructionContext)
    }

    /**
     * Requires the exact same class, so subclass instances never compare equal. vias,
     * verbindungSections, legendBfrItems, the accessibility and track-label strings,
     * dayDifferenceAccessibility and the body properties are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != VerbindungModel::class.java) return false

        other as VerbindungModel

        if (transfers != other.transfers) return false
        if (ticketingInfo != other.ticketingInfo) return false
        if (isZuschlagspflicht != other.isZuschlagspflicht) return false
        if (abfahrt != other.abfahrt) return false
        if (ankunft != other.ankunft) return false
        if (preisInfo != other.preisInfo) return false
        if (duration != other.duration) return false
        if (abfahrtTime != other.abfahrtTime) return false
        if (abfahrtDate != other.abfahrtDate) return false
        if (ankunftTime != other.ankunftTime) return false
        if (ankunftDate != other.ankunftDate) return false
        if (abfahrtGleis != other.abfahrtGleis) return false
        if (belegungErste != other.belegungErste) return false
        if (belegungZweite != other.belegungZweite) return false
        if (verbindungId != other.verbindungId) return false
        if (dayDifference != other.dayDifference) return false
        if (serviceAttributes != other.serviceAttributes) return false
        if (transportBezeichnung != other.transportBezeichnung) return false
        if (legendOccupancyItems != other.legendOccupancyItems) return false
        if (legendItems != other.legendItems) return false
        if (verkehrstage != other.verkehrstage) return false
        if (realtimeInfo != other.realtimeInfo) return false
        if (reconstructionContext != other.reconstructionContext) return false

        return true
    }

    /**
     * Folds fields with the usual 31 multiplier over the fields equals compares, minus preisInfo.
     * Equal objects therefore still produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = abfahrt?.hashCode() ?: 0
        result = 31 * result + (ankunft?.hashCode() ?: 0)
        result = 31 * result + transfers
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + abfahrtTime.hashCode()
        result = 31 * result + abfahrtDate.hashCode()
        result = 31 * result + ankunftTime.hashCode()
        result = 31 * result + ankunftDate.hashCode()
        result = 31 * result + (abfahrtGleis?.hashCode() ?: 0)
        result = 31 * result + (belegungErste?.hashCode() ?: 0)
        result = 31 * result + (belegungZweite?.hashCode() ?: 0)
        result = 31 * result + (verbindungId?.hashCode() ?: 0)
        result = 31 * result + (ticketingInfo?.hashCode() ?: 0)
        result = 31 * result + (if (isZuschlagspflicht) 1 else 0)
        result = 31 * result + (dayDifference?.hashCode() ?: 0)
        result = 31 * result + serviceAttributes.hashCode()
        result = 31 * result + (transportBezeichnung?.hashCode() ?: 0)
        result = 31 * result + legendOccupancyItems.hashCode()
        result = 31 * result + legendItems.hashCode()
        result = 31 * result + verkehrstage.hashCode()
        result = 31 * result + (realtimeInfo?.hashCode() ?: 0)
        result = 31 * result + reconstructionContext.hashCode()
        return result
    }

    /**
     * Evaluated once at construction; a missing ticketingInfo counts as available, and reassigning
     * ticketingInfo later does not change it.
     */
    val isTicketAvailable: Boolean = ticketingInfo?.isAvailable ?: true

    /**
     * Evaluated once at construction from the icon. The icon set later by setNotAvailable is not
     * reflected on this instance, though a parcelled copy built afterwards sees it.
     */
    val isAvailable: Boolean = "sbb_not_available" != realtimeInfo?.icon

    /**
     * Moves the journey to notAvailableDate. The arrival is kept dayDifference days after it, so
     * date D with dayDifference "1" gives arrival D plus one day. The realtime data is marked with
     * the not-available icon.
     */
    fun setNotAvailable(notAvailableDate: LocalDate, resources: Resources) {
        // A null, empty or non-numeric dayDifference becomes 0, so the arrival lands on the same
        // day.
        val dayDifferenceInt = dayDifference?.takeIf { it.isNotEmpty() }?.let {
            kotlin.runCatching {
                it.toInt()
            }.getOrNull()
        } ?: 0
        val locale = resources.userLocale()
        // Formatted with the user's locale from resources, in the same day.month.year pattern used
        // for the arrival below.
        val notAvailableDateStr = formatDate(notAvailableDate, "dd.MM.yyyy", locale)
        abfahrtDate = notAvailableDateStr
        // Clearing the cached date-times forces the getters to reparse with the new dates on the
        // next read. abfahrtSollDateTime and ankunftSollDateTime stay as first computed.
        abfahrtIstDateTime = null
        val calculatedArrivalDate = notAvailableDate.plusDays(dayDifferenceInt.toLong())
        val calculatedArrivalDateStr = formatDate(calculatedArrivalDate, "dd.MM.yyyy", locale)
        ankunftDate = calculatedArrivalDateStr
        ankunftIstDateTime = null

        // With no realtime data, a new object is built carrying the not-available icon and the new
        // departure and arrival date strings. Its other arguments are null or false.
        if (realtimeInfo == null) {
            realtimeInfo = RealtimeInfoVerbindungModel(
                "sbb_not_available",
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                abfahrtDate,
                null,
                calculatedArrivalDateStr,
            )
        } else {
            // An existing realtime object is updated in place and keeps its times, so the realtime
            // getters pair those times with the new dates.
            realtimeInfo!!.abfahrtIstDatum = abfahrtDate
            realtimeInfo!!.ankunftIstDatum = calculatedArrivalDateStr
            realtimeInfo!!.icon = "sbb_not_available"
        }

    }

    companion object {
        val TAG: String = VerbindungModel::class.java.simpleName

        @JvmField
        val CREATOR: Parcelable.Creator<VerbindungModel> =
            object : Parcelable.Creator<VerbindungModel> {
                // Reads in exactly the order writeToParcel writes. The !! asserts rely on those
                // fields having been written from non-null values, and a mismatch in order would
                // throw or produce wrong values.
                override fun createFromParcel(source: Parcel): VerbindungModel {
                    val verbindungModel = VerbindungModel(
                        source.readString(),
                        source.readString(),
                        source.createStringArrayList(),
                        source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readString()!!,
                        source.readString()!!,
                        if (source.readInt() == 0) null else Belegung.valueOf(source.readString()!!),
                        if (source.readInt() == 0) null else Belegung.valueOf(source.readString()!!),
                        source.readString(),
                        source.readInt() != 0,
                        source.readString(),
                        source.readString(),
                        source.createStringArrayList()!!,
                        source.readParcelable(VerbindungModel::class.java.classLoader),
                        mutableListOf<VerbindungSectionModel>().apply {
                            // The count written before the list sets how many parcelables are
                            // read; each is loaded with this class's class loader.
                            repeat(source.readInt()) {
                                add(source.readParcelable(VerbindungModel::class.java.classLoader)!!)
                            }
                        },
                        if (source.readInt() == 0) null else TransportBezeichnungModel.CREATOR.createFromParcel(
                            source
                        ),
                        mutableListOf<LegendItemModel>().apply {
                            repeat(source.readInt()) {
                                add(source.readParcelable(VerbindungModel::class.java.classLoader)!!)
                            }
                        },
                        mutableListOf<LegendItemModel>().apply {
                            repeat(source.readInt()) {
                                add(source.readParcelable(VerbindungModel::class.java.classLoader)!!)
                            }
                        },
                        mutableListOf<AccessibilityLegendItemModel>().apply {
                            repeat(source.readInt()) {
                                // Read inline through the element CREATOR, mirroring the
                                // writeToParcel loop that wrote elements without class info.
                                add(AccessibilityLegendItemModel.CREATOR.createFromParcel(source))
                            }
                        },
                        mutableListOf<DaysOfOperationModel>().apply {
                            repeat(source.readInt()) {
                                add(source.readParcelable(VerbindungModel::class.java.classLoader)!!)
                            }
                        },
                        if (source.readInt() == 0) null else PreisInfoModel.CREATOR.createFromParcel(
                            source
                        ),
                        if (source.readInt() == 0) null else RealtimeInfoVerbindungModel.CREATOR.createFromParcel(
                            source
                        ),
                        source.readString()!!
                    )

                    return verbindungModel
                }

                // Part of the Creator contract for typed arrays; the slots start as null.
                override fun newArray(size: Int): Array<out VerbindungModel?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Errors passed through OverviewItem are ignored for this item type.
     */
    override fun setError(userFacingException: ErrorMapper) {
        // No-op
    }

    override fun getItemType() = OverviewItem.ItemType.VERBINDUNG

    /**
     * Derived from the hash of verbindungId and widened to Long, so a null id gives 0 and
     * different ids can share a value.
     */
    override fun getId(): Long = verbindungId?.hashCode()?.toLong() ?: 0

}
