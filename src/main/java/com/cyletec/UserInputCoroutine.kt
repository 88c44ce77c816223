package com.cyletec

/**
 * Runs a step for [timestamp] with [InputMode2.UserInput] priority.
 *
 * @see InputMode2.UserInput
 */
suspend fun UserInputHolder.submitTimestampedInput(timestamp: Long) {
    // Goes through the priority path, unlike submitTimestamp, which dispatches directly.
    handler.runWithPriority(InputMode2.UserInput, TravelerRowStep(timestamp, null))
}

/**
 * Dispatches [timestamp] to the input handler.
 */
suspend fun UserInputHolder.submitTimestamp(timestamp: Long) {
    // Always passes true as the flag.
    handler.dispatch(timestamp, true)
}

/**
 * Applies [offset] to the input handler.
 */
suspend fun UserInputHolder.submitOffset(offset: OffsetValue) = handler.applyOffset(offset.value)
