package com.cyletec

/**
 * The names under which an enum constant is read from JSON, as one list.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class EnumNames(val names: Array<String>)
