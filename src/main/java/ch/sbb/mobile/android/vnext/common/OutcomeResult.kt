package ch.sbb.mobile.android.vnext.common

/**
 * The state of a one-shot operation as a screen shows it: not started, running, finished with
 * or without a value, or failed.
 */
sealed class OutcomeResult<out T> {

    object Idle : OutcomeResult<Nothing>()

    object Loading : OutcomeResult<Nothing>()

    object Empty : OutcomeResult<Nothing>()

    data class Success<out T>(val data: T) : OutcomeResult<T>()

    data class Error(val error: Throwable) : OutcomeResult<Nothing>()

    data class Failure(val error: Throwable) : OutcomeResult<Nothing>()
}
