/*
 * A TrieNodeIterator subclass that adds nothing and passes the node and cursor path straight to
 * the superclass.
 */
package com.cyletec;

public final class StructuredArrayHolder extends TrieNodeIterator {
   public StructuredArrayHolder(BitmapTrieNode node, TrieNodeCursor[] path) {
      super(node, path);
   }
}
