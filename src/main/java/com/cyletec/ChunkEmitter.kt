/*
 * A restricted suspend lambda that follows a chain of indices through source's table and passes
 * each element to an ItemSink, suspending whenever the sink suspends. The walk starts at the
 * table's head, and each next index is unpacked from the link word at the current index. The index
 * being emitted is written into sinkRef.current before its element is handed over. Before each
 * put, the locals are saved into fields and state is set to 1, so a resumption reloads them and
 * continues from the saved next index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.throwOnFailure

/**
 * Walks the linked element table of [source] from its head, records each
 * visited index in [sinkRef] and hands the element to the [ItemSink].
 */
class ChunkEmitter(
    private val source: LinkedSetView,
    private val sinkRef: LinkedSetIterator,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambda(2, completion),
    Function2<ItemSink, Continuation<Any?>, Any?> {

    /**
     * Saved copies of the locals, written just before each put so that state 1 can restore them
     * after a suspension.
     */
    private var outputSink: LinkedSetIterator? = null

    private var holder: LinkedSetView? = null

    private var entries: LongArray? = null

    /**
     * Holds the next index to visit, not the one just emitted, so resuming does not deliver the
     * same element again.
     */
    private var index: Int = 0

    /**
     * 0 means not yet started and 1 means suspended inside put; any other value is rejected.
     */
    private var state: Int = 0

    /**
     * The ItemSink receiver passed to invoke, stored by create.
     */
    private var item: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        // A fresh instance is built for each invocation, so its state starts at 0.
        val emitter = ChunkEmitter(
            source = source,
            sinkRef = sinkRef,
            completion = completion as Continuation<Any?>,
        )
        emitter.item = value
        return emitter
    }

    override fun invoke(p1: ItemSink, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ChunkEmitter).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        val q: ItemSink
        val h: LinkedSetView
        val n: LongArray
        var i: Int
        var next: Int
        val sink: LinkedSetIterator

        when (state) {
            0 -> {
                result.throwOnFailure()
                q = item as ItemSink

                h = source
                val b = h.table
                n = b.links

                i = b.head
                sink = sinkRef
            }

            1 -> {
                i = index
                n = entries!!
                h = holder!!
                sink = outputSink!!
                q = item as ItemSink

                result.throwOnFailure()
            }

            else -> {
                Logger5.throwIllegalState(
                    "call to 'resume' before 'invoke' " +
                        "with coroutine"
                )
                return null
            }
        }

        while (true) {
            // Int.MAX_VALUE marks the end of the chain.
            if (i == Int.MAX_VALUE) {
                // Returning Unit ends the coroutine normally. An empty chain, whose head is
                // already Int.MAX_VALUE, emits nothing.
                return Unit
            }
            // The next index is packed into bits 31..61 of the link word.
            next =
                ((n[i] shr 31) and 0x7fff_ffffL).toInt()

            // Written before the put so the iterator reports the index of the element currently
            // being delivered.
            sink.current = i
            val element = h.table.elements[i]

            item = q
            outputSink = sink
            holder = h
            entries = n
            index = next
            state = 1

            // If put suspends, the continuation later resumes this object in state 1, with i taken
            // from index.
            if (q.put(this, element) === suspended) {
                return suspended
            }

            i = next
        }
    }
}
