package com.cyletec

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The name its callers (ConnectionDetailViewModel, InternationalCheckoutViewModel, FlowCollectorHelper)
 * give kotlinx's MutableStateFlow.
 */
typealias c69<T> = MutableStateFlow<T>
