package com.cyletec

import ch.sbb.spc.DiscoveryRepository.DiscoveryData
import ch.sbb.spc.Settings
import core.SpcRequest.RequestType
import java.util.UUID

/**
 * One SwissPass login client request, written from its callers (SwisspassAuth and the
 * continuations that carry it): its kind, the settings and discovery data it runs against and
 * the options each kind reads. [state] is the request's own random id.
 */
data class AuthRequest(
    val kind: RequestType,
    val settings: Settings,
    val discoveryData: DiscoveryData,
    val loginToken: OAuthScopes? = null,
    val forceRefresh: Boolean = false,
    val pageType: PageType? = null,
    val infoAboDetailsId: String? = null,
    val reauthMethod: AuthMethod? = null,
    val reauthMessage: String? = null,
    val state: String = UUID.randomUUID().toString(),
)
