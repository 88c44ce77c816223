package com.cyletec

import kotlin.jvm.internal.Ref

/**
 * The Kotlin runtime's object reference under the name its Kotlin callers use; `value` is ValueRef.kt's
 * extension (= element).
 */
typealias IntHolder2 = Ref.ObjectRef<Any?>
