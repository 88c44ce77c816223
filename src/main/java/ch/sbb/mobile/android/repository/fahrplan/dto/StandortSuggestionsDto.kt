/*
 * Wraps a mutable, nullable list of suggested locations.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto

data class StandortSuggestionsDto(var standorte: List<StandortDto>?)
