package com.zalririx.sdk.internal.domains.invoice

import com.zalririx.sdk.api.domains.invoice.TemporalStation
import kotlinx.serialization.Serializable

@Serializable
internal class TemporalStationRest : TemporalStation
