package com.cyletec

/**
 * Written from its callers: null-safe emptiness checks on lists and texts.
 */
fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun CharSequence?.isNotNullNorBlank(): Boolean = !isNullOrBlank()
