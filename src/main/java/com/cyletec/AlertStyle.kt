package com.cyletec

/**
 * Written from its callers: how an error or hint is presented (UiError.errorType, ErrorView,
 * ErrorCatalog entries). Stored by name in parcels.
 */
enum class AlertStyle {
    ERROR,
    HINT,
}
