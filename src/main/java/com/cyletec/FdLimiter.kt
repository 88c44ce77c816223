package com.cyletec

import java.io.File

/**
 * Stand-in written from its caller (SingletonHolder.hasFileDescriptorsLeft): the shared state of
 * the open-file-descriptor check, which lists the process's descriptor directory at most every 30
 * calls or 30 seconds and caches whether there is headroom (true until the first count).
 */
object FdLimiter {
    @JvmField
    val lock = Any()

    @JvmField
    var checkCount = 0

    @JvmField
    var lastCheckMillis = 0L

    @JvmField
    val fdDir = File("/proc/self/fd")

    @JvmField
    var hasHeadroom = true
}
