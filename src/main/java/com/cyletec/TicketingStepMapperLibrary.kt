package com.cyletec

import kotlinx.coroutines.flow.FlowCollector

/*
 * The library half of TicketingStepMapper moved out of it as it stands: its step 18, the data
 * store's read-state unwrapping (the data is emitted, a read error rethrown, the other states end
 * as a data-store bug). Nothing in the app builds this step, so this file stays out of the build.
 */
class TicketingStepMapperLibrary(
    private val collector: FlowCollector<Any?>,
    private val step: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (step) {
            18 -> {
                // One result type rethrows the error it carries and another emits its payload.
                // Three further types end in IllegalStateException, and any other type ends in
                // NoWhenBranchMatchedException.
                when (val result = value as r59) {
                    is kw7 -> throw result.b
                    is vq1 -> collector.emit(result.b)
                    else -> if (result is n83 ||
                        result is tba ||
                        result is r86
                    ) {
                        error(
                            "This is a bug in DataStore. Please file a bug at: " +
                                    "https://issuetracker.google.com/issues/new?" +
                                    "component=907884&template=1466542"
                        )
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
