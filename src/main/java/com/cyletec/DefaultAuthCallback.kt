package com.cyletec

import ch.sbb.spc.ActivityResultObserver
import ch.sbb.spc.BrowserResultError
import ch.sbb.spc.ErrorResponse

/**
 * Stand-in for the default callback of a default-browser launch: an error is posted as the
 * launch's [BrowserResultError], as ActivityResultObserver.showInDefaultBrowser does.
 */
class DefaultAuthCallback {
    fun onError(error: ErrorResponse) {
        ActivityResultObserver.instance.postBrowserResult(
            BrowserResultError(error.errorCode, error.developerErrorMessage ?: "")
        )
    }
}
