/*
 * Base for departure tables: a shared loading flag, properties that subclasses supply, and a
 * refresh decision. shouldRefresh is true when forced, on error or without lastRefresh. Otherwise
 * it refreshes when lastRefresh is older than minRefreshTime milliseconds or when no departure
 * lies after now.
 */
package ch.sbb.mobile.android.vnext.featuredeparturetable.model

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel
import formatting.format
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import util.ErrorMapper

abstract class DepartureTableModel: Parcelable {
    var loading: Boolean = false
    abstract var abHaltestelle: StandortModel?
    abstract var lastRefresh: LocalDateTime?
    abstract var error: ErrorMapper?
    abstract var id: Long
    abstract var trackLabel: String?
    abstract var abfahrts: List<DepartureModel>?


    private fun firstAbfahrtIsEarlierThanCurrentTime(abfahrtsTabellen: List<DepartureModel>): Boolean {
        // An empty list counts as all departures being past; otherwise the check is true only when
        // no abfahrtAktuell is greater than the formatted current time.
        return abfahrtsTabellen.map { it.abfahrtAktuell }.toList().let {
            if (it.isNotEmpty()) {
                it.none { abfahrt ->
                    LocalDateTime.now().format() < abfahrt
                }
            } else true
        }
    }

    /**
     *  DepartureTableModel.lastRefresh can be null; shouldRefresh() has to handle this case
     */
    fun shouldRefresh(forcedRefresh: Boolean, minRefreshTime: Long): Boolean {
        // With minRefreshTime 30000 and lastRefresh 40 seconds ago, the first test is already
        // true.
        return if (!forcedRefresh && error == null && lastRefresh != null) {
            LocalDateTime.now().minus(
                minRefreshTime,
                ChronoUnit.MILLIS
            ).isAfter(lastRefresh!!) || abfahrts?.let { firstAbfahrtIsEarlierThanCurrentTime(it) } ?: false
        } else true
    }
}
