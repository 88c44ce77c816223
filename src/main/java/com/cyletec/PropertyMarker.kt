package com.cyletec

/**
 * Written from its callers: a marker annotation on DTO properties.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class PropertyMarker
