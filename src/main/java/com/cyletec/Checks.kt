package com.cyletec

/**
 * Stand-in written from its callers: the precondition helpers they call under one name. An argument
 * check fails with IllegalArgumentException, a state check with IllegalStateException, a missing
 * required dependency with IllegalStateException naming its class.
 */
object Checks {

    @JvmStatic
    fun fail(): Nothing = throw IllegalArgumentException()

    @JvmStatic
    fun fail(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun failWithKey(prefix: String, key: Any?, suffix: String): Nothing =
        throw IllegalArgumentException(prefix + key + suffix)

    @JvmStatic
    fun illegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkArgument(message: Any?, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message.toString())
    }

    @JvmStatic
    fun require(message: Any?, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message.toString())
    }

    @JvmStatic
    fun checkState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    @JvmStatic
    fun checkState(message: Any?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message.toString())
    }

    @JvmStatic
    fun <T> notNull(value: T?, message: Any?): T = value ?: throw NullPointerException(message.toString())

    @JvmStatic
    fun checkInstance(type: Class<*>, value: Any?) {
        if (value == null) throw IllegalStateException(type.canonicalName + " must be set")
    }

    @JvmStatic
    fun checkRequirement(type: Class<*>, value: Any?) = checkInstance(type, value)
}
