package com.cyletec

/**
 * Stand-in written from its callers: the default tile connect callback of the timetable tile
 * grid (down, end and via tile), which does nothing until a listener is set.
 */
class DefaultTileConnectListener : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
}
