/*
 * Reads a cached value either from a plain File (kind 0) or from a path on a d83 file system (kind
 * 1), chosen by the constructor used. The kind number decides how the untyped backing, location
 * and closed fields are cast in a() and close(), so each method must branch on kind the same way.
 * After close() sets the closed flag, a() stops reading and reports an illegal state instead. For
 * kind 1, a missing file is checked once more; if it still exists it is read a second time,
 * otherwise a default value is returned.
 */
package com.cyletec

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

// kind 0 reads from a File, kind 1 from a path on a file system
open class FileCacheSource : ow7 {
    /**
     * Fixed by the constructor: 0 for the File constructor, 1 for the file-system constructor.
     */
    val kind: Int
    val backing: Any
    val location: Any
    /**
     * An AtomicBoolean for kind 0 and an AtomicFlagHolder for kind 1; casting it the other way
     * throws ClassCastException.
     */
    val closed: Any

    constructor(file: File, source: FileDataSerializer) {
        kind = 0
        this.backing = file
        this.location = source
        this.closed = AtomicBoolean(false)
    }

    constructor(fileSystem: d83, path: l27, serializer: PathDataSerializer) {
        this.kind = 1
        backing = fileSystem
        location = path
        closed = AtomicFlagHolder(0)
    }

    override suspend fun a(): Any? {
        return when (kind) {
            0 -> {
                // A closed source never reads; Logger5.illegalState is called, and if it returns,
                // the result is null.
                val isClosed = (closed as AtomicBoolean).get()
                var result: Any? = null
                if (!isClosed) {
                    result = CommonUtilsKt.withFile(backing as File, QueryHelper(this, null, 5))
                } else {
                    Logger5.illegalState("This scope has already been closed.")
                }
                result
            }
            else -> readFile(this)
        }
    }

    override fun close() {
        when (kind) {
            // Setting the flag again is harmless, and any later a() call takes the closed branch.
            0 -> (closed as AtomicBoolean).set(true)
            else -> (closed as AtomicFlagHolder).flag.set(true)
        }
    }

    companion object {
        // Reads the file; if it is missing, reads it again when it exists or returns the default value
        @JvmStatic
        suspend fun readFile(scope: FileCacheSource): Any? {
            // Same closed check as kind 0, but on the AtomicFlagHolder flag.
            if ((scope.closed as AtomicFlagHolder).flag.get()) {
                Logger5.illegalState("This scope has already been closed.")
                return null
            }
            try {
                val buffered = mq6.e((scope.backing as d83).source(scope.location as l27))
                var result: Any? = null
                var thrown: Throwable? = null
                // The stream is closed whether decoding succeeds or fails. A close failure is
                // thrown only when decoding succeeded; otherwise it goes with the decoding failure
                // to n99.b and the decoding failure is rethrown.
                try {
                    result = l60.a.g(buffered.g0())
                } catch (t: Throwable) {
                    thrown = t
                }
                try {
                    buffered.close()
                } catch (t: Throwable) {
                    if (thrown == null) thrown = t else n99.b(thrown, t)
                }
                if (thrown != null) throw thrown
                return result
            } catch (e: FileNotFoundException) {
                val fileSystem = scope.backing as d83
                val path = scope.location as l27
                // This catch also receives a FileNotFoundException thrown while decoding, so the
                // path's existence decides between returning l60.c and one more full read.
                if (!fileSystem.exists(path)) {
                    return l60.c
                }
                try {
                    val buffered = mq6.e(fileSystem.source(path))
                    var result: Any? = null
                    var thrown: Throwable? = null
                    try {
                        result = l60.a.g(buffered.g0())
                    } catch (t: Throwable) {
                        thrown = t
                    }
                    try {
                        buffered.close()
                    } catch (t: Throwable) {
                        if (thrown == null) thrown = t else n99.b(thrown, t)
                    }
                    if (thrown != null) throw thrown
                    return result
                } catch (failure: Exception) {
                    // On the retry, a FileNotFoundException is wrapped by
                    // StorageErrors.fileNotFound with the path text, and any other Exception is
                    // rethrown unchanged.
                    throw if (failure is FileNotFoundException) {
                        StorageErrors.fileNotFound(path.c().toString(), failure)
                    } else {
                        failure
                    }
                }
            }
        }
    }
}
