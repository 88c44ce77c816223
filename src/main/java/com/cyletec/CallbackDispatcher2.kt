/*
 * Adapts one target object to two callback roles. As a number-picker formatter it turns a month
 * number into a localized month name, using the target date picker's context. As a dispatcher it
 * runs the target Callable and passes its outcome to an RxJava SingleEmitter. Each role casts
 * target to the type it needs, so an instance works only in the role that matches the object it
 * was built with.
 */
package com.cyletec
import com.cyletec.DisplayUtils as DisplayUnits
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import com.shawnlin.numberpicker.NumberPicker.Formatter
import kotlinx.coroutines.Dispatchers


import android.content.IntentSender
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import ch.sbb.mobile.android.vnext.uicomponents.views.picker.SbbDatePicker
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Task
import com.google.android.material.slider.Slider
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.SingleEmitter
import java.time.LocalDate
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import androidx.lifecycle.viewModelScope

class CallbackDispatcher2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ResultCallback8,
    Formatter {

    override fun format(i: Int): String {
        val datePicker = this.target as SbbDatePicker
        // Only the month comes from the picker value, with year and day fixed, so i must be 1 to
        // 12 or LocalDate.of throws a DateTimeException; for example, 3 becomes 2021-03-01.
        val of = LocalDate.of(2021, i, 1)
        return DateTimeUtils.formatDateLocalized(of, DatePattern.PATTERN_MONTH_FULL_NAME, datePicker.context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun dispatch(singleEmitter: SingleEmitter<*>) {
        val emitter = singleEmitter as SingleEmitter<Any>
        val callable = this.target as Callable<*>
        try {
            // A null result becomes an EmptyResultException handed to onError; any other exception
            // from call() is not caught here and leaves dispatch.
            val result = callable.call() ?: throw EmptyResultException("Query returned empty result set.")
            emitter.onSuccess(result)
        } catch (emptyResultException: EmptyResultException) {
            emitter.onError(emptyResultException)
        }
    }
}
