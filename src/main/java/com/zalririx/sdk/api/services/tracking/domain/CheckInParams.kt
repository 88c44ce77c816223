/*
 * Holds the inputs for a check-in request. The primary constructor is the only one that takes
 * travellers; the three shorter constructors forward to it, fill beOutEnabled with false and
 * externalData with null unless given, and leave travellers at its default.
 */
package com.zalririx.sdk.api.services.tracking.domain

import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.domains.user.TicketSettings

/**
 * Every property is open, so subclasses may override any of them. Omitting travellers yields a
 * one-element list holding TravellerDraft.User.
 */
open class CheckInParams(
    open val communityId: CommunityId,
    open val selectedStartStation: Station,
    open val ticketSettings: TicketSettings,
    open val beOutEnabled: Boolean,
    open val externalData: Map<String, String>?,
    open val travellers: List<TravellerDraft> = listOf(TravellerDraft.User)
) {
    constructor(
        communityId: CommunityId,
        selectedStartStation: Station,
        ticketSettings: TicketSettings,
    ) : this(
        communityId = communityId,
        selectedStartStation = selectedStartStation,
        ticketSettings = ticketSettings,
        beOutEnabled = false,
        externalData = null
    )

    /**
     * Lets callers set beOutEnabled while externalData stays null.
     */
    constructor(
        communityId: CommunityId,
        selectedStartStation: Station,
        ticketSettings: TicketSettings,
        beOutEnabled: Boolean
    ) : this(
        communityId = communityId,
        selectedStartStation = selectedStartStation,
        ticketSettings = ticketSettings,
        beOutEnabled = beOutEnabled,
        externalData = null
    )

    /**
     * Takes a non-null map, so this overload always passes external data while beOutEnabled stays
     * false.
     */
    constructor(
        communityId: CommunityId,
        selectedStartStation: Station,
        ticketSettings: TicketSettings,
        externalData: Map<String, String>
    ) : this(
        communityId = communityId,
        selectedStartStation = selectedStartStation,
        ticketSettings = ticketSettings,
        beOutEnabled = false,
        externalData = externalData
    )
}
