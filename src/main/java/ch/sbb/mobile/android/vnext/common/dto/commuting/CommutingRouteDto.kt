/*
 * Describes a saved commuting route between two stops, with up to three via stops, an outward
 * route, an optional return route and the weekdays it applies to. Its helpers turn the stops and a
 * direction into localized labels, a time range and an InputForConnection. The same object is read
 * from JSON by Moshi and passed through a hand-written Parcel format. In that format,
 * writeToParcel and createFromParcel must handle the fields in exactly the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import kotlin.Pair
import com.cyletec.DateTimeUtils
import com.cyletec.DatePattern
import com.squareup.moshi.JsonClass
import androidx.core.os.ConfigurationCompat
import com.cyletec.ParcelLists
import com.cyletec.StringResourceIds3
import java.time.DayOfWeek
import java.time.Instant
import java.time.format.TextStyle
import kotlinx.parcelize.parcelableCreator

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
    val daysOfWeek: List<DayOfWeek> = listOf(),
    val paused: Boolean = false,
    val infobox: InfoboxRangeDto? = null,
) : Parcelable {

    fun getDepartureDestinationLabel(context: Context, direction: CommutingRouteDirection?): String {
        // The return wording is used only for an overall label, with no direction given, on a
        // route that has a return leg.
        val label = if (backwards != null && direction == null)
            StringResourceIds3.label_departure_destination_return
        else
            StringResourceIds3.label_departure_destination

        // BACKWARDS swaps the stops: a route from A to B labelled BACKWARDS reads departure B,
        // destination A, while OUTWARDS or null keep A then B.
        val departure = if (direction == CommutingRouteDirection.BACKWARDS) to.name else from.name
        val destination = if (direction == CommutingRouteDirection.BACKWARDS) from.name else to.name
        return context.getString(label, departure, destination)
    }

    fun formatDaysOfWeek(context: Context): String {
        // Uses the first locale of the current configuration. Each day name is followed by a
        // space, so MONDAY and FRIDAY in English give "Monday Friday " with a trailing space, and
        // an empty list gives an empty string.
        val locales = ConfigurationCompat.getLocales(context.resources.configuration)
        val locale = locales.get(0)
        val days = StringBuilder()
        daysOfWeek.forEach { dayOfWeek ->
            days.append(dayOfWeek.getDisplayName(TextStyle.FULL, locale)).append(" ")
        }
        return days.toString()
    }

    override fun describeContents(): Int = 0

    fun getTimeRange(direction: CommutingRouteDirection): Pair<java.time.LocalTime, java.time.LocalTime>? {
        // The elvis binds only to backwards, so null is returned just for BACKWARDS on a route
        // without a return leg; OUTWARDS always yields a pair.
        val route = if (direction == CommutingRouteDirection.OUTWARDS) outwards else backwards ?: return null
        return Pair(
            DateTimeUtils.parseTime(route.earliest, DatePattern.PATTERN_HOUR_MINUTE),
            DateTimeUtils.parseTime(route.latest, DatePattern.PATTERN_HOUR_MINUTE)
        )
    }

    fun getAccessibilityLabel(context: Context): String {
        val stringRes = if (backwards != null)
            StringResourceIds3.accessibility_label_from_to_return
        else
            StringResourceIds3.accessibility_label_from_to

        return context.getString(stringRes, from.name, to.name)
    }

    fun toInputForConnection(): InputForConnection {
        return InputForConnection(
            from.toPlace(),
            via0?.toPlace(),
            via1?.toPlace(),
            via2?.toPlace(),
            to.toPlace()
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id is written here even though Moshi skips it as transient, so it survives parcelling.
        dest.writeString(id)
        dest.writeString(version)
        dest.writeSerializable(createdAt)
        // Nested DTOs write their fields inline with no class name, so the reader must know their
        // types and read them in this order.
        outwards.writeToParcel(dest, flags)
        // Each nullable member is preceded by 0 for null or 1 for present, which createFromParcel
        // reads to decide whether to call the creator.
        if (backwards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            backwards.writeToParcel(dest, flags)
        }
        from.writeToParcel(dest, flags)
        to.writeToParcel(dest, flags)

        if (via0 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            via0.writeToParcel(dest, flags)
        }

        if (via1 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            via1.writeToParcel(dest, flags)
        }

        if (via2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            via2.writeToParcel(dest, flags)
        }

        // writes the list size, then each day by name
        val daysIterator = ParcelLists.writeSizeAndIterate(daysOfWeek, dest)
        while (daysIterator.hasNext()) {
            dest.writeString((daysIterator.next() as DayOfWeek).name)
        }
        // paused is stored as an int and read back as true for any non-zero value.
        dest.writeInt(if (paused) 1 else 0)

        if (infobox == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            infobox.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommutingRouteDto> = object : Parcelable.Creator<CommutingRouteDto> {
            // Reads in the same order that writeToParcel writes. The day count read first sizes
            // the list, and each name goes back through DayOfWeek.valueOf.
            override fun createFromParcel(dest: Parcel): CommutingRouteDto =
                CommutingRouteDto(
                    dest.readString(),
                    dest.readString(),
                    dest.readSerializable() as Instant,
                    parcelableCreator<RouteDto>().createFromParcel(dest),
                    if (dest.readInt() == 0) null else parcelableCreator<RouteDto>().createFromParcel(dest),
                    parcelableCreator<StopDto>().createFromParcel(dest),
                    parcelableCreator<StopDto>().createFromParcel(dest),
                    if (dest.readInt() == 0) null else parcelableCreator<StopDto>().createFromParcel(dest),
                    if (dest.readInt() == 0) null else parcelableCreator<StopDto>().createFromParcel(dest),
                    if (dest.readInt() == 0) null else parcelableCreator<StopDto>().createFromParcel(dest),
                    List(dest.readInt()) { DayOfWeek.valueOf(dest.readString()!!) },
                    dest.readInt() != 0,
                    if (dest.readInt() == 0) null else parcelableCreator<InfoboxRangeDto>().createFromParcel(dest),
                )

            override fun newArray(size: Int): Array<CommutingRouteDto?> = arrayOfNulls(size)
        }
    }
}
