package com.cyletec

import kotlinx.coroutines.flow.FlowCollector

/**
 * Written from its callers (FlowOperator, FlowHelper.collectSafely, LocationRequestCoroutine): the
 * untyped flow collector they emit to.
 */
typealias ValueCollector = FlowCollector<Any?>
