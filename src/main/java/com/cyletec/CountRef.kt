package com.cyletec

import kotlin.jvm.internal.Ref

/**
 * A mutable Int shared with a lambda: the Kotlin runtime's int reference, whose field some
 * callers read as `value`.
 */
typealias CountRef = Ref.IntRef

var Ref.IntRef.value: Int
    get() = element
    set(v) {
        element = v
    }
