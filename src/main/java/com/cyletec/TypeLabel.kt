package com.cyletec

/**
 * The value of the [JsonPolymorphic] member that selects this subtype.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TypeLabel(val label: String)
