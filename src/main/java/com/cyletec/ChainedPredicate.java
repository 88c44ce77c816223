/*
 * Implements TypedCollection in one class where opcode decides both the behaviour and how operands
 * is cast. Opcode 0 wraps a plain List and hands contains and find to DefaultPredicates. Opcode 1
 * treats a List of TypedCollection as a union of its children. Opcode 2 holds a single Element.
 * Each method switches on the opcode fixed by the constructor, and any opcode other than 0, 1 or 2
 * takes the default branches.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class ChainedPredicate implements TypedCollection {
    public final int opcode;
    public final Object operands;

    @Override
    public final boolean contains(Element element) {
        // Opcode 1 returns true at the first child that contains the element, so later children
        // are not consulted; an empty list gives false.
        switch (this.opcode) {
            case 0:
                return DefaultPredicates.contains(this, element);
            case 1:
                Iterator<TypedCollection> it = ((Iterable<TypedCollection>) CollectionUtils3.iterableOf((List) this.operands).source).iterator();
                while (it.hasNext()) {
                    if (it.next().contains(element)) {
                        return true;
                    }
                }
                return false;
            default:
                return DefaultPredicates.contains(this, element);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.opcode) {
            case 0:
                return ((List) this.operands).isEmpty();
            case 1:
                List list = (List) this.operands;
                // An empty list counts as empty; otherwise the result is true only if every child
                // reports empty, stopping at the first non-empty child.
                if (list != null && list.isEmpty()) {
                    return true;
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (!((TypedCollection) it.next()).isEmpty()) {
                        return false;
                    }
                }
                return true;
            default:
                return false;
        }
    }

    public ChainedPredicate(List list, int i) {
        this.opcode = i;
        this.operands = list;
    }

    /**
     * Builds the union form, opcode 1, from an array viewed as a List.
     */
    public ChainedPredicate(TypedCollection[] typedCollectionArr) {
        this.opcode = 1;
        this.operands = ArraysKt.asList(typedCollectionArr);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.opcode) {
            case 0:
                return ((List) this.operands).iterator();
            case 1:
                // Opcode 1 flattens the children into one iterator in list order, each child's
                // elements following those of the child before it.
                return new SequenceIterator(new FlatMappedSequence(CollectionUtils3.iterableOf((List) this.operands), Mappers.IDENTITY, IterableIteratorFunction.INSTANCE));
            default:
                return EmptyIterators.ITERATOR;
        }
    }

    public ChainedPredicate(Element element) {
        this.opcode = 2;
        this.operands = element;
    }

    @Override
    public String toString() {
        switch (this.opcode) {
            case 0:
                return ((List) this.operands).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final Match find(Element element) {
        switch (this.opcode) {
            case 0:
                return DefaultPredicates.find(this, element);
            case 1:
                // Opcode 1 returns the first item kept by an ElementMatcher filter over the
                // children, or null when none is kept.
                SequenceIterator sequenceIterator = new SequenceIterator(SequenceUtils.filter(CollectionUtils3.iterableOf((List) this.operands), new ElementMatcher(element, 0)));
                return sequenceIterator.hasNext() ? (Match) sequenceIterator.next() : null;
            default:
                // In the single-element form an equal element yields the shared
                // FoundMatch.INSTANCE, and anything else yields null.
                if (element.equals((Element) this.operands)) {
                    return FoundMatch.INSTANCE;
                }
                return null;
        }
    }
}
