package com.cyletec

/**
 * The paging direction of the connection lists (INITIAL, START = earlier, END = later) under the name its
 * Kotlin callers use; it is the first-commit enum TripPhase.
 */
typealias LoadDirection = TripPhase
