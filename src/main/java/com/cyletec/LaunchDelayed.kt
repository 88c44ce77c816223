package com.cyletec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stand-in written from its callers (the fancy tab layouts, ConsentManagementSettingsActivity,
 * ConnectionDetailFragment, SearchTags): launches the block in this scope after the given delay.
 */
fun CoroutineScope.launchDelayed(delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
    launch {
        delay(delayMillis)
        block()
    }
