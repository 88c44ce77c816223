package com.cyletec;

import java.util.Objects;

/** Stand-in written from its caller (MultiTypeAdapter's quick access list): a section title row. */
public final class QuickAccessTitleItem implements PublicTransportItem {
    public final QuickAccessItemType type = QuickAccessItemType.TITLE;
    public final String title;

    public QuickAccessTitleItem(String title) {
        this.title = title;
    }

    @Override
    public QuickAccessItemType getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QuickAccessTitleItem)) return false;
        return Objects.equals(this.title, ((QuickAccessTitleItem) obj).title);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(title);
    }
}
