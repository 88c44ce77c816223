package com.cyletec

import ch.sbb.spc.SwissPassLoginClient
import ch.sbb.spc.SwissPassMobileClient

/**
 * The SwissPass login client created earlier in this process; throws when there is none yet, so a
 * caller can create one instead.
 */
object SwissPassLoginClientHolder {
    @JvmStatic
    fun getInstance(): SwissPassLoginClient =
        SwissPassLoginClient.getInstance() ?: throw IllegalStateException("No SwissPassLoginClient yet")
}

/**
 * The SwissPass mobile client created earlier in this process; throws when there is none yet.
 */
object SwissPassMobileClientHolder {
    @JvmStatic
    fun getInstance(): SwissPassMobileClient = SwissPassMobileClient.getInstance()
}
