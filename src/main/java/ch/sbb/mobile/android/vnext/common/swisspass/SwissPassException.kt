/*
 * IO exception built from a SwissPass error response, with the call name and user message as its
 * message, crash reporting, and error code checks.
 */
package ch.sbb.mobile.android.vnext.common.swisspass

import ch.sbb.spc.ErrorResponse

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException

open class SwissPassException(response: ErrorResponse, callName: String) :
    IOException("$callName: ${response.getUserMessage()}") {

    /**
     * Kept private; it only reaches Crashlytics through logAndReport, never the exception message.
     */
    private val developerMessage = response.getDeveloperMessage()
    val userMessage = response.getUserMessage()
    val errorCode = response.errorCode

    /**
     * Writes the three breadcrumb lines first, so they are attached to the exception recorded
     * right after.
     */
    fun logAndReport() {
        FirebaseCrashlytics.getInstance().apply {
            log("Response developer error message: $developerMessage")
            log("Response user errror message: $userMessage")
            log("Response error code: $errorCode")
            recordException(this@SwissPassException)
        }
    }

    fun isCode30001Or30002() = errorCode == 30002 || errorCode == 30001

    fun isCode60001() = errorCode == 60001
}
