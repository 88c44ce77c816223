/*
 * Turns precomputed diagonal matches (snakes) between an old and a new list into list-update
 * events. The constructor records, for every old and new position, which item it pairs with and
 * how, and can pair leftover removals with leftover insertions as moves. dispatchUpdatesTo then
 * replays these statuses from the end of the lists to the start as remove, insert, move and change
 * calls. findMatchingItem joins the two halves of a move: whichever half is reached first waits in
 * a deque until its partner appears.
 */
package com.cyletec;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class DiffCalculator {

    /**
     * Diagonal runs of paired positions; the constructor adds sentinel snakes to this same list,
     * so the caller's list is changed.
     */
    public final ArrayList snakes;
    // Each status holds the matching position in the other list shifted left by 4, flags in the low 4 bits.
    public final int[] oldItemStatuses;
    public final int[] newItemStatuses;
    public final DiffCallback callback;
    public final int oldListSize;
    public final int newListSize;
    public final boolean detectMoves;

    public DiffCalculator(DiffCallback callback, ArrayList snakes, int[] oldItemStatuses, int[] newItemStatuses, boolean detectMoves) {
        this.snakes = snakes;
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
        // Zero later means unpaired; the arrays must hold at least oldListSize and newListSize
        // entries.
        Arrays.fill(oldItemStatuses, 0);
        Arrays.fill(newItemStatuses, 0);
        this.callback = callback;
        this.oldListSize = callback.getOldListSize();
        this.newListSize = callback.getNewListSize();
        this.detectMoves = detectMoves;
        Object first;
        if (snakes.isEmpty()) {
            first = null;
        } else {
            first = snakes.get(0);
        }
        Snake firstSnake = (Snake) first;
        // Ensures a zero-length snake at the origin, and the next step adds one at both list ends,
        // so the gaps before the first and after the last real snake are walked like any other.
        if (firstSnake == null || firstSnake.x != 0 || firstSnake.y != 0) {
            snakes.add(0, new Snake(0, 0, 0));
        }
        snakes.add(new Snake(this.oldListSize, this.newListSize, 0));
        Iterator it = snakes.iterator();
        while (it.hasNext()) {
            Snake snake = (Snake) it.next();
            for (int i = 0; i < snake.size; i++) {
                int x = snake.x + i;
                int y = snake.y + i;
                // Flag 1 when areItemsTheSame returns true, 2 otherwise, and flag 2 later produces
                // onChanged. Example: old 3 paired with new 5 under flag 1 stores 81 in old slot 3
                // and 49 in new slot 5.
                int flag = !callback.areItemsTheSame(x, y) ? 2 : 1;
                this.oldItemStatuses[x] = (y << 4) | flag;
                this.newItemStatuses[y] = (x << 4) | flag;
            }
        }
        if (this.detectMoves) {
            int oldPosition = 0;
            Iterator moveIterator = snakes.iterator();
            while (moveIterator.hasNext()) {
                Snake snake = (Snake) moveIterator.next();
                // Visits only old positions in the gap before each snake; the assignment after
                // this loop skips the snake's own diagonal.
                while (oldPosition < snake.x) {
                    if (this.oldItemStatuses[oldPosition] == 0) {
                        int snakeCount = snakes.size();
                        int newPosition = 0;
                        // Look for an unmatched new item that matches this removed one.
                        searchLoop:
                        for (int snakeIndex = 0; snakeIndex < snakeCount; snakeIndex++) {
                            Snake candidate = (Snake) snakes.get(snakeIndex);
                            // Scans only new positions between snakes, jumping newPosition past
                            // each candidate's diagonal, and the first unpaired item whose
                            // contents match wins.
                            while (newPosition < candidate.y) {
                                if (this.newItemStatuses[newPosition] == 0 && this.callback.areContentsTheSame(oldPosition, newPosition)) {
                                    // Move flags are 4 when areItemsTheSame is false and 8 when it
                                    // is true. Either one sets a bit in mask 12, and 4 also
                                    // produces onChanged after the move.
                                    int flag = !this.callback.areItemsTheSame(oldPosition, newPosition) ? 4 : 8;
                                    this.oldItemStatuses[oldPosition] = (newPosition << 4) | flag;
                                    this.newItemStatuses[newPosition] = (flag | (oldPosition << 4));
                                    break searchLoop;
                                }
                                newPosition++;
                            }
                            newPosition = candidate.y + candidate.size;
                        }
                    }
                    oldPosition++;
                }
                oldPosition = snake.x + snake.size;
            }
        }
    }

    /**
     * Removes and returns the first postponed update with this position and removal kind, or null.
     * With no match the iterator is already exhausted, so the adjustment loop shifts nothing.
     */
    public static DiagonalRange findMatchingItem(ArrayDeque postponedUpdates, int position, boolean removal) {
        Iterator iterator = postponedUpdates.iterator();
        DiagonalRange match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = (DiagonalRange) iterator.next();
            if (match.position == position && match.removal == removal) {
                iterator.remove();
                break;
            }
        }
        // Shift the updates that follow the removed one.
        while (iterator.hasNext()) {
            DiagonalRange next = (DiagonalRange) iterator.next();
            if (removal) {
                next.currentPosition--;
                continue;
            }
            next.currentPosition++;
        }
        return match;
    }

    /**
     * Wraps a RecyclerView adapter and hands it to the callback overload.
     */
    public final void dispatchUpdatesTo(androidx.recyclerview.widget.RecyclerView.Adapter updateCallback) {
        dispatchUpdatesTo(new ListUpdateCallbackC(updateCallback, 2));
    }

    /**
     * Walks from the last snake to the first, so each event's indices stay valid for the part of
     * the list not yet processed; currentListSize is the size after the events emitted so far.
     * Events pass through a batching callback that dispatchLastEvent flushes at the end.
     */
    public final void dispatchUpdatesTo(ListUpdateCallbackC updateCallback) {
        BatchingListUpdateCallback batchingCallback = new BatchingListUpdateCallback(updateCallback);
        ArrayDeque postponedUpdates = new ArrayDeque<>();
        int currentListSize = this.oldListSize;
        int currentNewPosition = this.newListSize;
        int currentOldPosition = currentListSize;
        for (int snakeIndex = this.snakes.size() - 1; snakeIndex >= 0; snakeIndex += -1) {
            Snake snake = (Snake) this.snakes.get(snakeIndex);
            int endX = snake.x + snake.size;
            int endY = snake.y + snake.size;
            while (currentOldPosition > endX) {
                currentOldPosition += -1;
                int status = this.oldItemStatuses[currentOldPosition];
                // Mask 12 marks this removal as half of a move. Postponed entries store their
                // place as a distance from the list end: with currentListSize 10, old index 7 is
                // stored as 2, and once the size has grown to 11 it maps back to 11 - 2 - 1 = 8.
                if ((status & 12) != 0) {
                    int newPosition = status >> 4;
                    DiagonalRange update = findMatchingItem(postponedUpdates, newPosition, false);
                    if (update != null) {
                        int updatedNewPosition = (currentListSize - update.currentPosition) - 1;
                        batchingCallback.onMoved(currentOldPosition, updatedNewPosition);
                        if ((status & 4) != 0) {
                            batchingCallback.onChanged(updatedNewPosition, 1, this.callback.getChangePayload(currentOldPosition, newPosition));
                        }
                    } else {
                        postponedUpdates.add(new DiagonalRange(currentOldPosition, (currentListSize - currentOldPosition) - 1, true));
                    }
                } else {
                    // Only plain removals shrink the tracked size, since a move leaves it
                    // unchanged.
                    batchingCallback.onRemoved(currentOldPosition, 1);
                    currentListSize--;
                }
            }
            while (currentNewPosition > endY) {
                currentNewPosition += -1;
                int status = this.newItemStatuses[currentNewPosition];
                if ((status & 12) != 0) {
                    int oldPosition = status >> 4;
                    DiagonalRange update = findMatchingItem(postponedUpdates, oldPosition, true);
                    if (update == null) {
                        // The removal partner has not been reached yet, so the insertion point
                        // waits in the deque until it is.
                        postponedUpdates.add(new DiagonalRange(currentNewPosition, currentListSize - currentOldPosition, false));
                    } else {
                        batchingCallback.onMoved((currentListSize - update.currentPosition) - 1, currentOldPosition);
                        if ((status & 4) != 0) {
                            batchingCallback.onChanged(currentOldPosition, 1, this.callback.getChangePayload(oldPosition, currentNewPosition));
                        }
                    }
                } else {
                    // Inserts go at currentOldPosition, the boundary just after the old items
                    // still to be processed.
                    batchingCallback.onInserted(currentOldPosition, 1);
                    currentListSize++;
                }
            }
            int newPosition = snake.y;
            int oldPosition = snake.x;
            for (int i = 0; i < snake.size; i++) {
                // Only flag-2 diagonal pairs emit onChanged here; moved items got theirs above.
                if ((this.oldItemStatuses[oldPosition] & 15) == 2) {
                    batchingCallback.onChanged(oldPosition, 1, this.callback.getChangePayload(oldPosition, newPosition));
                }
                oldPosition++;
                newPosition++;
            }
            // The next gap ends where this snake begins.
            currentNewPosition = snake.y;
            currentOldPosition = snake.x;
        }
        batchingCallback.dispatchLastEvent();
    }
}
