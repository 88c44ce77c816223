// Written from its callers: the extension form of AppError.fromThrowable.
package com.cyletec

fun Throwable.toAppError(): AppError = AppError.fromThrowable(this)
