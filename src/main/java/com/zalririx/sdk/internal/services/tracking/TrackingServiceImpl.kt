/*
 * Android foreground service that hosts tracking. onCreate puts itself into the binder, creates
 * the SDK once, starts a task dispatcher and installs a crash reporter that wraps the previous
 * default exception handler. onStartCommand chooses a notification, hands it to the crash
 * reporter, enters the foreground with id 10101, registers a tracking tag and asks to be restarted
 * if killed. onDestroy undoes this: it shuts down the dispatcher, cancels the same notification
 * id, restores the previous handler and clears the binder. Work sent through post runs on the
 * dispatcher.
 */
package com.zalririx.sdk.internal.services.tracking

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import ch.sbb.mobile.android.vnext.R
import com.zalririx.sdk.api.ZalririxSdk
import com.zalririx.sdk.api.services.tracking.notification.ServiceNotificationFactory
import com.zalririx.sdk.api.utils.LocationPermissionChecker
import com.zalririx.sdk.internal.CrashReporter
import com.zalririx.sdk.internal.ZalririxSdkFactory
import com.zalririx.sdk.internal.TaskDispatcher
import com.zalririx.sdk.internal.TrackingServiceHost
import com.zalririx.sdk.internal.TrackingTagRegistry

internal open class TrackingServiceImpl : Service(), TrackingServiceHost {

    private val tag = TrackingServiceImpl::class.java.simpleName

    /**
     * Binder that hands out the running service as [TrackingServiceHost] while it is alive.
     */
    class LocalBinder(var service: TrackingServiceHost?) : Binder()

    internal fun createCrashReporter(context: Context, previousUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?) = CrashReporter(context, previousUncaughtExceptionHandler)

    internal fun createNotificationBuilder() = NotificationCompat.Builder(this, channelId)
    /**
     * Builds the default ongoing notification and registers the channel before build, so the
     * builder's channel id refers to an existing channel.
     */
    internal fun createNotification(): android.app.Notification {
        val ic_notification = R.drawable.zalririx_sdk_ic_notification
        val title = getString(R.string.zalririx_sdk_notification_title)
        val message = getString(R.string.zalririx_sdk_notification_message)
        val notification = createNotificationBuilder()
                .setSmallIcon(ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setOngoing(true)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        createNotificationChannel(applicationContext,)
        return notification.build()
    }
    internal fun initSdk(context: Context) {
        // Creation is skipped when sdk is already set, so repeated calls keep the first instance.
        if (!::sdk.isInitialized) {
            sdk = ZalririxSdkFactory.create(context)
        }
    }

    @SuppressLint("NewApi")
    private fun createNotificationChannel(context: Context) {
        val name = context.getString(R.string.zalririx_sdk_notification_title)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = android.app.NotificationChannel(channelId, name, importance)

        val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    private var crashReporter: CrashReporter? = null

    private val channelId = "ZalririxID"

    lateinit var sdk: ZalririxSdk

    private var dispatcher : TaskDispatcher? = null

    /**
     * While dispatcher is still null, before onCreate has run, the callable is dropped without
     * running.
     */
    override fun post(callable: () -> Unit) {
        this.dispatcher?.execute {
            callable()
        }
    }

    /**
     * Starts empty. onCreate stores this service in it and onDestroy clears it, so a binder that
     * is still held yields null after destruction.
     */
    private val binder = LocalBinder(null)
    private var previousExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Returns the binder through which the service is reached as [TrackingServiceHost].
     *
     * @param intent The Intent that was used to bind to this service,
     * as given to [android.content.Context.bindService].
     */
    override fun onBind(intent: Intent): IBinder? = binder

    override fun onCreate() {
        super.onCreate()
        binder.service = this
        context = applicationContext
        initSdk(context)
        dispatcher = TaskDispatcher()

        // The handler in place before this service is kept so the crash reporter can pass crashes
        // on to it and onDestroy can put it back.
        previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        crashReporter = createCrashReporter(context, previousExceptionHandler)
        Thread.setDefaultUncaughtExceptionHandler(crashReporter)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispatcher?.shutdown()
        val notificationManager =  context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Uses the same id as startForeground, so this removes the foreground notification.
        notificationManager.cancel(10101)
        Thread.setDefaultUncaughtExceptionHandler(previousExceptionHandler)
        binder.service = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Notification sources are tried in order: the intent's custom_notification extra, then
        // the application if it implements ServiceNotificationFactory, then the built default. A
        // null intent, as on a sticky restart, falls through to the later sources.
        val notification = intent?.getParcelableExtra<Notification>("custom_notification")
                ?: (this.applicationContext as? ServiceNotificationFactory)?.createServiceNotification()
                ?: createNotification()

        // crashReporter is set in onCreate, which runs before onStartCommand; the null-safe call
        // only skips this if that has not happened.
        crashReporter?.setNotification(notification)

        LocationPermissionChecker(this).hasAllLocationPermissions()

        try {
            // From Android Q onward, the location foreground service type is passed as well.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                        10101,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION,
                )
            } else {
                startForeground(10101, notification)
            }
        } catch (e: Exception) {
            // A failure to enter the foreground is ignored.
        }

        // Runs on every start command, not only the first.
        TrackingTagRegistry.register("zalririx::tracking")

        // Tell the system to recreate the service after it's been killed.
        return START_STICKY
    }
}
