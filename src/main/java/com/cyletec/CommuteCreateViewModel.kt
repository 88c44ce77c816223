package com.cyletec

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.RouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.StopDto
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.Place
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalTime
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** One departure window of a commuting route: trips leaving from [start] to [end]. */
data class TimeRangeValue(val start: LocalTime, val end: LocalTime)

/**
 * Written from its caller (CommuteCreateFragment, the first step of a new commuting route): the
 * input of the route being set up (departure, vias and destination, the weekdays, the outward and
 * return windows, outwards only) and the route built from it, which the next step
 * (CommuteRestrictFragment, ScreenFactory.createCommutingRouteArgs) takes as its argument. The
 * windows are kept as the route stores them (RouteDto earliest / latest, "HH:mm"). A given [route]
 * (the edit of a stored one) fills the input, and the route built keeps its id and version, so
 * that saving it updates that route.
 */
class CommuteCreateViewModel(private val route: CommutingRouteDto? = null) : ViewModel() {

    val mutableInputState = MutableStateFlow(route?.toInputForConnection() ?: InputForConnection())
    val inputState: StateFlow<InputForConnection> = mutableInputState.asStateFlow()

    private val mutableDaysState = MutableStateFlow<Set<DayOfWeek>>(route?.daysOfWeek?.toSet() ?: emptySet())
    val daysState: StateFlow<Set<DayOfWeek>> = mutableDaysState.asStateFlow()

    /** Written by the time-range picker results; read back by the time fields. */
    val outwardsTimeRangeState = MutableStateFlow(route?.timeRange(CommutingRouteDirection.OUTWARDS))
    val backwardsTimeRangeState = MutableStateFlow(route?.timeRange(CommutingRouteDirection.BACKWARDS))
    val outwardsTimeState: StateFlow<TimeRangeValue?> get() = outwardsTimeRangeState
    val backwardsTimeState: StateFlow<TimeRangeValue?> get() = backwardsTimeRangeState

    private val outwardsOnly = MutableStateFlow(route != null && route.backwards == null)

    /** The outward window is always asked for. */
    val outwardViewState: StateFlow<Boolean> = MutableStateFlow(true).asStateFlow()

    /** The return window is hidden while the route is outwards only. */
    private val mutableBackwardViewState = MutableStateFlow(!outwardsOnly.value)
    val backwardViewState: StateFlow<Boolean> = mutableBackwardViewState.asStateFlow()

    fun onDayChecked(day: DayOfWeek, checked: Boolean) {
        mutableDaysState.update { days -> if (checked) days + day else days - day }
    }

    fun onOutwardToggled(isChecked: Boolean) {
        outwardsOnly.value = isChecked
        mutableBackwardViewState.value = !isChecked
    }

    /**
     * The route as set up so far, or null while departure or destination is missing. A window not
     * picked yet is the one the picker proposes (06:00-07:00 outwards, 17:00-18:00 back); an
     * outwards-only route has no return part.
     */
    fun buildRouteDto(): CommutingRouteDto? {
        val input = inputState.value
        val from = input.departure?.toStopDto() ?: return null
        val to = input.destination?.toStopDto() ?: return null
        val outwards = outwardsTimeRangeState.value ?: TimeRangeValue(LocalTime.of(6, 0), LocalTime.of(7, 0))
        val backwards = backwardsTimeRangeState.value ?: TimeRangeValue(LocalTime.of(17, 0), LocalTime.of(18, 0))
        return CommutingRouteDto(
            id = route?.id ?: UUID.randomUUID().toString(),
            version = route?.version,
            createdAt = route?.createdAt ?: Instant.now(),
            outwards = outwards.toRouteDto(),
            backwards = if (outwardsOnly.value) null else backwards.toRouteDto(),
            from = from,
            to = to,
            via0 = input.via1?.toStopDto(),
            via1 = input.via2?.toStopDto(),
            via2 = input.via3?.toStopDto(),
            daysOfWeek = DayOfWeek.entries.filter { it in daysState.value },
            paused = route?.paused ?: false,
            infobox = route?.infobox,
        )
    }

    private fun CommutingRouteDto.timeRange(direction: CommutingRouteDirection): TimeRangeValue? =
        getTimeRange(direction)?.let { TimeRangeValue(it.first, it.second) }

    private fun Place.toStopDto(): StopDto? = externalId?.let { id -> StopDto(id, displayName, type) }

    private fun TimeRangeValue.toRouteDto(): RouteDto = RouteDto(
        DateTimeUtils.formatTime(start, DatePattern.PATTERN_HOUR_MINUTE),
        DateTimeUtils.formatTime(end, DatePattern.PATTERN_HOUR_MINUTE),
    )

    /**
     * Built by the fragment it is scoped to: a new route starts empty, a route given in
     * ARG_COMMUTING_ROUTE_DTO (CommuteCreateFactory, the edit of a route) starts the input.
     */
    class Factory(private val fragment: Fragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CommuteCreateViewModel(
            fragment.arguments?.let { BundleCompat.getParcelable(it, "ARG_COMMUTING_ROUTE_DTO", CommutingRouteDto::class.java) }
        ) as T
    }
}
