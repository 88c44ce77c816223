/*
 * Holds a commute, made of an outward route, an optional return route, the endpoints, up to three
 * via stops, the weekdays, a paused flag and an optional infobox, which Moshi maps to JSON and
 * Android parcels by hand. Helper methods turn it into localized labels, a per-direction time
 * window and a connection query. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in exactly the same order, and each nullable field is preceded by an int marker, 0 for null and
 * 1 for present.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ConfigurationCompat
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import datetime.DateTimeFormatter
import format.TimePattern
import com.squareup.moshi.JsonClass
import resources.R
import trip.TripDirection
import weekdays.getLabel
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalTime
import java.time.format.TextStyle

@JsonClass(generateAdapter = true)
data class CommutingRouteDto(
    @Transient
    val id: String? = null,
    val version: String?,
    val createdAt: Instant,
    val outwards: RouteDto,
    val backwards: RouteDto?,
    val from: StopDto,
    val to: StopDto,
    val via0: StopDto?,
    val via1: StopDto?,
    val via2: StopDto?,
    val daysOfWeek: List<DayOfWeek> = emptyList(),
    val paused: Boolean = false,
    val infobox: InfoboxRangeDto? = null,
) : Parcelable {

    /**
     * The return-trip string is picked only when a return route exists and no direction is passed.
     * BACKWARDS swaps the names, so a route from A to B gives B then A.
     */
    fun getDepartureDestinationLabel(context: Context, direction: TripDirection? = null) =
        context.getString(
            if (backwards == null || direction != null) R.string.label_departure_destination else R.string.label_departure_destination_return,
            if (direction == TripDirection.BACKWARDS) to.name else from.name,
            if (direction == TripDirection.BACKWARDS) from.name else to.name,
        )

    fun getDaysOfWeekLabel(context: Context) = daysOfWeek.getLabel(context)

    /**
     * Every day name is followed by a space, so the result ends with a trailing space, and an
     * empty list yields "". The first locale of the current configuration is used.
     */
    fun formatDaysOfWeek(context: Context): String {
        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        return buildString {
            for (dayOfWeek in daysOfWeek) {
                append(dayOfWeek.getDisplayName(TextStyle.FULL, locale))
                append(" ")
            }
        }
    }

    /**
     * Returns an empty string when the commute is not paused, so callers can concatenate it
     * unconditionally.
     */
    fun getMutedAccessibilityLabel(context: Context) = if (paused) context.getString(R.string.commute_list_notifications_muted_accessibility_label) else ""

    /**
     * OUTWARDS always uses outwards. Any other direction uses backwards and returns null when
     * there is no return route. Both ends are parsed with the hour-minute pattern.
     */
    fun getTimeRange(direction: TripDirection): Pair<LocalTime, LocalTime>? {
        val route: RouteDto = when (direction) {
            TripDirection.OUTWARDS -> outwards
            else -> backwards ?: return null
        }
        return DateTimeFormatter.toLocalTime(route.earliest, TimePattern.PATTERN_HOUR_MINUTE) to
            DateTimeFormatter.toLocalTime(route.latest, TimePattern.PATTERN_HOUR_MINUTE)
    }

    fun getAccessibilityLabel(context: Context) = context.getString(
        if (backwards != null) R.string.accessibility_label_from_to_return else R.string.accessibility_label_from_to,
        from.name,
        to.name
    )

    /**
     * Via stops keep their slot order, and null slots stay null rather than being compacted.
     */
    fun toInputForConnection() = InputForConnection(
        from = from.toPlace(),
        via0 = via0?.toPlace(),
        via1 = via1?.toPlace(),
        via2 = via2?.toPlace(),
        to = to.toPlace(),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change here must be mirrored in createFromParcel, or every later field is read from the
     * wrong offset. Days are written as a count followed by each enum name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(version)
        parcel.writeSerializable(createdAt)
        outwards.writeToParcel(parcel, flags)
        if (backwards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backwards.writeToParcel(parcel, flags)
        }
        from.writeToParcel(parcel, flags)
        to.writeToParcel(parcel, flags)
        if (via0 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            via0.writeToParcel(parcel, flags)
        }
        if (via1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            via1.writeToParcel(parcel, flags)
        }
        if (via2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            via2.writeToParcel(parcel, flags)
        }
        parcel.writeInt(daysOfWeek.size)
        for (dayOfWeek in daysOfWeek) {
            parcel.writeString(dayOfWeek.name)
        }
        parcel.writeInt(if (paused) 1 else 0)
        if (infobox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            infobox.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommutingRouteDto> = object : Parcelable.Creator<CommutingRouteDto> {
            override fun createFromParcel(parcel: Parcel): CommutingRouteDto {
                val id = parcel.readString()
                val version = parcel.readString()
                val createdAt = parcel.readSerializable() as Instant
                val outwards = RouteDto.CREATOR.createFromParcel(parcel)
                // Marker 0 means no return route was written, so nothing is consumed for it.
                val backwards = if (parcel.readInt() == 0) null else RouteDto.CREATOR.createFromParcel(parcel)
                val from = StopDto.CREATOR.createFromParcel(parcel)
                val to = StopDto.CREATOR.createFromParcel(parcel)
                val via0 = if (parcel.readInt() == 0) null else StopDto.CREATOR.createFromParcel(parcel)
                val via1 = if (parcel.readInt() == 0) null else StopDto.CREATOR.createFromParcel(parcel)
                val via2 = if (parcel.readInt() == 0) null else StopDto.CREATOR.createFromParcel(parcel)
                val daysOfWeekSize = parcel.readInt()
                val daysOfWeek = ArrayList<DayOfWeek>(daysOfWeekSize)
                for (i in 0 until daysOfWeekSize) {
                    // Fails with an exception if a stored name is null or is not a DayOfWeek
                    // constant.
                    daysOfWeek.add(DayOfWeek.valueOf(parcel.readString()!!))
                }
                // Any non-zero value reads as paused, matching the 1 and 0 written above.
                val paused = parcel.readInt() != 0
                val infobox = if (parcel.readInt() == 0) null else InfoboxRangeDto.CREATOR.createFromParcel(parcel)
                return CommutingRouteDto(id, version, createdAt, outwards, backwards, from, to, via0, via1, via2, daysOfWeek, paused, infobox)
            }

            override fun newArray(size: Int) = arrayOfNulls<CommutingRouteDto>(size)
        }
    }
}
