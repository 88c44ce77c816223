/*
 * Records a push token sync result, its timestamp and a nullable server error code.
 */
package ch.sbb.mobile.android.vnext.travelbuddy

import com.cyletec.PushTokenSyncResult as LastSyncState

data class LastSyncStateModel(val lastSyncState: LastSyncState, val timestamp: Long, val serverErrorCode: Int?)
