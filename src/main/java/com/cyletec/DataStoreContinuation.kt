package com.cyletec

import androidx.datastore.core.CorruptionException as DataCorruptionException
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * Reads the stored data and its version. If the stored data is corrupt, the current
 * [initialData] is written back and the version of that write is used instead.
 */
internal fun <T> initialReadBlock(
    initialData: Ref.ObjectRef<T>,
    store: DataStoreCore<T>,
    version: Ref.IntRef,
): suspend () -> Unit = {
    try {
        // initialData is assigned only if readData() returns, so when the read fails it still
        // holds the value it had before this block ran.
        initialData.element = store.readData()
        version.element = store.getCoordinator().getVersion()
    } catch (e: DataCorruptionException) {
        // The corrupt data is overwritten with that earlier initialData, and the version returned
        // by this write replaces the coordinator's version.
        version.element = store.writeData(initialData.element, true)
    }
}

/**
 * Applies [transform] to the current data in [context] and writes the result if it differs
 * from the current data.
 */
internal fun <T> updateBlock(
    store: DataStoreCore<T>,
    context: CoroutineContext,
    transform: suspend (T) -> T,
): suspend () -> T = {
    val current = store.readCurrentData(true)
    val newValue = withContext(context) { transform(current.value) }

    // The hash code taken when the data was read must still match
    check((current.value?.hashCode() ?: 0) == current.valueHashCode) {
        "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    }

    if (current.value != newValue) {
        // Equal values skip the write, so a transform that returns the same data does not touch
        // the store.
        store.writeData(newValue, true)
    }
    newValue
}

/**
 * Writes [value] into the file of [scope] and syncs it to disk.
 */
internal fun writeFileBlock(scope: FileWriteScope, value: Any?): suspend () -> Unit = {
    val file = scope.file
    try {
        FileOutputStream(file).use { stream ->
            scope.serializer.writeTo(value, OutputStreamWrapper(stream))
            // Forces the bytes to the device before the stream closes, so the data is on disk when
            // this block returns.
            stream.fd.sync()
        }
    } catch (e: FileNotFoundException) {
        // The rethrown error names the parent directory, not the file itself.
        throw fileNotFoundError(file.parent, e)
    }
}
