package com.cyletec

/**
 * The stored SwissPass virtual card, known by its id (null when none is
 * stored).
 */
data class VirtualCard(val id: String?)
