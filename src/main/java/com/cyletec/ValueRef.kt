package com.cyletec

import kotlin.jvm.internal.Ref

/**
 * A mutable holder of one value shared with a lambda: the Kotlin runtime's object reference,
 * whose field some callers read as `value`.
 */
typealias ValueRef = Ref.ObjectRef<Any?>

var <T> Ref.ObjectRef<T>.value: T
    get() = element
    set(v) {
        element = v
    }
