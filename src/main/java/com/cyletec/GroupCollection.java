/*
 * Read-only collection with two modes chosen by kind. Kind 0 wraps a MatcherHolder and exposes the
 * regex matcher's groups, with group 0 being the whole match. Every other kind wraps a GroupMap
 * and exposes its values, with size and containment taken from the map. data holds whichever
 * object the kind expects.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;
import kotlin.collections.CollectionsKt;

public final class GroupCollection extends AbstractCollection2 {
    public final int kind;
    public final Object data;

    public GroupCollection(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * A group that did not take part in the match has start -1 from the Matcher. Such a group
     * yields null instead of a MatchGroup.
     */
    public MatchGroup getGroup(int index) {
        Matcher matcher = ((MatcherHolder) this.data).matcher;
        IntProgression range = MathClamp.range(matcher.start(index), matcher.end(index));
        if (range.first >= 0) {
            return new MatchGroup(Objects.requireNonNull(matcher.group(index)), range);
        }
        return null;
    }

    @Override
    public int getSize() {
        switch (this.kind) {
            case 0:
                // groupCount excludes group 0, hence the +1. For example, the pattern (a)(b) gives
                // a size of 3.
                return ((MatcherHolder) this.data).matcher.groupCount() + 1;
            default:
                GroupMap groupMap = (GroupMap) this.data;
                return groupMap.size;
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0: {
                // Indices 0 to size-1 are mapped lazily into elements, so groups are built only as
                // the iterator advances.
                IntProgression indices = CollectionsKt.getIndices(this);
                MappedSequence groups = SequenceOps.map(new SequenceAdapter(indices, 1), new GroupMapper(this, 0));
                return new MappedSequenceIterator(groups);
            }
            default: {
                MapNode root = ((GroupMap) this.data).nodes;
                // The values iterator gets the map's root node plus eight fresh NodeEntryIterator
                // instances.
                NodeIterator[] iterators = new NodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new NodeEntryIterator(2);
                }
                return new MapValuesIterator(root, iterators);
            }
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // only null or match groups can be contained
                if (obj != null && !(obj instanceof MatchGroup)) {
                    return false;
                }
                // Casting null is allowed, so a null argument still reaches the inherited search.
                return super.contains((MatchGroup) obj);
            default:
                return ((GroupMap) this.data).containsValue(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // The size is groupCount + 1, which is at least 1, so kind 0 is never empty.
                return false;
            default:
                return super.isEmpty();
        }
    }

}
