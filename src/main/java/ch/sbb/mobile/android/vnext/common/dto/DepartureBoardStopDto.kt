package ch.sbb.mobile.android.vnext.common.dto

/**
 * Stand-in written from its callers: one stop of a departure-board entry
 * (DepartureBoardDepartureDto.stops). The callers read none of its members.
 */
class DepartureBoardStopDto
