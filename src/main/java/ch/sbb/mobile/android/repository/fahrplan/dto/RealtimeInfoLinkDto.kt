/*
 * Pairs a realtime info link URL with its title; neither may be null.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto

data class RealtimeInfoLinkDto(
    val url: String,
    val title: String
)
