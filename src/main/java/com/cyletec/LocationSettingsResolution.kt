package com.cyletec

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.tasks.await

/**
 * Written from its caller (TrackingSuspendAction kind 18, started when the location
 * permission is granted but location is off): checks the location settings for one high-accuracy
 * request and, when Play services can resolve the failure, launches the resolution through the
 * given intent-sender launcher (a MultiModeResultContract(3) launcher, whose own callback takes the
 * result). Returns COROUTINE_SUSPENDED while the check runs, as a suspend call from Java does.
 */
fun launchAndAwait(
    activity: Activity,
    launcher: ActivityResultLauncher<in IntentSenderRequest>,
    continuation: Continuation<Any?>,
): Any? = suspend { resolveLocationSettings(activity, launcher) }.startCoroutineUninterceptedOrReturn(continuation)

private suspend fun resolveLocationSettings(activity: Activity, launcher: ActivityResultLauncher<in IntentSenderRequest>) {
    val request = LocationSettingsRequest.Builder()
        .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
        .build()
    try {
        LocationServices.getSettingsClient(activity).checkLocationSettings(request).await()
    } catch (e: ResolvableApiException) {
        launcher.launch(IntentSenderRequest.Builder(e.resolution).build())
    }
}
