/*
 * Describes a pending future by the tag of its FutureCompleter, read through a reference in
 * CompleterRef that can be cleared by garbage collection.
 */
package com.cyletec;

public final class TagDescription extends ResponseListener {

    public final CompleterRef completer;

    public TagDescription(CompleterRef completer) {
        this.completer = completer;
    }

    @Override
    public final String getDescription() {
        FutureCompleter futureCompleter = (FutureCompleter) completer.reference.get();
        // A cleared reference gives the fixed warning; otherwise a tag of a gives "tag=[a]".
        if (futureCompleter == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + futureCompleter.tag + "]";
    }

}
