package com.zalririx.sdk.internal.services.tracking.domain

import kotlinx.serialization.Serializable

/**
 * A travel authorisation of a tracker and the travellers it covers.
 */
@Serializable
internal class TravelAuthorisationsAndTravellersRest
