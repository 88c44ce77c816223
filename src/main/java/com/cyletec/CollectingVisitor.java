/*
 * Visitor that walks nodes and, for each non-root node whose content is a ContentGroup, adds the
 * collection the hint function returns to the shared set. It returns false for those nodes and
 * true for every other node, including the root.
 */
package com.cyletec;

import java.util.Collection;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CollectingVisitor extends ItemVisitor {

    public final Node2 root;
    public final Set collected;
    public final Function1 sequenceHint;


    public CollectingVisitor(Node2 root, Set collected, Function1 sequenceHint) {
        this.root = root;
        this.collected = collected;
        this.sequenceHint = sequenceHint;
    }


    @Override
    public final boolean visit(Object object) {
        Node2 node = (Node2) object;
        // The root is excluded from the group check, so a group at the root is never collected.
        if (node != root) {
            NodeContent content = node.getContent();
            if (content instanceof ContentGroup) {
                // Every element of the hint's collection goes into the shared set, so an element
                // reached through two groups is stored once.
                Collection invoked = (Collection) sequenceHint.invoke(content);
                collected.addAll(invoked);
                return false;
            }
        }
        return true;
    }


    @Override
    public final Object finish() {
      // Yields no value; the collected set is the output.
      return Unit.INSTANCE;
    }
}
