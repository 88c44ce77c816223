package com.cyletec

/**
 * A backend service that cannot be reached because it was never set up. Written from its one
 * caller, GhettoBoxService.fetchGhettoboxes (no fallback service and no stored error).
 */
class ServiceUnavailableException(message: String? = null) : Exception(message)
