package com.cyletec

import java.util.UUID

/**
 * Written from its callers: a new random UUID as a string.
 */
fun randomUuid(): String = UUID.randomUUID().toString()
