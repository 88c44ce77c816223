package com.cyletec

import androidx.compose.runtime.withFrameNanos
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Moves every tile one row down and deletes the tiles with `row + rowSpan >= to`.
 */
fun tileRowMigration(to: Int): suspend (SupportSQLiteDatabase) -> Boolean = { database ->
    database.execSQL("Update OR ROLLBACK Tf2UserTile SET `row` = `row` + 1")

    database.execSQL("DELETE FROM Tf2UserTile WHERE `row` + `rowSpan` >= $to")

    true
}

/** Sends a tick right away and then every five seconds while the scope is active. */
internal val sendTickEveryFiveSeconds: suspend ProducerScope<Unit>.() -> Unit = {
    send(Unit)
    while (isActive) {
        // The first tick goes out before the loop, so ticks are five seconds apart; send suspends
        // while the channel is full, which can stretch the gap.
        delay(5000L.toDuration(DurationUnit.MILLISECONDS))
        send(Unit)
    }
}

/** Keeps awaiting frames while the scope is active. */
internal val awaitFramesWhileActive: suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        // The empty block only suspends until the next frame, so the loop runs once per frame
        // until cancelled.
        withFrameNanos { }
    }
}

internal val emitNull: suspend FlowCollector<Unit?>.() -> Unit = { emit(null) }

internal val emitUnit: suspend FlowCollector<Unit>.() -> Unit = { emit(Unit) }
