package com.cyletec

/**
 * The flow a lifecycle-bound collection reads from.
 */
typealias UpstreamFlow = kotlinx.coroutines.flow.Flow<Any?>
