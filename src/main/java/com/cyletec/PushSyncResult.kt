package com.cyletec

/**
 * What one trip sync ended with: the last sync state, the last error and that error's HTTP status
 * code.
 */
class PushSyncResult {
    lateinit var state: LastSyncStateModel
    var error: Exception? = null
    var code: Int = 0
}
