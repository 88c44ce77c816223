package com.cyletec

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/*
 * The read-only state wrapper under its served name: kotlinx.coroutines' StateFlow (its users
 * write the type without an argument), made with asStateFlow() from a MutableStateFlow.
 */
typealias ReadOnlyStateValue = StateFlow<Any?>

fun <T> ReadOnlyStateValue(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()
