package com.cyletec

/**
 * Marks a sealed JSON type whose subtype is named by the value of the member [propertyName]; each
 * subtype carries its value in a [TypeLabel].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class JsonPolymorphic(val propertyName: String)
