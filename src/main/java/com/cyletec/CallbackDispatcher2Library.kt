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
import ch.datatrans.payment.ExternalProcessRelayActivity
import ch.datatrans.payment.Td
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

/**
 * The library roles of CallbackDispatcher2 (the transport event store's dropped-event cleanup, the
 * task-await latch listener and the messaging success callback), moved out of it as they stand;
 * nothing in the app builds a CallbackDispatcher2 for them, so this file stays out of the build.
 */
class CallbackDispatcher2Library(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : SuccessCallback,
    Task2 {

    // Clears the dropped-event log and stores the time of the last metrics upload in one transaction.
    override fun execute(): Any? {
        val eventStore = (this.target as DatabaseWrapper).store as EventStore
        val writableDatabase: SQLiteDatabase = eventStore.writableDatabase()
        // If either statement throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls both back, so the delete and the timestamp update land together
        // or not at all.
        writableDatabase.beginTransaction()
        try {
            writableDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
            writableDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute()
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
        }
        return null
    }

    override fun onComplete(task: Task<*>): Any? {
        (this.target as CountDownLatch).countDown()
        return null
    }

    override fun onSuccess(o: Any) {
        FirebaseMessaging.f(this.target as FirebaseMessaging, o as CloudMessage)
    }
}
