package ch.ubique.sbb.lib

import kotlinx.coroutines.channels.Channel

/**
 * A stream of "something changed" signals of the touch timetable view model, and whether a signal
 * is pending. kind is the variant number the view model passes.
 */
class TouchfahrplanEvents(val kind: Int) {
    val events: Channel<Unit> = Channel(Channel.CONFLATED)
    var pending: Boolean = false
}
