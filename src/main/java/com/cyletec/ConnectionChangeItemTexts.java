/*
 * Holds a title with lists of changes and warnings, and gives them value-based equality, hashing
 * and a readable string form built from all three fields.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionChangeItemTexts {
    public final String title;

    public final List changes;

    public final List warnings;

    public ConnectionChangeItemTexts(String title, List changes, List warnings) {
        this.title = title;
        this.changes = changes;
        this.warnings = warnings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectionChangeItemTexts that)) return false;
        // The title is compared null-tolerantly, but changes and warnings are compared with their
        // own equals, so both must be non-null.
        return Intrinsics.areEqual(title, that.title) && changes.equals(that.changes) && warnings.equals(that.warnings);
    }

    @Override
    public int hashCode() {
        // The title hash is taken directly, so title must be non-null here. The changes list is
        // folded in by the helper, and the warnings hash is added last without a further multiply.
        int hash = Utils.combineListHash(
            title.hashCode() * 31,
            31,
            changes
        );
        return warnings.hashCode() + hash;
    }

    @Override
    public String toString() {
        return PrimitiveHelpers.appendList(new StringBuilder("ConnectionChangeItemTexts(title="
        ).append(title
        ).append(", changes="
        ).append(changes
        ).append(", warnings="
        ), warnings, ")");
    }
}
