package com.cyletec

import ch.sbb.spc.ActivityResultObserver
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Stand-in for the default-browser flow state that CustomTabActivity reads: the launchers of
 * [ActivityResultObserver] (its use cases), the callback a failed launch reports to, and the logger.
 */
object BrowserFlow {
    val logger: Logger = LoggerFactory.getLogger(BrowserFlow::class.java)

    var callback: DefaultAuthCallback? = null

    val useCases: ActivityResultObserver.ObserverHolder?
        get() = ActivityResultObserver.launchers
}
