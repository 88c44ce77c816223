package com.cyletec

/**
 * Written from its caller (DepartureLoadingCoroutine, kind 2): thrown when a stored departure table
 * id has no row.
 */
class RecordNotFoundException : Exception()
