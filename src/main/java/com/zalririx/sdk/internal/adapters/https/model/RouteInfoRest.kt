package com.zalririx.sdk.internal.adapters.https.model

import com.zalririx.sdk.api.domains.journey.v3.RouteInfo
import kotlinx.serialization.Serializable

@Serializable
internal class RouteInfoRest : RouteInfo
