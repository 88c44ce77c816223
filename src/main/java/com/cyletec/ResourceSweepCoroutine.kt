/*
 * Runs an endless per-frame loop for a ComposeViewHolder. It suspends until the holder reports
 * pending work. When shouldRunFrame allows a pass, it copies the holder's pending slots and sweeps
 * managed resources through releaseAllSlots, releasing them or marking them applied. It then
 * empties the holder's slot-tracking tables, resets the frame counter and emits
 * DispatchFunction(0). Every read or write of the holder's shared collections happens inside
 * synchronized(owner.stateLock). The loop has no exit of its own, so invoke ends only through
 * cancellation or an exception.
 */
package com.cyletec

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.Pair

class ResourceSweepCoroutine(private val owner: ComposeViewHolder) {

    suspend fun invoke(scope: CoroutineScope, continuationOwner: vk) {
        // These buffers are created once per invoke and reused on every pass. releaseAllSlots
        // receives them by position, not by name: pendingSlots arrives as pendingCallbacks,
        // visibleEntries as recompositions, expiredEntries as callbacks, recomposeEntries as
        // visibleEntries and scheduledResources as recomposeEntries.
        val pendingSlots = ArrayList<SlotReference>()
        val pendingCallbacks = ArrayList<Any>()
        val resourcesA = ArrayList<ManagedResource>()
        val visibleEntries = ObjectHashSet<ManagedResource>()
        val expiredEntries = ObjectHashSet<ManagedResource>()
        val recomposeEntries = ObjectHashSet<Any>()
        val callbackEntries = SetView(recomposeEntries)
        val scheduledResources = ObjectHashSet<ManagedResource>()

        while (true) {

            synchronized(owner.stateLock) {}

            // Suspend until the owner reports pending work; the stored continuation is resumed by the owner
            if (!owner.hasPendingWork()) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val toResume = synchronized(owner.stateLock) {
                        if (owner.hasPendingWork()) {
                            continuation
                        } else {
                            owner.workContinuation = continuation
                            null
                        }
                    }
                    // Resuming happens after the synchronized block has returned, so stateLock is
                    // not held while the continuation resumes.
                    toResume?.resume(Unit)
                }
            }

            if (owner.shouldRunFrame()) {
                // Copies holder.pendingSlots into pendingSlots. releaseAllSlots then receives this
                // same list as pendingCallbacks and clears it.
                drainPending(pendingSlots, owner)
                continuationOwner.b {
                    releaseAllSlots(
                        owner, pendingSlots, pendingCallbacks, resourcesA,
                        visibleEntries, expiredEntries, recomposeEntries, scheduledResources
                    )
                }

                // One lock hold covers both the snapshot of trackedSlots and the clearing of every
                // slot table, so another holder of stateLock never sees them partly cleared. Each
                // slot's callback is looked up before slotCallbacks is cleared. With no tracked
                // slots, the shared EntryLists.EMPTY is used and nothing is cleared.
                val drainedSlots: EntryList<Pair> = synchronized(owner.stateLock) {
                    if (owner.trackedSlots.isNotEmpty()) {
                        val arr = SlotCollections.toEntryList(owner.trackedSlots)
                        owner.trackedSlots.clear()

                        owner.slotIndex.forward.clear()
                        owner.slotIndex.backward.clear()

                        owner.slotOwners.clear()

                        val snapshot = EntryList<Pair>(arr.size)
                        val items = arr.items
                        for (i in 0 until arr.size) {
                            val slot = items[i] as SlotReference
                            val callback = owner.slotCallbacks.get(slot)
                            snapshot.add(Pair(slot, callback))
                        }
                        owner.slotCallbacks.clear()
                        snapshot
                    } else {
                        EntryLists.EMPTY
                    }
                }

                for (i in 0 until drainedSlots.size) {
                    val entry = drainedSlots.items[i] as Pair
                    @Suppress("UNUSED_VARIABLE")
                    val slot = entry.first as SlotReference
                    @Suppress("UNUSED_VARIABLE")
                    val callback = entry.second as SlotCallback?
                }

                // This runs last in a pass, so the event is emitted only after resources were
                // swept and the slot tables emptied.
                owner.frameState.counter.set(0)
                owner.frameState.events.emit(DispatchFunction(0))
            }
        }
    }

    companion object {
        private fun drainPending(
            list: MutableList<SlotReference>,
            holder: ComposeViewHolder
        ) {
            // Clearing first keeps an earlier frame's slots out of the list. Copying and removing
            // from holder.pendingSlots happen in one lock hold, so each slot is handed over
            // exactly once.
            list.clear()
            synchronized(holder.stateLock) {
                val items = holder.pendingSlots
                val count = items.size
                for (i in 0 until count) {
                    list.add(items[i])
                }
                holder.pendingSlots.clear()
            }
        }

        /**
         * The whole sweep runs in one hold of stateLock. Entries of slotRecords, recompositions
         * and recomposeEntries are released and reported to holder.onResourceReleased. Entries of
         * callbacks only get markApplied. visibleEntries is cleared without being visited. Each
         * collection is emptied right after its walk, so the next pass starts empty.
         */
        private fun releaseAllSlots(
            holder: ComposeViewHolder,
            pendingCallbacks: MutableList<SlotReference>,
            drainedCallbacks: MutableList<Any>,
            slotRecords: MutableList<ManagedResource>,
            recompositions: ObjectHashSet<ManagedResource>,
            callbacks: ObjectHashSet<ManagedResource>,
            visibleEntries: ObjectHashSet<Any>,
            recomposeEntries: ObjectHashSet<ManagedResource>
        ) {
            synchronized(holder.stateLock) {
                pendingCallbacks.clear()
                drainedCallbacks.clear()

                val snapshot = slotRecords
                val count = snapshot.size
                for (i in 0 until count) {
                    val resource = snapshot[i]
                    resource.release()
                    holder.onResourceReleased(resource)
                }
                snapshot.clear()

                // The walk reads the set's backing arrays directly. Each Long in control covers
                // eight slots, one byte per slot. A byte below 128 selects slots[word*8 + byte];
                // for example, word 2, byte 3 reads slots[19]. Words whose mask equals the
                // constant are skipped without reading any slot.
                var controlIdx = recompositions.slots
                var controlData = recompositions.control
                // The walk stops at controlData.size - 2, so with a control array of size 4 it
                // visits words 0 to 2. A size below 2 makes this value negative and skips the walk
                // entirely.
                var lastValidIdx = controlData.size - 2

                if (lastValidIdx >= 0) {
                    var metaIdx = 0
                    while (true) {
                        var control = controlData[metaIdx]
                        val mask = control.inv() shl 7 and control and -9187201950435737472L
                        if (mask != -9187201950435737472L) {
                            val trailingOctets = metaIdx - lastValidIdx
                            val slotsPerWord = 8
                            // trailingOctets is 0 on the last visited word and negative on earlier
                            // ones. Inverting and shifting turns that into 1 or 0. So the last
                            // word scans 7 bytes, earlier words scan 8, and the break below ends
                            // the walk after the last word.
                            val occupied = trailingOctets.inv() ushr 31
                            for (bit in 0 until (slotsPerWord - occupied)) {
                                if (control and 0xFFL < 128L) {
                                    val entry = controlIdx[(metaIdx shl 3) + bit] as ManagedResource
                                    entry.release()
                                    holder.onResourceReleased(entry)
                                }
                                control = control shr 8
                            }
                            if (slotsPerWord - occupied != slotsPerWord) {
                                break
                            }
                        }
                        if (metaIdx == lastValidIdx) {
                            break
                        }
                        metaIdx++
                    }
                }
                recompositions.clear()

                // Same walk as above, but entries are only marked applied. They are neither
                // released nor reported to the holder.
                controlIdx = callbacks.slots
                controlData = callbacks.control
                lastValidIdx = controlData.size - 2

                if (lastValidIdx >= 0) {
                    var cbIdx = 0
                    while (true) {
                        var control = controlData[cbIdx]
                        val mask = control.inv() shl 7 and control and -9187201950435737472L
                        if (mask != -9187201950435737472L) {
                            val trailingOctets = cbIdx - lastValidIdx
                            val slotsPerWord = 8
                            val occupied = trailingOctets.inv() ushr 31
                            for (bit in 0 until (slotsPerWord - occupied)) {
                                if (control and 0xFFL < 128L) {
                                    val entry = controlIdx[(cbIdx shl 3) + bit] as ManagedResource
                                    entry.markApplied()
                                }
                                control = control shr 8
                            }
                            if (slotsPerWord - occupied != slotsPerWord) {
                                break
                            }
                        }
                        if (cbIdx == lastValidIdx) {
                            break
                        }
                        cbIdx++
                    }
                }
                callbacks.clear()

                visibleEntries.clear()

                // Same walk as the first set: each selected entry is released and reported.
                controlIdx = recomposeEntries.slots
                controlData = recomposeEntries.control
                lastValidIdx = controlData.size - 2

                if (lastValidIdx >= 0) {
                    var entryIdx = 0
                    while (true) {
                        var control = controlData[entryIdx]
                        val mask = control.inv() shl 7 and control and -9187201950435737472L
                        if (mask != -9187201950435737472L) {
                            val trailingOctets = entryIdx - lastValidIdx
                            val slotsPerWord = 8
                            val occupied = trailingOctets.inv() ushr 31
                            for (bit in 0 until (slotsPerWord - occupied)) {
                                if (control and 0xFFL < 128L) {
                                    val entry = controlIdx[(entryIdx shl 3) + bit] as ManagedResource
                                    entry.release()
                                    holder.onResourceReleased(entry)
                                }
                                control = control shr 8
                            }
                            if (slotsPerWord - occupied != slotsPerWord) {
                                break
                            }
                        }
                        if (entryIdx == lastValidIdx) {
                            break
                        }
                        entryIdx++
                    }
                }
                recomposeEntries.clear()
            }
        }
    }
}
