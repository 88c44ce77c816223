package com.cyletec
import androidx.datastore.core.CorruptionException

import android.view.View
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Creates padding with [vertical] on top and bottom and none on the sides.
 */
fun verticalPadding(vertical: Float = 0.0f): EdgePadding =
    EdgePadding(0.0f, vertical, 0.0f, vertical)

/**
 * Runs [block] for this file. An [IOException] other than [CorruptionException] is rethrown
 * as the exception built for this file.
 */
suspend fun <T> File.runFileOperation(block: suspend () -> T): T = try {
    // An IOException that is a CorruptionException passes through unchanged; any other IOException
    // is replaced by the exception built for this file.
    block()
} catch (exception: IOException) {
    if (exception is CorruptionException) {
        throw exception
    }
    throw toFileOperationException(exception)
}

/**
 * Suspends until this task is complete and returns its result.
 * Throws the task's exception, or a [CancellationException] if the task was cancelled.
 */
suspend fun <T> Task<T>.awaitTask(): T {
    // A task that is already complete is answered at once, without suspending.
    if (isComplete()) {
        val exception = getException()
        if (exception != null) {
            throw exception
        }

        if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        }

        return result
    }

    // Otherwise the coroutine suspends until the listener registered on the task resumes it.
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(ZonedDateTimePatternParser.executor, DayOfMonthParser(continuation, 0))
    }
}

/**
 * Checks if the number is too long to process.
 */
fun checkNumberLength(number: String) {
    // Strings over 10000 characters are rejected before parsing; the message quotes only the first
    // 30 characters.
    if (number.length > 10000) {
        throw NumberFormatException("Number string too large: ${number.substring(0, 30)}...")
    }
}

/**
 * Deletes the files below this directory, or this file itself. A directory itself is kept.
 */
fun File.deleteRecursively(): Boolean {
    if (isDirectory) {
        // A directory that cannot be listed counts as a failure.
        val files = listFiles() ?: return false
        var success = true
        for (child in files) {
            // The child is deleted before `&& success` is evaluated, so one failure does not stop
            // the remaining children from being deleted.
            success = child.deleteRecursively() && success
        }
        return success
    }
    // The result of delete() is ignored, so a non-directory always reports true.
    delete()
    return true
}

fun RouteContext.applyPadding(padding: EdgePadding): RouteContext =
        then(PaddingValuesModifierElement(padding))

fun RouteContext.applyDefaultPadding(): RouteContext =
        then(PaddingModifierElement(16.0f, 16.0f, 16.0f, 16.0f))

fun RouteContext.applySymmetricPadding(horizontal: Float = 0.0f, vertical: Float = 0.0f): RouteContext =
        then(PaddingModifierElement(horizontal, vertical, horizontal, vertical))

fun RouteContext.applyPaddingAll(
        left: Float = 0.0f,
        top: Float = 0.0f,
        right: Float = 0.0f,
        bottom: Float = 0.0f,
): RouteContext =
        then(PaddingModifierElement(left, top, right, bottom))

fun String.parseBigDecimal(): BigDecimal {
    checkNumberLength(this)
    val bigd = BigDecimal(this)
    // Widening to Long keeps abs() from overflowing on Int.MIN_VALUE. For example, "1E-10000" has
    // scale 10000 and is rejected.
    if (abs(bigd.scale().toLong()) >= 10000L) {
        throw NumberFormatException("Number has unsupported scale: $this")
    }
    return bigd
}

/**
 * Returns non-visible problem description or null if the view is visible and no problem was found.
 */
fun getVisibilityProblem(view: View): String? {
    if (!view.isAttachedToWindow) return "notAttached"
    if (view.visibility == View.VISIBLE) {
        // A visible view can still be fully transparent.
        if (view.alpha == 0.0F) return "viewAlphaZero"
    } else {
        if (view.visibility == View.GONE) return "viewGone"
        if (view.visibility == View.INVISIBLE) return "viewInvisible"
        return "viewNotVisible"
    }
    return null
}
