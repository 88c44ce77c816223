/*
 * Holds a departure table for one stop, with an optional direction and transport filter, and moves
 * it to and from a Parcel and a database entity. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. Each nullable list is preceded by a presence flag and its
 * size. createEntity and fromEntity convert the stop and direction with the mapping helpers. The
 * filter is stored as Gson JSON and read back as names passed to MeansOfTransport.valueOf.
 */
package ch.sbb.mobile.android.vnext.featuredeparturetable.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.repository.fahrplan.departuretable.db.entities.DepartureTableEntity
import ch.sbb.mobile.android.vnext.timetable.models.MeansOfTransport
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel
import java.time.LocalDateTime
import java.util.LinkedList
import mapping.convertToDto
import mapping.map
import util.ErrorMapper
import util.GsonProvider

class DepartureTableLocationModel(
    override var abHaltestelle: StandortModel? = null,
    override var lastRefresh: LocalDateTime? = null,
    override var error: ErrorMapper? = null,
    override var id: Long = -1,
    override var trackLabel: String? = null,
    override var abfahrts: List<DepartureModel>? = null,
    var direction: StandortModel? = null,
    var filter: List<MeansOfTransport>? = null
) : DepartureTableModel() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this write order must be repeated in createFromParcel, or every later field is
     * read from the wrong position; lastRefresh and error go through Java serialization.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(abHaltestelle, flags)
        dest.writeSerializable(lastRefresh)
        dest.writeSerializable(error)
        dest.writeLong(id)
        dest.writeString(trackLabel)
        // A 0 flag marks null and a 1 flag is followed by the size and the elements, so null and
        // empty lists stay distinct; two departures write 1, 2, then each departure's own fields.
        if (abfahrts == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(abfahrts!!.size)
            abfahrts!!.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeParcelable(direction, flags)
        if (filter == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(filter!!.size)
            // Entries are written by enum name and rebuilt with valueOf, which throws on a name it
            // doesn't know.
            filter!!.forEach { dest.writeString(it.name) }
        }
    }

    /**
     * Only id, stop, direction and filter are copied, so lastRefresh, error, trackLabel and
     * departures are absent after fromEntity; null values leave the entity's defaults in place.
     */
    fun createEntity(): DepartureTableEntity {
        val entity = DepartureTableEntity()
        entity.id = id
        abHaltestelle?.let { entity.departure = it.convertToDto() }
        direction?.let { entity.direction = it.convertToDto() }
        filter?.let { entity.filter = GsonProvider.gson.toJson(filter) }
        return entity
    }

    /**
     * Only stop, direction and filter are compared, so tables with different ids or departures are
     * equal; the filter comparison depends on order.
     */
    override fun equals(other: Any?): Boolean {
        return ((other is DepartureTableLocationModel)
                && this.abHaltestelle == other.abHaltestelle
                && this.direction == other.direction
                && this.filter == other.filter)
    }

    /**
     * Returns null for a null filter, an empty list for an empty one, otherwise each transport's
     * filter value in the same order.
     */
    fun getMeansOfTransportFilterAsList(): List<String?>? {
        val transports =
            filter?.let { LinkedList<String?>() }

        filter?.forEach { transports?.add(it.filter) }
        return transports
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepartureTableLocationModel> =
            object : Parcelable.Creator<DepartureTableLocationModel> {
                override fun newArray(size: Int): Array<DepartureTableLocationModel?> {
                    return arrayOfNulls(size)
                }

                // The int read before each list decides whether a size and elements follow or the
                // argument is null.
                override fun createFromParcel(source: Parcel): DepartureTableLocationModel {

                    return DepartureTableLocationModel(
                        source.readParcelable(DepartureTableLocationModel::class.java.classLoader),
                        source.readSerializable() as LocalDateTime?,
                        source.readSerializable() as ErrorMapper?,
                        source.readLong(),
                        source.readString(),
                        if (source.readInt() != 0) {
                            val size = source.readInt()
                            ArrayList<DepartureModel>(size).apply {
                                repeat(size) {
                                    add(DepartureModel.CREATOR.createFromParcel(source))
                                }
                            }
                        } else {
                            null
                        },
                        source.readParcelable(DepartureTableLocationModel::class.java.classLoader),
                        if (source.readInt() != 0) {
                            val size = source.readInt()
                            val meansOfTransports = ArrayList<MeansOfTransport>(size)
                            repeat(size) { meansOfTransports.add(MeansOfTransport.valueOf(source.readString()!!)) }
                            meansOfTransports
                        } else {
                            null
                        }
                    )
                }
            }

        /**
         * The departure is always mapped, while direction and filter are set only when present.
         * The filter JSON is parsed as a generic list, non-String elements are dropped, and each
         * remaining name goes through valueOf.
         */
        fun fromEntity(departureTableEntity: DepartureTableEntity): DepartureTableLocationModel {
            return DepartureTableLocationModel().apply {
                abHaltestelle = departureTableEntity.departure.map()
                departureTableEntity.direction?.let { direction = it.map() }
                id = departureTableEntity.id
                departureTableEntity.filter?.let {
                    filter = mutableListOf<MeansOfTransport>().apply {
                        GsonProvider.gson.fromJson(it, MutableList::class.java)
                            .filterIsInstance<String>()
                            .forEach { transport ->
                                add(MeansOfTransport.valueOf(transport))
                            }
                    }
                }
            }
        }
    }
}
