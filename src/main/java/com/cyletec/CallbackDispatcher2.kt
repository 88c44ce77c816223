package com.cyletec
import com.cyletec.DisplayUtils as DisplayUnits
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import com.shawnlin.numberpicker.NumberPicker.Formatter as DateLabelFormatter
import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.ViewModel as ClosableViewModel

import android.content.IntentSender
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import ch.sbb.mobile.android.vnext.uicomponents.views.picker.SbbDatePicker
import com.cyletec.support.play_service_v20.PlayServiceElementHandler
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Task
import com.google.android.material.slider.Slider
import com.google.firebase.messaging.FirebaseMessaging
import java.time.LocalDate
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import androidx.lifecycle.viewModelScope

class CallbackDispatcher2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Callback,
    Dispatchable,
    InstanceSupplier,
    ScrollCallback,
    Visitor,
    ResultCallback8,
    DateLabelFormatter,
    ContinuationFactory {

    override fun onError2(exception: Exception) {
        val activity = this.target as FragmentActivity
        // Only resolvable failures start the resolution flow. Other exceptions, and a resolution
        // intent that can no longer be sent, are dropped.
        if (exception is ResolvableException) {
            try {
                exception.pendingIntent.startResolutionForResult(activity, 35)
            } catch (e: IntentSender.SendIntentException) {
            }
        }
    }

    override fun accept(element: DisposableElement) {
        when (this.kind) {
            // Kind 13 goes to the play-service handler. Every other kind expects an ElementHandler
            // target.
            13 -> PlayServiceElementHandler.onElement(this.target as PlayServiceElementHandler, element)
            else -> ElementHandler.onElement(this.target as ElementHandler, element)
        }
    }

    override fun format(i: Int): String {
        val datePicker = this.target as SbbDatePicker
        // Only the month varies. The year and day are fixed, and i must be 1 to 12 or LocalDate.of
        // throws.
        val of = LocalDate.of(2021, i, 1)
        return DateTimeUtils.formatDateLocalized(of, DatePattern.PATTERN_MONTH_FULL_NAME, datePicker.context)
    }

    override fun dispatch(emitter: QueryResultEmitter) {
        val callable = this.target as Callable<*>
        try {
            // A null result from the callable becomes EmptyResultException and goes to onError.
            // Any other exception from call() is not caught here.
            val result = callable.call() ?: throw EmptyResultException("Query returned empty result set.")
            emitter.onSuccess(result)
        } catch (emptyResultException: EmptyResultException) {
            emitter.onError(emptyResultException)
        }
    }
}
