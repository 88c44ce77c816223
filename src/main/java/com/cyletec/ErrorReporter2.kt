package com.cyletec

/**
 * Shared throw helpers. Each function throws and never returns; the Nothing return type lets a
 * Kotlin caller use it at the end of an elvis chain. Null checks (a missing view, a null that
 * cannot be cast, a required value) throw NullPointerException with the given message.
 */
public object ErrorReporter2 {
    private fun text(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic public fun report(message: Any?): Nothing = throw NullPointerException(message.toString())
    @JvmStatic public fun fail(message: Any?): Nothing = throw NullPointerException(message.toString())
    @JvmStatic public fun throwNullPointer(message: Any?): Nothing = throw NullPointerException(message.toString())
    @JvmStatic public fun reportNull(message: Any?): Nothing = throw NullPointerException(message.toString())
    @JvmStatic public fun nullPointer(message: Any?): Nothing = throw NullPointerException(message.toString())
    @JvmStatic public fun reportError(message: Any?): Nothing = throw NullPointerException(message.toString())
    @JvmStatic public fun throwNullCast(message: Any?): Nothing = throw NullPointerException(message.toString())
    @JvmStatic public fun writeException(message: Any?): Nothing = throw NullPointerException(message.toString())
    @JvmStatic public fun raise(message: Any?): Nothing = throw NullPointerException(message.toString())
    @JvmStatic public fun failNull(message: Any?): Nothing = throw NullPointerException(message.toString())

    @JvmStatic public fun illegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())
    @JvmStatic public fun failWith(message: Any?): Nothing = throw IllegalStateException(message.toString())
    @JvmStatic public fun illegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
    @JvmStatic public fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic public fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic public fun fail(first: Any?, second: Any?, third: Any?): Nothing =
        throw IllegalStateException(text(first, second, third))

    @JvmStatic public fun report(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): Nothing =
        throw IllegalStateException(text(first, second, third, fourth, fifth))

    @JvmStatic public fun throwError(first: Any?, second: Any?, third: Any?): Nothing =
        throw IllegalArgumentException(text(first, second, third))

    @JvmStatic public fun reportConflict(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)
    @JvmStatic public fun reportUnexpected(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
    @JvmStatic public fun failWithValue(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
    @JvmStatic public fun throwWithValue(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)

    @JvmStatic public fun report(): Nothing = throw IllegalStateException("A value of type Nothing was produced")
    @JvmStatic public fun throwNothingValue(): Nothing = throw IllegalStateException("A value of type Nothing was produced")
    @JvmStatic public fun unreachable(): Nothing = throw IllegalStateException("A value of type Nothing was produced")
    @JvmStatic public fun nothingReached(): Nothing = throw IllegalStateException("A value of type Nothing was produced")

    @JvmStatic public fun reportReadOnly(): Nothing =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    @JvmStatic public fun noSuchElement(message: Any?): Nothing = throw NoSuchElementException(message.toString())
}
