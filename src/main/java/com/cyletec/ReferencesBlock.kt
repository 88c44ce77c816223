package com.cyletec

import android.content.Intent
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Coroutine blocks of several screens and helpers; [kind] selects the block and
 * [captured] holds the values it works on. The kinds that nothing builds stand in
 * ReferencesBlockLibrary.
 */
@Suppress("UNCHECKED_CAST")
class ReferencesBlock(
    private val kind: Int,
    private vararg val captured: Any?
) : suspend (Any?) -> Any? {

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * kind selects the block, and each branch casts captured by position, so the order of captured
     * values must match that branch. Kind 16 also needs argument.
     */
    override suspend operator fun invoke(argument: Any?): Any? = when (kind) {
        7 -> shareImage(
            captured[0] as ConnectionDetailFragment,
            captured[1] as ConnectionItem,
            captured[2] as String,
            captured[3] as String
        )
        16 -> emitLatestPeriodically(
            argument as CoroutineScope,
            captured[0] as Ref.ObjectRef<Any?>,
            captured[1] as ProducerScope<Any?>
        )
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }

    private suspend fun shareImage(
        fragment: ConnectionDetailFragment,
        item: ConnectionItem,
        chooserTitle: String,
        shareText: String
    ) {
        val context = fragment.requireContext()
        val uri: Uri = withContext(Dispatchers.IO) { item.createShareImage(context) }

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The read grant lets the chosen app open the image URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = "image/webp"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, shareText)
        }

        fragment.startActivity(Intent.createChooser(shareIntent, chooserTitle))
    }

    private suspend fun emitLatestPeriodically(
        scope: CoroutineScope,
        latest: Ref.ObjectRef<Any?>,
        producer: ProducerScope<Any?>
    ) {
        // Every 30 s the latest value is sent and cleared. A tick with no new value since the last
        // send sends nothing.
        while (scope.isActive) {
            delay(30000L)
            val value = latest.element
            if (value != null) {
                producer.send(value)
                latest.element = null
            }
        }
    }
}
