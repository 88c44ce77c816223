/*
 * Iterates a hash trie map while tracking the map's modification count. next reports a concurrent
 * modification when the map changed outside the iterator, and remove re-syncs the expected count
 * after its own change. After a removal, insertAtLevel walks the trie again from the root to point
 * the cursor path at the entry that followed the removed one.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public class TrieMapIterator extends TrieNodeIterator {
   public Object currentKey;
   public boolean canRemove;
   public final Sequence map;
   public int expectedModCount;

   public TrieMapIterator(Sequence map, TrieNodeCursor[] path) {
      super(map.root, path);
      this.map = map;
      this.expectedModCount = map.modCount;
   }

   // Rebuilds the cursor path from startLevel down to the entry that holds the given key.
   public final void insertAtLevel(int keyHash, HashTrieNode node, Object key, int startLevel) {
      // The hash shift grows by 5 per level; once it passes 30, the node is handled as a collision
      // node whose buffer holds key-value pairs in sequence.
      int currentLevel = startLevel * 5;
      TrieNodeCursor[] currentPath = this.nodes;
      if (currentLevel > 30) {
         TrieNodeCursor parentNode = currentPath[startLevel];
         parentNode.reset(node.buffer.length, 0, node.buffer);
         while (true) {
            TrieNodeCursor leafNode = currentPath[startLevel];
            // Scans two slots at a time, so keys sit at even offsets; the loop ends only when it
            // reaches a key equal to the requested one.
            if (Intrinsics.areEqual(leafNode.buffer[leafNode.position], key)) {
               this.index = startLevel;
               return;
            }

            currentPath[startLevel].position += 2;
         }
      } else {
         int mask = 1 << ArrayAndCryptoUtils.extractBits(keyHash, currentLevel);
         // When the hash bit marks a data entry, the cursor stops on that entry's key and index
         // records this level as the current depth.
         if (node.hasEntryAt(mask)) {
            int idx = node.entryKeyIndex(mask);
            TrieNodeCursor dataNode = currentPath[startLevel];
            // Each data entry takes two buffer slots, so a node with 3 data entries gives the
            // cursor an entry area of 6 slots.
            dataNode.reset(Integer.bitCount(node.dataMap) * 2, idx, node.buffer);
            this.index = startLevel;
         } else {
            // Otherwise the cursor at this level is placed on the child slot, and the search
            // continues one level deeper.
            int nodeIdx = node.nodeIndex(mask);
            HashTrieNode childNode = node.nodeAt(nodeIdx);
            TrieNodeCursor dataNode = currentPath[startLevel];
            dataNode.reset(Integer.bitCount(node.dataMap) * 2, nodeIdx, node.buffer);
            this.insertAtLevel(keyHash, childNode, key, startLevel + 1);
         }
      }
   }

   @Override
   public final Object next() {
      // Checked first, so a change made outside this iterator is reported before any cursor is
      // read.
      if (this.map.modCount == this.expectedModCount) {
         if (this.hasMore) {
            TrieNodeCursor currentEntry = this.nodes[this.index];
            // The key is captured before super.next advances, because remove needs the key of the
            // entry just returned.
            this.currentKey = currentEntry.buffer[currentEntry.position];
            this.canRemove = true;
            return super.next();
         }

         IteratorErrors.throwNoSuchElement();
         return null;
      }

      ModificationErrors.throwConcurrentModification();
      return null;
   }

   @Override
   public final void remove() {
      // canRemove is set by next and cleared after each removal, so a second remove without a next
      // in between ends in throwIllegalState.
      if (this.canRemove) {
         if (this.hasMore) {
            if (!this.hasMore) {
               IteratorErrors.throwNoSuchElement();
               return;
            }

            // Here another entry follows; its key is read before the removal, since removing from
            // the map can reshape the nodes the cursors point into, and the path is then rebuilt
            // to that key.
            TrieNodeCursor entryNode = this.nodes[this.index];
            Object step = entryNode.buffer[entryNode.position];
            MapCasts.asMutableMap(this.map).remove(this.currentKey);
            // A null key hashes to 0.
            this.insertAtLevel(step != null ? step.hashCode() : 0, this.map.root, step, 0);
         } else {
            MapCasts.asMutableMap(this.map).remove(this.currentKey);
         }

         this.currentKey = null;
         this.canRemove = false;
         // Re-syncing after this iterator's own removal stops the next call to next from reporting
         // it as a concurrent change.
         this.expectedModCount = this.map.modCount;
         return;
      }

      StateErrors.throwIllegalState();
   }
}
