package com.cyletec

/**
 * Marks an enum read from JSON by constant name: [fallback] names the constant taken for an
 * unknown value (empty: none), and [ignoreCase] lets names match in any case.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SerializableEnum(
    val fallback: String = "",
    val ignoreCase: Boolean = false,
)
