package com.cyletec

/**
 * Marks the overloads that report through a listener instead of suspending.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class CallbackApi
