/*
 * Gathers entries while walking a tree of source groups and, on finish, turns them into strings
 * for a subclass's emit method. findPath searches depth-first for a target anchor and adds entries
 * on the way back out, so the innermost entry is added first and the outermost last. Strings
 * arriving through onData go into the same list, mixed with the path entries in arrival order.
 */
package com.cyletec;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public abstract class SourceInfoCollector implements SourceInfoSink {
    public final ArrayList entries;

    /**
     * Both variants build the same empty list, so variant has no effect on behaviour.
     */
    public SourceInfoCollector(int variant) {
        switch (variant) {
            case 1:
                entries = new ArrayList<>();
                return;
            default:
                entries = new ArrayList<>();
                return;
        }
    }

    @Override
    public void onGroup(GroupKey key, GroupData data) {}

    /**
     * Searches the children of {@code group} for {@code target}, recording an entry for every group on the
     * path to it.
     */
    public boolean findPath(int index, SourceGroup group, Object target) {
        // A group with null children counts as a match: it adds one entry with the given index and
        // ends the search as found.
        ArrayList children = group.children;
        if (children == null) {
            addEntry(index, group, null);
            return true;
        }
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Object child = children.get(i);
            if (child instanceof SourceAnchor) {
                // Anchors are compared by identity, and the first match wins; later siblings are
                // not visited.
                if (child == target) {
                    addEntry(0, group, child);
                    return true;
                }
            } else {
                // Any child that is neither an anchor nor a group is reported and aborts the whole
                // search with false, even if a later sibling holds the target.
                if (!(child instanceof SourceGroup)) {
                    ErrorReporter2.reportConflict(child, "Unexpected child source info ");
                    return false;
                }
                if (findPath(index, (SourceGroup) child, target)) {
                    addEntry(0, group, child);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void finish() {
        // String.valueOf turns each entry into text, so strings from onData pass through unchanged
        // and path entries use their toString.
        String[] lines = new String[entries.size()];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = String.valueOf(entries.get(i));
        }
        emit(lines);
    }

    public void addEntry(int index, SourceGroup group, Object child) {
        // Only the index is stored; the group and child arguments are ignored, and ancestors on a
        // found path are added with index 0.
        SourceEntry entry = new SourceEntry(index, null, null);
        entries.add(entry);
    }

    public void addIfEmpty(int index, Object value, SourceGroup group, Object extra) {
        // Adds an entry only when value equals RememberSentinel.EMPTY; any other value is ignored.
        if (!Intrinsics.areEqual(value, RememberSentinel.EMPTY)) {
            return;
        }
        addEntry(index, group, null);
    }

    @Override
    public ChildSink childSink(GroupKey key) {
        return null;
    }

    @Override
    public void onData(Object data) {
        // Non-string data is dropped without an entry.
        if (data instanceof String) {
            entries.add((String) data);
        }
    }

    public abstract void emit(String[] lines);

    @Override
    public void onEnd(EndMarker marker) {}
}
