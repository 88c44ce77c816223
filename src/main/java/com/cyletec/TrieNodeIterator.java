/*
 * Iterates a bitmap-indexed trie depth first, keeping one TrieNodeCursor per depth in nodes, with
 * index marking the depth whose cursor currently yields entries. In each node buffer, the first
 * two slots per bitmap bit hold entries and the later slots hold child nodes, so a cursor yields
 * entries up to limit and its position then steps over children. advance runs after construction
 * and after every next. It descends into children and climbs back up until some cursor has
 * entries, and clears hasMore once the whole trie is used up.
 */
package com.cyletec;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class TrieNodeIterator implements Iterator, KMappedMarker {

    public final TrieNodeCursor[] nodes;
    public int index;
    public boolean hasMore;

    public TrieNodeIterator(BitmapTrieNode root, TrieNodeCursor[] nodes) {
        this.nodes = nodes;
        this.hasMore = true;
        TrieNodeCursor rootCursor = nodes[0];
        Object[] entries = root.entries;
        // Limit is twice the set bits: a bitmap with 3 bits set gives 6 entry slots, and slots
        // from 6 onward are children.
        rootCursor.reset(Integer.bitCount(root.bitmap) * 2, 0, entries);
        this.index = 0;
        advance();
    }

    /**
     * Returns the depth, at or below index, whose cursor has entries left, or -1; it descends into
     * the child at the current position without moving past it, and the parent's position only
     * moves on once that child is used up.
     */
    public final int findNextIndex(int index) {
        TrieNodeCursor current = this.nodes[index];
        int nodePosition = current.position;
        if (nodePosition < current.limit) return index;
        Object[] buffer = current.buffer;
        if (nodePosition < buffer.length) {
            int length = buffer.length;

            Object childObj = buffer[nodePosition];
            BitmapTrieNode childNode = (BitmapTrieNode) childObj;

            // the deepest level holds collision nodes whose entries are all used
            if (index == 6) {
                // Descending from depth 6 uses nodes[7], so nodes needs at least eight cursors for
                // a trie that deep.
                TrieNodeCursor next = this.nodes[index + 1];
                Object[] entries = childNode.entries;
                next.reset(entries.length, 0, entries);
            } else {
                TrieNodeCursor next = this.nodes[index + 1];
                Object[] entries = childNode.entries;
                next.reset(Integer.bitCount(childNode.bitmap) * 2, 0, entries);
            }
            return findNextIndex(index + 1);
        } else {
            return -1;
        }
    }

    public final void advance() {
        int startIndex = index;
        TrieNodeCursor startNode = this.nodes[startIndex];
        if (startNode.position < startNode.limit) return;

        // Walks from the current depth toward the root; at each depth a child that gave nothing is
        // stepped over and tried once more, then the parent steps past this node and this depth's
        // cursor is cleared.
        for (int i = startIndex; -1 < i; i--) {
            int next = findNextIndex(i);
            if (next == -1) {
                TrieNodeCursor currentNode = this.nodes[i];
                int pos = currentNode.position;
                Object[] buffer = currentNode.buffer;
                // A -1 while the position is still inside the buffer means the child there yielded
                // nothing, so it is skipped.
                if (pos < buffer.length) {
                    int length = buffer.length;
                    currentNode.position = pos + 1;
                    next = findNextIndex(i);
                }
            }
            if (next != -1) {
                index = next;
                return;
            }
            if (i > 0) {
                TrieNodeCursor parent = this.nodes[i - 1];
                int pos = parent.position;
                int parentSize = parent.buffer.length;
                parent.position = pos + 1;
            }
            this.nodes[i].reset(0, 0, BitmapTrieNode.EMPTY.entries);
        }
        // Reached only when the root has no entries or children left.
        hasMore = false;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        if (hasMore) {
            // Takes the entry at the current depth, then moves ahead so hasNext already knows
            // whether another exists.
            Object result = this.nodes[index].next();
            advance();
            return result;
        }
        CollectionErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
