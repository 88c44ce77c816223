/*
 * Immutable value for one content card refresh: the list of card items, whether the change should
 * animate, and how many cards count as top cards. Equality and hashing both cover all three
 * fields, so two updates with equal lists, flags and counts are interchangeable as map keys or
 * when checking for duplicates.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContentCardUpdate {
    public final List items;
    public final boolean animateCards;
    public final int numberOfTopCards;

    /**
     * Arguments come count first, list second and flag last, unlike the field order.
     */
    public ContentCardUpdate(int i, List list, boolean z) {
        this.items = list;
        this.animateCards = z;
        this.numberOfTopCards = i;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentCardUpdate)) {
            return false;
        }
        ContentCardUpdate contentCardUpdate = (ContentCardUpdate) other;
        if (!Intrinsics.areEqual(this.items, contentCardUpdate.items) || this.animateCards != contentCardUpdate.animateCards || this.numberOfTopCards != contentCardUpdate.numberOfTopCards) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing calls items.hashCode() directly, so items must not be null here, even though
        // equals accepts null lists through Intrinsics.areEqual.
        int hashCode = this.items.hashCode();
        int combineBoolHash = Utils.combineBoolHash(hashCode * 31, 31, this.animateCards);
        return Integer.hashCode(this.numberOfTopCards) + combineBoolHash;
    }

    @Override
    public String toString() {
        return StringUtils.appendIntAndSuffix(new StringBuilder("ContentCardUpdate(items=").append(this.items).append(", animateCards=").append(this.animateCards)
                .append(", numberOfTopCards="), this.numberOfTopCards, ")");
    }
}
