package com.cyletec

import java.lang.reflect.Method

/**
 * Stand-in written from its caller (isDebugLayoutEnabled): the cached reflective lookups of
 * android.os.SystemProperties and its getBoolean method; both null until first used.
 */
object DebugLayoutReflection {
    @JvmField
    var systemPropertiesClass: Class<*>? = null

    @JvmField
    var getBooleanMethod: Method? = null
}
