package com.cyletec

import kotlin.jvm.internal.Ref

/**
 * A mutable Boolean shared with a lambda: the Kotlin runtime's boolean reference, whose field some
 * callers read as `value`.
 */
typealias FlagRef = Ref.BooleanRef

var Ref.BooleanRef.value: Boolean
    get() = element
    set(v) {
        element = v
    }
