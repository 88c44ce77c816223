package ch.ubique.sbb.lib

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A value the touch timetable view model keeps (null until first set) together with the flow its
 * new values are emitted into; the flow keeps the last value for late collectors and buffers up to
 * bufferCapacity more.
 */
class TouchfahrplanValue<T>(bufferCapacity: Int) {
    @JvmField var value: T? = null
    val updates: MutableSharedFlow<T> = MutableSharedFlow(replay = 1, extraBufferCapacity = bufferCapacity)
    val flow: MutableSharedFlow<T> get() = updates
}
