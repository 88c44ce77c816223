package com.cyletec

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Stand-in written from its caller (ProfileHeaderView): collects the latest pair of values of two
 * flows while the owner is started (as collectWhenStarted does for one flow).
 */
fun <A, B> LifecycleOwner.collectCombined(
    first: Flow<A>,
    second: Flow<B>,
    action: suspend (A, B) -> Unit,
): Job = collectWhenStarted(combine(first, second) { a, b -> a to b }) { (a, b) -> action(a, b) }
