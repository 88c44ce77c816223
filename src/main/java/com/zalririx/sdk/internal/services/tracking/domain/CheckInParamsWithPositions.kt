package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.domains.user.TicketSettings
import com.zalririx.sdk.api.services.tracking.CheckInError
import com.zalririx.sdk.api.services.tracking.domain.CheckInParams
import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import com.zalririx.sdk.api.services.tracking.domain.TravellerDraft
import com.zalririx.sdk.internal.domains.CheckInStationSource
import com.zalririx.sdk.internal.domains.events.PositionEvent
import java.util.LinkedList
import kotlin.coroutines.Continuation

/**
 * Carries set of input params that is expected to be passed when tracking is started together with
 * [LinkedList] of the [PositionEvent]s that were collected by the sdk.
 */
internal data class CheckInParamsWithPositions(
  override val communityId: CommunityId,
  override val selectedStartStation: Station,
  val proposedStartStation: Station,
  override val ticketSettings: TicketSettings,
  val collectedRecentPositions: LinkedList<PositionEvent>,
  val checkInStationSource: CheckInStationSource,
  override val beOutEnabled: Boolean,
  override val externalData: Map<String, String>?,
  override val travellers: List<TravellerDraft>,
  val continuation: Continuation<CheckInError?>,
) : CheckInParams(
  communityId = communityId,
  selectedStartStation = selectedStartStation,
  ticketSettings = ticketSettings,
  beOutEnabled = beOutEnabled,
  externalData = externalData,
  travellers = travellers
)
