/*
 * A Logback appender that forwards each event to Crashlytics as a custom log line.
 */
package ch.sbb.mobile.android.vnext.common

import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.AppenderBase

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * An additional [ch.qos.logback.core.Appender] for Logback, forwarding log messages to Crashlytics.
 */
@Suppress("unused")
class CrashlyticsAppender : AppenderBase<ILoggingEvent>() {
    override fun append(event: ILoggingEvent) {
        FirebaseCrashlytics.getInstance().apply {
            // The line is the logger name and the formatted message; for example, logger a.B with
            // message x=1 logs "a.B x=1".
            log("${event.loggerName} ${event.formattedMessage}")
        }
    }
}
